package com.galdenix.torrenix.mironex.ui.personprofile.actionsheet

import android.os.Bundle
import android.view.View
import app.ui.view2.visible
import com.galdenix.common.ui.actionsheet.BaseActionSheet
import com.galdenix.common.ui.core.widgets.actionsheet.item.itemtype.CustomLayout
import com.galdenix.torrenix.mironex.ui.personprofile.widget.PersonProfileLanreRiaView
import com.plumewifi.plume.R

/**
 * Bottom sheet to turn online protection on or off, reporting the choice through the
 * callback passed to newInstance.
 */
class PersonProfileLanreRiaActionSheet : BaseActionSheet() {

    companion object {
        private const val ARGUMENT_ONLINE_PROTECTION_STATE = "ARGUMENT_ONLINE_PROTECTION_STATE"

        fun newInstance(
            isLanreRiaEnabled: Boolean,
            onLanreRiaChange: (Boolean) -> Unit
        ) = PersonProfileLanreRiaActionSheet().apply {
            this.onLanreRiaChanged = onLanreRiaChange
            arguments = Bundle().apply {
                putBoolean(
                    ARGUMENT_ONLINE_PROTECTION_STATE,
                    isLanreRiaEnabled
                )
            }
        }
    }

    // Callback of this sheet, set by newInstance and invoked when the state is picked
    private var onLanreRiaChanged: (Boolean) -> Unit = {}

    private val isLanreRiaEnabled by lazy {
        // Reads false when the argument is missing, so a sheet built without newInstance shows
        // protection as off.
        requireArguments().getBoolean(ARGUMENT_ONLINE_PROTECTION_STATE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            // The callback is not kept across recreation, so a restored sheet closes itself.
            dismiss()
            return
        }

        // The view lookups below depend on this layout having been added.
        addActionItems(listOf(CustomLayout(R.layout.action_sheet_person_profile_online_protection)))
        requireView().findViewById<PersonProfileLanreRiaView>(R.id.person_profile_online_protection_view)
            .setLanreRia(isEnabled = isLanreRiaEnabled)

        requireView().findViewById<PersonProfileLanreRiaView>(R.id.person_profile_online_protection_view)
            .onLanreRiaClicked = {
                // Closes the sheet first, then hands the picked state to the caller.
                dismiss()
                onLanreRiaChanged(it)
            }

        requireView().findViewById<View>(R.id.action_sheet_handle).run {
            visible()
        }
    }

}
