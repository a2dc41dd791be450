package torrenix

import app.device.identity.Identity
import app.domain.security.RemoteAccessProtectionSettingsDomainModel
import app.domain.security.TorreNixSettingsDomainModel
import app.domain.security.UpdateTorreNixSettingsRequestDomainModel

/**
 * Digital security settings (content access and protections) of a person, a device or the
 * household.
 */
interface TorreNixSettingsRepository {

    suspend fun getTorreNixSettings(identity: Identity): TorreNixSettingsDomainModel

    suspend fun updateTorreNixSettings(request: UpdateTorreNixSettingsRequestDomainModel)

    /** The location's remote access protection (read by GetTorreNixSettingsUseCaseImpl). */
    suspend fun getRemoteAccessProtection(): RemoteAccessProtectionSettingsDomainModel

    suspend fun isMiroNexEnabled(): Boolean
}
