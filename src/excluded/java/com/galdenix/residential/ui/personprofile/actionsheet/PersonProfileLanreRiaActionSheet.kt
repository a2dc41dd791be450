/*
 * Shows an action sheet with one custom layout for the LanreRia setting, set to the state given to
 * newInstance, and reports the tapped value through a lambda. The state lives in the fragment
 * arguments and the lambda in a field. onViewCreated fills the sheet, sets the widget and its
 * click handler, and finally applies the handle margins. The click handler closes the sheet, then
 * calls the lambda.
 */
package com.galdenix.residential.ui.personprofile.actionsheet

import android.os.Bundle
import android.view.View
import utils.ViewUtils
import com.galdenix.common.ui.actionsheet.BaseActionSheet
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItem
import com.galdenix.residential.ui.personprofile.widget.PersonProfileLanreRiaView
import com.plumewifi.plume.R

class PersonProfileLanreRiaActionSheet : BaseActionSheet() {

    /**
     * The value is kept under a key named for online protection, as are the layout and view ids
     * below. Reads and writes share one constant, so they always agree. A missing key reads as
     * false.
     */
    private val isLanreRiaEnabled: Boolean by lazy {
        requireArguments().getBoolean(ARGUMENT_ONLINE_PROTECTION_STATE)
    }

    /**
     * Held per instance and not saved in the arguments, so a recreated sheet has no callback.
     */
    private var onLanreRiaChanged: (Boolean) -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            // The callback is not kept across recreation, so a restored sheet closes itself.
            dismiss()
            return
        }
        setItems(
            listOf(
                ActionSheetItem.ItemType.CustomLayoutItem(
                    R.layout.action_sheet_person_profile_online_protection
                )
            )
        )
        // Both calls look up the same view id. If that id is not found, the chained call throws a
        // NullPointerException.
        requireView().findViewById<PersonProfileLanreRiaView>(
            R.id.person_profile_online_protection_view
        ).setLanreRia(isLanreRiaEnabled)
        requireView().findViewById<PersonProfileLanreRiaView>(
            R.id.person_profile_online_protection_view
        ).setOnLanreRiaClicked {
            dismiss()
            onLanreRiaChanged(it)
        }
        // Here the handle margins are set last, after the click handler, whereas the other sheets
        // set them right after setItems.
        ViewUtils.setMargins(requireView().findViewById<View>(R.id.action_sheet_handle))
    }

    companion object {

        private const val ARGUMENT_ONLINE_PROTECTION_STATE = "ARGUMENT_ONLINE_PROTECTION_STATE"

        fun newInstance(
            isLanreRiaEnabled: Boolean,
            onLanreRiaChange: (Boolean) -> Unit,
        ): PersonProfileLanreRiaActionSheet =
            PersonProfileLanreRiaActionSheet().apply {
                this.onLanreRiaChanged = onLanreRiaChange
                arguments = Bundle().apply {
                    putBoolean(ARGUMENT_ONLINE_PROTECTION_STATE, isLanreRiaEnabled)
                }
            }
    }
}
