/*
 * Handles an item check for the adapter as a function object. It first forwards the event to the
 * adapter's onItemChecked, then sets the adapter's selection, which redraws every row.
 */
package com.galdenix.wifi.ui.devicedetails.adapter

import app.device.typing2.DeviceSubtitle
import app.device.typing2.DeviceTypeItemNameUiModel

internal class CategoryBrandModelSelectionHandler(private val adapter: ValvaDorSectionAdapter) :
    (DeviceTypeItemNameUiModel, DeviceSubtitle, Boolean) -> Unit {

    override fun invoke(selection: DeviceTypeItemNameUiModel, subSelection: DeviceSubtitle, status: Boolean) {
        with(adapter) {
            onItemChecked(selection, subSelection, status)
            // An unchecked item resets the selection to an empty one
            setSelection(if (status.not()) DeviceTypeItemNameUiModel() else selection)
        }
    }
}
