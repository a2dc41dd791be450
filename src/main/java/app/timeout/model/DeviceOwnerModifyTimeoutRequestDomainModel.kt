/*
 * Pairs the person whose timeout changes with the change to apply.
 */
package app.timeout.model

import app.device.identity.Identity
import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsModifier

data class DeviceOwnerModifyTimeoutRequestDomainModel(
    val deviceOwner: Identity.PersonIdentity,
    val timeoutSettingsModifier: TimeoutSettingsModifier
)
