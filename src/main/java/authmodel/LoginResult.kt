package authmodel

/** Outcome of an e-mail and password login; a success carries the session the cloud gave. */
sealed class LoginResult {
    /** expiresIn is the token's lifetime in milliseconds. */
    data class Success(
        val accessToken: String,
        val expiresIn: Long,
        val userId: String,
        val partnerId: String?,
    ) : LoginResult()

    data class Failure(val error: Exception) : LoginResult()
}
