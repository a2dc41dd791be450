/*
 * Pairs a device MAC address with a timeout settings modifier as a value object whose equality,
 * hash and text form all cover both fields.
 */
package app.timeout2

import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsModifier

class DeviceModifyTimeoutRequestDomainModel(
    val macAddress: String,
    val timeoutSettingsModifier: TimeoutSettingsModifier
) {
    override fun hashCode(): Int {
        // The MAC hash is weighted by 31 before the modifier hash is added, so the two fields
        // cannot swap places without changing the result.
        return (macAddress.hashCode() * 31) + timeoutSettingsModifier.hashCode()
    }

    override fun equals(other: kotlin.Any?): Boolean {
        return when {
            this === other -> true
            other !is DeviceModifyTimeoutRequestDomainModel -> false
            // When the MAC addresses match, the modifiers decide the result. A MAC mismatch falls
            // through to else and gives false.
            macAddress == other.macAddress -> timeoutSettingsModifier == other.timeoutSettingsModifier
            else -> false
        }
    }

    override fun toString(): String {
        return "DeviceModifyTimeoutRequestDomainModel(macAddress=$macAddress, timeoutSettingsModifier=$timeoutSettingsModifier)"
    }
}
