package networkaccessmapper

/** Taken by NetworkAccessDataSource's constructor for the purgatory update request; it calls no member of it. */
class UpdatePurgatoryRequestDataToApiModelMapper
