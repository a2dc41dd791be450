package repository

import auth.domain2.LegacyAuthState

/** How an e-mail can sign in (implemented by GetAuthenticationTypeDataRepository). */
interface GetAuthenticationTypeRepository {
    suspend fun authenticationType(identifier: String): LegacyAuthState
}
