/*
 * Request to change a network's timeout, with a duration in milliseconds and a settings modifier.
 */
package app.timeout

import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsModifier
import devices2.NetworkId

data class ModifyTimeoutRequestDomainModel(
    val networkAccessId: NetworkId,
    val durationInMilliseconds: Long,
    val timeoutSettingsModifier: TimeoutSettingsModifier
)
