/*
 * Shows an action sheet with one custom advanced IoT protection layout, set to the state given to
 * newInstance, and reports the tapped value through a lambda. The state travels in the fragment
 * arguments and the lambda in a field. onViewCreated builds the sheet from the custom layout, sets
 * the widget's current state and attaches a click handler. The handler closes the sheet, then
 * calls the lambda.
 */
package com.galdenix.residential.ui.personprofile.actionsheet

import android.os.Bundle
import android.view.View
import utils.ViewUtils
import com.galdenix.common.ui.actionsheet.BaseActionSheet
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItem
import com.galdenix.residential.ui.personprofile.widget.PersonProfileAdvancedIotProtectionView
import com.plumewifi.plume.R

class PersonProfileAdvancedIotProtectionActionSheet : BaseActionSheet() {

    /**
     * Lazy, so the arguments are read only after the saved-state check in onViewCreated has
     * passed. A missing arguments Bundle makes requireArguments throw, and a missing key reads as
     * false.
     */
    private val advancedIotProtectionEnabled: Boolean by lazy {
        requireArguments().getBoolean(
            ARGUMENT_ADVANCED_IOT_PROTECTION_STATE
        )
    }

    /**
     * Held per instance and not saved in the arguments, so a recreated sheet has no callback.
     */
    private var onAdvancedIotProtectionChanged: (Boolean) -> Unit = {}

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
                    R.layout.action_sheet_person_profile_advanced_iot_protection
                )
            )
        )
        ViewUtils.setMargins(requireView().findViewById<View>(R.id.action_sheet_handle))
        // The widget is looked up twice by the same id, once to set its state and once to attach
        // the handler. A missing id gives null and a NullPointerException on the chained call.
        requireView().findViewById<PersonProfileAdvancedIotProtectionView>(
            R.id.person_profile_advanced_iot_protection_view
        ).setAdvancedIotProtection(advancedIotProtectionEnabled)
        requireView().findViewById<PersonProfileAdvancedIotProtectionView>(
            R.id.person_profile_advanced_iot_protection_view
        ).setOnAdvancedIotProtectionClicked {
            // The sheet is dismissed before the callback runs, so the callback sees the sheet
            // already closing.
            dismiss()
            onAdvancedIotProtectionChanged(it)
        }
    }

    companion object {

        private const val ARGUMENT_ADVANCED_IOT_PROTECTION_STATE =
            "ARGUMENT_ADVANCED_IOT_PROTECTION_STATE"

        fun newInstance(
            isAdvancedIotProtectionEnabled: Boolean,
            onAdvancedIotProtectionChange: (Boolean) -> Unit,
        ): PersonProfileAdvancedIotProtectionActionSheet =
            PersonProfileAdvancedIotProtectionActionSheet().apply {
                // Each sheet keeps the callback it was created with.
                onAdvancedIotProtectionChanged = onAdvancedIotProtectionChange
                // The Boolean is stored under the same private constant that the lazy property
                // reads back.
                arguments = Bundle().apply {
                    putBoolean(ARGUMENT_ADVANCED_IOT_PROTECTION_STATE, isAdvancedIotProtectionEnabled)
                }
            }
    }
}
