/*
 * Shows a bottom sheet for picking a content access option for a person profile. newInstance keeps
 * the caller's lambda in a field and stores the current choice, wrapped in a parcelable model, in
 * the arguments bundle. onViewCreated adds the custom layout, shows the handle and preselects the
 * stored choice. It then wires item clicks to dismiss the sheet and forward the pick. Only a
 * freshly created sheet shows content.
 */
package com.galdenix.torrenix.mironex.ui.personprofile.actionsheet

import android.os.Bundle
import android.view.View
import app.ui.view2.visible
import com.galdenix.common.ui.core.widgets.actionsheet.item.itemtype.CustomLayout
import com.galdenix.torrenix.mironex.ui.personprofile.model.ContentAccessActionSheetModel
import com.galdenix.torrenix.mironex.ui.personprofile.model.ContentAccessUiModel
import com.galdenix.torrenix.mironex.ui.personprofile.widget.PersonProfileContentAccessView
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bottom sheet that shows the current content access choice and reports the picked one through the
 * callback passed to newInstance.
 */
@AndroidEntryPoint
class PersonProfileContentAccessActionSheet: Hilt_PersonProfileContentAccessActionSheet() {

    companion object {
        private const val ARGUMENT_CONTENT_ACCESS_MODEL = "ARGUMENT_CONTENT_ACCESS_MODEL"

        fun newInstance(
            contentAccess: ContentAccessUiModel,
            onContentAccessChange: (ContentAccessUiModel) -> Unit
        ) = PersonProfileContentAccessActionSheet().apply {
            // The lambda lives only on this instance and is not written to the bundle, which is
            // why a recreated sheet has lost it.
            this.onContentAccessChanged = onContentAccessChange
            arguments = Bundle().apply {
                putParcelable(
                    ARGUMENT_CONTENT_ACCESS_MODEL,
                    ContentAccessActionSheetModel(
                        contentAccess = contentAccess
                    )
                )
            }
        }
    }

    // Callback of this sheet, set by newInstance and invoked when an item is picked
    private var onContentAccessChanged: (ContentAccessUiModel) -> Unit = {}

    /**
     * Read once, on first access; if the bundle holds no model, it falls back to a NoLimits
     * choice, so the view still gets a selection.
     */
    private val dialogModel by lazy {
        requireArguments().getParcelable<ContentAccessActionSheetModel>(
            ARGUMENT_CONTENT_ACCESS_MODEL
        ) ?: ContentAccessActionSheetModel(contentAccess = ContentAccessUiModel.NoLimits())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            // The callback is not kept across recreation, so a restored sheet closes itself.
            dismiss()
            return
        }

        // Added before the lookups below, which expect the content view to be in the inflated
        // sheet.
        addActionItems(listOf(CustomLayout(R.layout.action_sheet_person_profile_content_access)))
        requireView().findViewById<View>(R.id.action_sheet_handle).run {
            visible()
        }
        requireView().findViewById<PersonProfileContentAccessView>(R.id.person_profile_content_access_view)
            .setSelectedItem(dialogModel.contentAccess)

        // The sheet is dismissed before the callback runs, and the clicked model is passed on
        // unchanged.
        requireView().findViewById<PersonProfileContentAccessView>(R.id.person_profile_content_access_view)
            .onContentAccessItemClicked = {
                dismiss()
                onContentAccessChanged(it)
            }
    }

}
