package app.event

/** The name callers use for [CreateLocationResponseDomainModel]. */
typealias CreateLocationResponse = CreateLocationResponseDomainModel
