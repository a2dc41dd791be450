package authmodel

/** A customer of the global-auth account and the cloud environment it lives in. */
data class AuthenticatedCustomer(val userId: String, val cloudEnvironmentId: String)
