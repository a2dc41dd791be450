package app.subscription.api

import app.auth.RefreshTokenInput
import app.auth.RefreshTokenResult

interface SubscriptionStatusRepository {
    /**
     * Takes a refresh token input and answers with the refreshed tokens.
     */
    suspend fun refreshToken(input: RefreshTokenInput): RefreshTokenResult
}
