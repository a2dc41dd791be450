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
 * The Hilt-generated base extends BaseActionSheet, so this sheet behaves like the others while
 * allowing injection.
 */
@AndroidEntryPoint(BaseActionSheet::class)
class PersonProfileContentAccessActionSheet : Hilt_PersonProfileContentAccessActionSheet() {

    /**
     * If the parcelable is missing, the sheet falls back to NoLimits instead of failing, so the
     * NoLimits item is preselected.
     */
    private val dialogModel: ContentAccessActionSheetModel by lazy {
        requireArguments().getParcelable<ContentAccessActionSheetModel>(ARGUMENT_CONTENT_ACCESS_MODEL)
            ?: ContentAccessActionSheetModel(contentAccess = ContentAccessUiModel.NoLimits())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setItems(
            listOf(
                ActionSheetItem.ItemType.CustomLayoutItem(
                    R.layout.action_sheet_person_profile_content_access
                )
            )
        )
        ViewUtils.setMargins(requireView().findViewById<View>(R.id.action_sheet_handle))
        requireView().findViewById<PersonProfileContentAccessView>(R.id.person_profile_content_access_view)
            .setSelectedItem(dialogModel.contentAccess)
        requireView().findViewById<PersonProfileContentAccessView>(R.id.person_profile_content_access_view)
            .setOnContentAccessItemClicked {
                // Closing before reporting keeps the callback from acting on an open sheet.
                dismiss()
                onContentAccessChanged(it)
            }
    }

    companion object {

        /**
         * Public, unlike the keys of the other sheets, so code outside this class can read or
         * build the same argument.
         */
        const val ARGUMENT_CONTENT_ACCESS_MODEL = "ARGUMENT_CONTENT_ACCESS_MODEL"

        /**
         * Shared across all instances in the companion and not parcelled; a recreated sheet calls
         * whichever callback newInstance last stored, or does nothing.
         */
        private var onContentAccessChanged: (ContentAccessUiModel) -> Unit = {}
        fun newInstance(
            contentAccess: ContentAccessUiModel,
            onContentAccessChange: (ContentAccessUiModel) -> Unit,
        ): PersonProfileContentAccessActionSheet =
            PersonProfileContentAccessActionSheet().apply {
                // Replaces the callback for every instance, including a sheet already on screen.
                this@Companion.onContentAccessChanged = onContentAccessChange
                arguments = Bundle().apply {
                    // The choice is wrapped in ContentAccessActionSheetModel so it can travel as
                    // one parcelable argument.
                    putParcelable(
                        ARGUMENT_CONTENT_ACCESS_MODEL,
                        ContentAccessActionSheetModel(contentAccess = contentAccess)
                    )
                }
            }
    }
}
