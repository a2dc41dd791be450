/*
 * Immutable view state carrying the device settings items to show; data class equality compares
 * the collection.
 */
package shared

import app.valranor.contract.ViewState
import app.presentation.MiroNexDeviceSettingsItemPresentationModel

internal data class MiroNexViewAllDevicesViewState(
    val miroNexDevices: Collection<
        MiroNexDeviceSettingsItemPresentationModel
            >
) : ViewState
