/*
 * Shows a bottom action sheet with one advanced IoT protection control and passes the chosen value
 * to the caller. The factory writes the starting state into the fragment arguments and keeps the
 * callback in an instance field. In onViewCreated, the sheet adds its custom layout, makes the
 * handle visible and sets the control from the arguments. It then wires the control's click to
 * close the sheet and call back.
 */
package com.galdenix.torrenix.mironex.ui.personprofile.actionsheet

import android.os.Bundle
import android.view.View
import app.ui.view2.visible
import com.galdenix.common.ui.actionsheet.BaseActionSheet
import com.galdenix.common.ui.core.widgets.actionsheet.item.itemtype.CustomLayout
import com.galdenix.torrenix.mironex.ui.personprofile.widget.PersonProfileAdvancedIotProtectionView
import com.plumewifi.plume.R

class PersonProfileAdvancedIotProtectionActionSheet : BaseActionSheet() {

    companion object {
        /**
         * This factory is the only path that sets both the argument and the callback; a sheet
         * built any other way throws when it reads the state and ignores clicks.
         */
        fun create(
            advancedIotProtectionEnabled: Boolean,
            onAdvancedIotProtectionChange: (Boolean) -> Unit
        ): PersonProfileAdvancedIotProtectionActionSheet {
            return PersonProfileAdvancedIotProtectionActionSheet().apply {
                onAdvancedIotProtectionChanged = onAdvancedIotProtectionChange
                arguments = Bundle().apply {
                    putBoolean(ARGUMENT_ADVANCED_IOT_PROTECTION_STATE, advancedIotProtectionEnabled)
                }
            }
        }
    }

    /**
     * Held per instance and not saved in the arguments, so a sheet rebuilt by the system has none.
     */
    private var onAdvancedIotProtectionChanged: (Boolean) -> Unit = {}

    /**
     * Evaluated lazily, on first use in onViewCreated, and then cached for the rest of the
     * fragment's life.
     */
    private val advancedIotProtectionEnabled by lazy {
        requireArguments().getBoolean(ARGUMENT_ADVANCED_IOT_PROTECTION_STATE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            // The callback is not kept across recreation, so a restored sheet closes itself.
            dismiss()
            return
        }

        // The custom layout has to be in place before the lookups that follow, since it contains
        // the view they look for.
        addActionItems(listOf(CustomLayout(R.layout.action_sheet_person_profile_advanced_iot_protection)))
        requireView().findViewById<View>(R.id.action_sheet_handle).visible()
        requireView().findViewById<PersonProfileAdvancedIotProtectionView>(R.id.person_profile_advanced_iot_protection_view)
            .setAdvancedIotProtection(advancedIotProtectionEnabled)
        // The sheet closes before the callback runs, and the callback receives the value given by
        // the view's click.
        requireView().findViewById<PersonProfileAdvancedIotProtectionView>(R.id.person_profile_advanced_iot_protection_view)
            .onAdvancedIotProtectionClicked = {
                dismiss()
                onAdvancedIotProtectionChanged(it)
            }
    }
}

/**
 * Private to this file, and used only by create and the lazy argument read.
 */
private const val ARGUMENT_ADVANCED_IOT_PROTECTION_STATE = "ARGUMENT_ADVANCED_IOT_PROTECTION_STATE"
