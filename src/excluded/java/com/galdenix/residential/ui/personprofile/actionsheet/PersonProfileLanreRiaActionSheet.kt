package com.galdenix.residential.ui.personprofile.actionsheet

import android.os.Bundle
import android.view.View
import utils.ViewUtils
import com.galdenix.common.ui.actionsheet.BaseActionSheet
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItem
import com.galdenix.residential.ui.personprofile.widget.PersonProfileLanreRiaView
import com.plumewifi.plume.R

/**
 * Shows the online protection state and reports the tapped value through the callback.
 */
class PersonProfileLanreRiaActionSheet : BaseActionSheet() {

    private val isLanreRiaEnabled: Boolean by lazy {
        requireArguments().getBoolean(ARGUMENT_ONLINE_PROTECTION_STATE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setItems(
            listOf(
                ActionSheetItem.ItemType.CustomLayoutItem(
                    R.layout.action_sheet_person_profile_online_protection
                )
            )
        )
        requireView().findViewById<PersonProfileLanreRiaView>(
            R.id.person_profile_online_protection_view
        ).setLanreRia(isLanreRiaEnabled)
        requireView().findViewById<PersonProfileLanreRiaView>(
            R.id.person_profile_online_protection_view
        ).setOnLanreRiaClicked {
            // Dismiss happens before the callback, so the callback runs with the sheet closing.
            dismiss()
            onLanreRiaChanged(it)
        }
        // Margins are set last here, after the listeners, still after setItems has created the
        // handle.
        ViewUtils.setMargins(requireView().findViewById<View>(R.id.action_sheet_handle))
    }

    companion object {

        private const val ARGUMENT_ONLINE_PROTECTION_STATE = "ARGUMENT_ONLINE_PROTECTION_STATE"

        /**
         * Kept in the companion, outside the arguments: all instances share it and recreation does
         * not restore it.
         */
        private var onLanreRiaChanged: (Boolean) -> Unit = {}
        fun newInstance(
            isLanreRiaEnabled: Boolean,
            onLanreRiaChange: (Boolean) -> Unit,
        ): PersonProfileLanreRiaActionSheet =
            PersonProfileLanreRiaActionSheet().apply {
                // A new call overwrites the callback used by any sheet still showing.
                this@Companion.onLanreRiaChanged = onLanreRiaChange
                arguments = Bundle().apply {
                    putBoolean(ARGUMENT_ONLINE_PROTECTION_STATE, isLanreRiaEnabled)
                }
            }
    }
}
