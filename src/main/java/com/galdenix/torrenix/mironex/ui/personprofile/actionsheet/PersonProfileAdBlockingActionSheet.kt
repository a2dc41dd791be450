/*
 * Shows a bottom action sheet with one ad-blocking control and passes the user's choice back to
 * the caller. The factory stores the starting state in the fragment arguments and keeps the
 * callback in an instance field. When the view is created, the sheet adds its custom layout, shows
 * the handle, sets the control's state and wires its click.
 */
package com.galdenix.torrenix.mironex.ui.personprofile.actionsheet

import android.os.Bundle
import android.view.View
import app.ui.view2.visible
import com.galdenix.common.ui.actionsheet.BaseActionSheet
import com.galdenix.common.ui.core.widgets.actionsheet.item.itemtype.CustomLayout
import com.galdenix.torrenix.mironex.ui.personprofile.widget.PersonProfileAdBlockingView
import com.plumewifi.plume.R

class PersonProfileAdBlockingActionSheet : BaseActionSheet() {

    companion object {
        /**
         * Use this factory to build the sheet: built directly, the sheet has no arguments, so
         * reading the state throws, and its callback does nothing.
         */
        fun create(
            adBlockingEnabled: Boolean,
            onAdBlockingChange: (Boolean) -> Unit
        ): PersonProfileAdBlockingActionSheet {
            return PersonProfileAdBlockingActionSheet().apply {
                onAdBlockingChanged = onAdBlockingChange
                arguments = Bundle().apply {
                    putBoolean(ARGUMENT_AD_BLOCKING_STATE, adBlockingEnabled)
                }
            }
        }
    }

    /**
     * Held per instance and not saved in the arguments, so a sheet rebuilt by the system has none.
     */
    private var onAdBlockingChanged: (Boolean) -> Unit = {}

    /**
     * Read once, when the view is first created; the factory always puts this key in the
     * arguments.
     */
    private val isAdBlockingEnabled by lazy {
        requireArguments().getBoolean(ARGUMENT_AD_BLOCKING_STATE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            // The callback is not kept across recreation, so a restored sheet closes itself.
            dismiss()
            return
        }

        // The item must be added before the lookups below, because the views they search for come
        // from this layout.
        addActionItems(listOf(CustomLayout(R.layout.action_sheet_person_profile_ad_blocking)))
        requireView().findViewById<View>(R.id.action_sheet_handle).visible()
        requireView().findViewById<PersonProfileAdBlockingView>(R.id.person_profile_ad_blocking_view)
            .setAdBlocking(isAdBlockingEnabled)
        // On a click, the sheet is dismissed first and then the callback gets the value the view
        // reports.
        requireView().findViewById<PersonProfileAdBlockingView>(R.id.person_profile_ad_blocking_view)
            .onAdBlockingClick = {
                dismiss()
                onAdBlockingChanged(it)
            }
    }
}

/**
 * File-private key, shared only by create and the lazy read above.
 */
private const val ARGUMENT_AD_BLOCKING_STATE = "ARGUMENT_AD_BLOCKING_STATE"
