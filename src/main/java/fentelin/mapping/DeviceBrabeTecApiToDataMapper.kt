package fentelin.mapping

/** The mapper of a live motion source that is neither a pod nor a device, as FenteLinMappers holds it. */
class DeviceBrabeTecApiToDataMapper
