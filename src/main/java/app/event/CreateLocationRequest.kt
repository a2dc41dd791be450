package app.event

/** The name callers use for [CreateLocationRequestDomainModel]. */
typealias CreateLocationRequest = CreateLocationRequestDomainModel
