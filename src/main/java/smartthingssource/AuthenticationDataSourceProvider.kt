package smartthingssource

/** The partner sign-in's values kept on the device: its service URL, refresh token and expiry. */
interface AuthenticationDataSourceProvider {
    fun isAuthenticated(): Boolean

    fun saveUrl(url: String)

    fun saveRefreshToken(refreshToken: String)

    fun saveExpiresAt(expiresAtInMilliseconds: Long)

    fun commit()
}
