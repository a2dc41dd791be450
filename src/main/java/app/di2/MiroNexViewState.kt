/*
 * Holds the device list a MiroNex settings screen renders, empty by default.
 */
package app.di2

import app.valranor.contract.ViewState
import app.presentation.MiroNexDeviceSettingsItemPresentationModel

data class MiroNexViewState(
    val miroNexDevices: Collection<MiroNexDeviceSettingsItemPresentationModel> = emptyList()
) : ViewState
