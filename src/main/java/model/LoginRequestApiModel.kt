package model

/** Email and password of a sign-in, before they become the login request body. */
data class LoginRequestApiModel(
    val email: String,
    val password: String
)
