package timeoutmodifier

/** Availability of the location timeout, handed to the location timeout repository (which keeps no use of it). */
class TimeoutAvailabilityDomainMapper
