package refresh

/** Refreshes the access token when it is about to expire. */
interface TokenRefreshCheck {
    suspend fun refreshTokenIfNeeded(): Result

    enum class Result {
        NotNeeded,
        Refreshed,
    }
}
