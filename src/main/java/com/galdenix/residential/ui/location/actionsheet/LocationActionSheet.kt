/*
 * Action sheet for one location, built from navigation args: the current location gets only a
 * rename action, while any other location also gets a divider and a delete action. Each action
 * first dismisses the sheet, then posts a navigation result under its own key: the location id
 * alone under "delete_location_action", or a RenameLocationActionResult holding the id and current
 * name under "rename_location_action".
 */
package com.galdenix.residential.ui.location.actionsheet

import app.actionsheet.items.ActionSheetItem
import app.actionsheet.items.Divider as DividerItem
import app.actionsheet.items.IconTextItem as IconActionItem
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

        // Delete is not offered for the current location, so that branch holds the rename cell
        // alone.
        val items: List<ActionSheetItem> = if (args.isCurrentLocation){
            listOf(renameLocationCell())
        } else {
            // Read here, inside onViewCreated, where the fragment is attached and string resources
            // are available.
            val deleteText = getString(R.string.locations_delete_this_location_label)
            listOf(
                renameLocationCell(),
                DividerItem(),
                IconActionItem(
                    iconResId = R.drawable.ic_as_delete,
                    label = deleteText,
                    onItemClicked = {
                        dismiss()

                        setNavigationResult(
                            result = args.locationId,
                            key = "delete_location_action"
                        )
                    }
                )
            )
        }
        // Rows appear in list order: rename, then divider, then delete.
        addActionItems(items)
    }

    /**
     * A function rather than a stored item, so each call builds a fresh cell and its label is read
     * only once the view exists.
     */
    private fun renameLocationCell() = IconTextItem(
        iconResId = R.drawable.ic_edit_black,
        label = getString(R.string.locations_rename_location_label),
        onItemClicked = {
            dismiss()

            setNavigationResult(
                result = RenameLocationActionResult(
                    locationId = args.locationId,
                    locationName = args.locationName
                ),
                key = "rename_location_action"
            )
        }
    )

    companion object {
        const val defaultIndex = 0
    }
}
