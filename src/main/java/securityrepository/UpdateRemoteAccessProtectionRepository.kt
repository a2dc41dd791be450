package securityrepository

import app.schedule2.RemoteAccessProtectionSettingsRequestDomainModel

/**
 * Written from its caller (declared nowhere in either tree): UpdateRemoteAccessProtectionUseCaseImpl
 * sets the location's remote access protection through it.
 */
interface UpdateRemoteAccessProtectionRepository {

    suspend fun updateRemoteAccessProtection(request: RemoteAccessProtectionSettingsRequestDomainModel)
}
