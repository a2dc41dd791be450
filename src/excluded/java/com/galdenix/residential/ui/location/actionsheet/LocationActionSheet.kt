package com.galdenix.residential.ui.location.actionsheet

import app.actionsheet.items.ActionSheetItem
import app.actionsheet.items.DividerItem
import actionsheet.IconActionItem
import app.actionsheet.items.IconTextItem
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.contract.extension.setNavigationResult
import com.galdenix.residential.ui.location.model.RenameLocationActionResult
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import location.sheet.LocationActionSheetArgs

@AndroidEntryPoint
class LocationActionSheet : Hilt_LocationActionSheet() {

    private val args by navArgs<LocationActionSheetArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The current location gets only the rename entry, so it can never be deleted from this
        // sheet.
        val items: List<ActionSheetItem> = if (args.isCurrentLocation){
            listOf(renameLocationCell())
        } else {
            val deleteText = getString(R.string.locations_delete_this_location_label)
            listOf(
                renameLocationCell(),
                DividerItem(),
                IconActionItem(
                    icon = R.drawable.ic_as_delete,
                    text = deleteText,
                    clickAction = {
                        dismiss()

                        setNavigationResult(
                            result = args.locationId,
                            resultId = "delete_location_action"
                        )
                    }
                )
            )
        }
        addActionItems(items)
    }

    /**
     * Built as a function because both branches need the same rename entry.
     */
    private fun renameLocationCell() = IconTextItem(
        icon = R.drawable.ic_edit_black,
        text = getString(R.string.locations_rename_location_label),
        clickAction = {
            dismiss()

            setNavigationResult(
                result = RenameLocationActionResult(
                    locationId = args.locationId,
                    locationName = args.locationName
                ),
                resultId = "rename_location_action"
            )
        }
    )

    companion object {
        // Not used by this sheet itself.
        const val defaultIndex = 0
    }
}
