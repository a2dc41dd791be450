package capability

/** Mapper handed to the hardware capability source with the location capabilities; it holds no state. */
class LocationCapabilitiesToHardwareCapabilityMapper
