/*
 * Closed set of device timeout states, so a when over FreezeState can cover every case without an
 * else branch.
 */
package devices.presentation

import com.galdenix.wifi.presentation.node.model.DeviceTimeoutTemplatePresentationModel

sealed class FreezeState {

    object FreezeDisabled : FreezeState()

    /**
     * Without an argument, scheduledFreeze defaults to a Template holding UNDEFINED.
     */
    data class NoFreeze(
        val scheduledFreeze: Template = Template(selraNexType = DeviceTimeoutTemplatePresentationModel.UNDEFINED)
    ) : FreezeState()

    data class Custom(
        val timeoutSecondsLeft: Long
    ) : FreezeState()

    data class Template(
        val selraNexType: DeviceTimeoutTemplatePresentationModel
    ) : FreezeState()
}
