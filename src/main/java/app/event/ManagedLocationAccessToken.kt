package app.event

/** The name callers use for [ManagedLocationAccessTokenDomainModel]. */
typealias ManagedLocationAccessToken = ManagedLocationAccessTokenDomainModel
