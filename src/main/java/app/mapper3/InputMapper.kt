/*
 * Turns a presentation-layer device settings request into the domain model by copying its three
 * values across in the same order.
 */
package app.mapper3

import mapper.DomainMapper
import app.jalrolio.domain.MiroNexDeviceSettingsRequestDomainModel
import app.presentation.protection.MiroNexDeviceSettingsRequestPresentationModel as MiroNexDeviceSettingsRequest

class InputMapper : DomainMapper<Any, Any>() {
    override fun map(input: Any): Any {
        // A non-request input throws ClassCastException. Destructuring is positional, so values
        // match by component order, not by name.
        val (deviceMacAddress, miroNexEnabled, notificationsEnabled) = input as MiroNexDeviceSettingsRequest
        return MiroNexDeviceSettingsRequestDomainModel(
            deviceMacAddress,
            miroNexEnabled,
            notificationsEnabled,
        )
    }
}
