/*
 * Shows an action sheet with one custom content access layout, with the item matching the given
 * ContentAccessUiModel selected, and passes the item the user taps to a lambda. newInstance wraps
 * the model in a ContentAccessActionSheetModel parcelable inside the arguments and keeps the
 * lambda in a field. onViewCreated unwraps the model lazily, marks the current item and sets a
 * click handler that closes the sheet before calling the lambda. Unlike its sibling sheets, it is
 * a Hilt entry point.
 */
package com.galdenix.residential.ui.personprofile.actionsheet

import android.os.Bundle
import android.view.View
import utils.ViewUtils
import com.galdenix.common.ui.actionsheet.BaseActionSheet
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItem
import com.galdenix.residential.ui.personprofile.model.ContentAccessActionSheetModel
import com.galdenix.residential.ui.personprofile.model.ContentAccessUiModel
import com.galdenix.residential.ui.personprofile.widget.PersonProfileContentAccessView
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * This is Hilt's explicit form: the class extends the Hilt_ class that Hilt generates, and that
 * class extends BaseActionSheet. So setItems, dismiss and the other base members still reach this
 * class through that chain.
 */
@AndroidEntryPoint(BaseActionSheet::class)
class PersonProfileContentAccessActionSheet : Hilt_PersonProfileContentAccessActionSheet() {

    /**
     * Falls back to a model holding NoLimits when no parcelable is stored under the key. If there
     * are no arguments at all, requireArguments throws before that fallback can apply.
     */
    private val dialogModel: ContentAccessActionSheetModel by lazy {
        requireArguments().getParcelable<ContentAccessActionSheetModel>(ARGUMENT_CONTENT_ACCESS_MODEL)
            ?: ContentAccessActionSheetModel(contentAccess = ContentAccessUiModel.NoLimits())
    }

    /**
     * Held per instance and not saved in the arguments, so a recreated sheet has no callback.
     */
    private var onContentAccessChanged: (ContentAccessUiModel) -> Unit = {}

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
                    R.layout.action_sheet_person_profile_content_access
                )
            )
        )
        ViewUtils.setMargins(requireView().findViewById<View>(R.id.action_sheet_handle))
        // Marks the entry matching the stored model as selected. Each lookup finds the widget by
        // id, and a missing id ends in a NullPointerException on the chained call.
        requireView().findViewById<PersonProfileContentAccessView>(R.id.person_profile_content_access_view)
            .setSelectedItem(dialogModel.contentAccess)
        requireView().findViewById<PersonProfileContentAccessView>(R.id.person_profile_content_access_view)
            .setOnContentAccessItemClicked {
                dismiss()
                onContentAccessChanged(it)
            }
    }

    companion object {

        /**
         * This key is public, while the other sheets keep their keys private, so code outside this
         * class can refer to it.
         */
        const val ARGUMENT_CONTENT_ACCESS_MODEL = "ARGUMENT_CONTENT_ACCESS_MODEL"

        fun newInstance(
            contentAccess: ContentAccessUiModel,
            onContentAccessChange: (ContentAccessUiModel) -> Unit,
        ): PersonProfileContentAccessActionSheet =
            PersonProfileContentAccessActionSheet().apply {
                this.onContentAccessChanged = onContentAccessChange
                arguments = Bundle().apply {
                    // The UI model is wrapped in ContentAccessActionSheetModel so that it can be
                    // stored as a single parcelable and unwrapped by the lazy property.
                    putParcelable(
                        ARGUMENT_CONTENT_ACCESS_MODEL,
                        ContentAccessActionSheetModel(contentAccess = contentAccess)
                    )
                }
            }
    }
}
