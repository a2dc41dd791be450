package authmodel

/** The user name (the e-mail) and password of a login. */
data class LoginCredentials(val username: String, val password: String)
