/*
 * Shows an action sheet holding one custom ad blocking layout, preset to the on/off state given to
 * newInstance, and passes the user's choice back through a lambda. newInstance puts the state in
 * the fragment arguments and keeps the lambda in a plain field. onViewCreated reads the state,
 * fills the sheet and sets the click handler, which closes the sheet and then calls the lambda.
 */
package com.galdenix.residential.ui.personprofile.actionsheet

import android.os.Bundle
import android.view.View
import utils.ViewUtils
import com.galdenix.common.ui.actionsheet.BaseActionSheet
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItem
import com.galdenix.residential.ui.personprofile.widget.PersonProfileAdBlockingView
import com.plumewifi.plume.R

class PersonProfileAdBlockingActionSheet : BaseActionSheet() {

    /**
     * Read lazily, on first use in onViewCreated. requireArguments throws if the sheet was built
     * without newInstance, and getBoolean gives false if the key is absent.
     */
    private val isAdBlockingEnabled: Boolean by lazy {
        requireArguments().getBoolean(ARGUMENT_AD_BLOCKING_STATE)
    }

    /**
     * Held per instance and not saved in the arguments, so a recreated sheet has no callback.
     */
    private var onAdBlockingChanged: (Boolean) -> Unit = {}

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
                    R.layout.action_sheet_person_profile_ad_blocking
                )
            )
        )
        ViewUtils.setMargins(requireView().findViewById<View>(R.id.action_sheet_handle))
        // Both lookups run on the sheet's view after setItems. If the id isn't found, findViewById
        // yields null and the chained call throws.
        requireView().findViewById<PersonProfileAdBlockingView>(R.id.person_profile_ad_blocking_view).setAdBlocking(
            isAdBlockingEnabled
        )
        requireView().findViewById<PersonProfileAdBlockingView>(R.id.person_profile_ad_blocking_view)
            .setOnAdBlockingClick {
                dismiss()
                onAdBlockingChanged(it)
            }
    }

    companion object {

        private const val ARGUMENT_AD_BLOCKING_STATE = "ARGUMENT_AD_BLOCKING_STATE"

        fun newInstance(
            isAdBlockingEnabled: Boolean,
            onAdBlockingChange: (Boolean) -> Unit
        ): PersonProfileAdBlockingActionSheet =
            PersonProfileAdBlockingActionSheet().apply {
                this.onAdBlockingChanged = onAdBlockingChange
                arguments = Bundle().apply {
                    putBoolean(ARGUMENT_AD_BLOCKING_STATE, isAdBlockingEnabled)
                }
            }
    }
}
