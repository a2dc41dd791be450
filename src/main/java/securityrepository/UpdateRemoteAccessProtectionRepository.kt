package securityrepository

import app.schedule2.RemoteAccessProtectionSettingsRequestDomainModel

/**
 * UpdateRemoteAccessProtectionUseCaseImpl sets the location's remote access protection through it.
 */
interface UpdateRemoteAccessProtectionRepository {

    suspend fun updateRemoteAccessProtection(request: RemoteAccessProtectionSettingsRequestDomainModel)
}
