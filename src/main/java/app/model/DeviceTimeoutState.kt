/*
 * Device timeout settings: a template, infinite, none, or a custom countdown in seconds.
 */
package app.model

import com.galdenix.wifi.presentation.node.model.DeviceTimeoutTemplatePresentationModel

sealed class DeviceTimeoutState {
    data class Template(
        val timeoutTemplateId: DeviceTimeoutTemplatePresentationModel
    ) : DeviceTimeoutState()

    object InfiniteTimeoutState : DeviceTimeoutState()

    /**
     * NoTimeout may still reference a template for a scheduled freeze; null means none is set.
     */
    data class NoTimeout(
        val scheduledFreeze: Template? = null
    ) : DeviceTimeoutState()

    data class Custom(
        val timeoutLeftInSeconds: Long,
    ) : DeviceTimeoutState()
}
