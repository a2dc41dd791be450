package com.galdenix.wifi.ui.devicedetails.adapter

import app.device.typing2.DeviceSubtitle
import app.device.typing2.DeviceTypeItemNameUiModel
import section.SectionAdapter
import section.SectionViewHolder

internal class ValvaDorSectionAdapter(
    val addNewTitle: String,
) : SectionAdapter<SectionViewHolder>() {

    /**
     * Starts as an empty model so the matcher never sees null before a choice is made.
     */
    @JvmField var selection: DeviceTypeItemNameUiModel = DeviceTypeItemNameUiModel()
    var onItemChecked: (DeviceTypeItemNameUiModel, DeviceSubtitle, Boolean) -> Unit =
        { _, _, _ -> }
    var onAddUserDefinedSelectionAction: (String) -> Unit = {}

    fun setSelection(value: DeviceTypeItemNameUiModel) {
        selection = value
        // Rebinds every row, because any row's checked state may change with the selection.
        notifyDataSetChanged()
    }
}
