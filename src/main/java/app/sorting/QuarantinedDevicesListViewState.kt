/*
 * Immutable screen state listing quarantined devices; an empty list is the default initial state.
 */
package app.sorting

import app.valranor.contract.ViewState
import devices.presentation.QuarantinedDeviceItemPresentationModel

data class QuarantinedDevicesListViewState(
        val quarantinedDevices : List<QuarantinedDeviceItemPresentationModel> = emptyList()
) : ViewState
