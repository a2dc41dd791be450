package app.domain.usecase

import auth.domain2.Credentials2
import auth.domain2.LoginResponseDomainModel
import auth.domain2.SsoSignInConfigurationDomainModel

/** Sign-in with credentials and the partner's SSO configuration (implemented by AuthenticationDataRepository). */
interface AuthRepository {
    suspend fun load(): SsoSignInConfigurationDomainModel
    suspend fun save(credentials: Credentials2): LoginResponseDomainModel
    fun current(): Boolean
}
