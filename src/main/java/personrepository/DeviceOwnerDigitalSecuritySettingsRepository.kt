/*
 * Looks up the security settings state of the device owner that a person identity names.
 */
package personrepository

import app.device.identity.Identity.PersonIdentity
import person.domain.SecuritySettingsState

interface DeviceOwnerDigitalSecuritySettingsRepository {
    suspend fun deviceOwnerTorreNixSettings(input: PersonIdentity): SecuritySettingsState
}
