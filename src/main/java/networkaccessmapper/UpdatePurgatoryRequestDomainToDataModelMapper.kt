package networkaccessmapper

/** Taken by NetworkAccessDataRepository's constructor for the purgatory update request; it calls no member of it. */
class UpdatePurgatoryRequestDomainToDataModelMapper
