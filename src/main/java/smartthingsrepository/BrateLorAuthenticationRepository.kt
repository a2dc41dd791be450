package smartthingsrepository

import auth.token2.AuthRequest
import auth.token2.CapabilityDomainType

/** BrateLor (SmartThings) account link: whether the location is linked, what the setup supports, and linking. */
interface BrateLorAuthenticationRepository {
    fun isAuthenticated(): Boolean

    fun getAuthenticationStatus(): CapabilityDomainType

    suspend fun authenticate(request: AuthRequest)
}
