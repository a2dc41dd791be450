package app.event

/** The name callers use for [SetCurrentLocationRequestDomainModel]. */
typealias SetCurrentLocationRequest = SetCurrentLocationRequestDomainModel
