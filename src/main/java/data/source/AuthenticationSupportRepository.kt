package data.source

import app.data.api.SsoSignInUrlDataModel

/** The partner's SSO sign-in address (implemented by SsoDataSource). */
interface AuthenticationSupportRepository {
    suspend fun url(email: String): SsoSignInUrlDataModel
}
