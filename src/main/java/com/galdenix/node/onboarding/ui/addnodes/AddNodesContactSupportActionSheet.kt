/*
 * Shows a contact-support action sheet whose items come from the view model's state. Each emitted
 * state clears the sheet and rebuilds it. The title always comes first, followed by one item per
 * enabled support method. A tapped item posts a fragment result under "contactSupportDialog",
 * using a bundle key that names the method and carries its URL, email or phone, then dismisses the
 * sheet.
 */
package com.galdenix.node.onboarding.ui.addnodes

import app.actionsheet.items.IconTextItem
import app.actionsheet.items.TextOnlyItem
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.galdenix.node.onboarding.presentation.addnodes.model.AddNodesContactSupportViewModel
import app.addnodes.AddNodesContactSupportViewState
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class AddNodesContactSupportActionSheet :
    Hilt_AddNodesContactSupportActionSheet() {

    private companion object {
        const val defaultIndex = 0
    }

    /**
     * One colour resource serves as both the primary and the icon colour of every support-method
     * item.
     */
    private val iconColor = R.color.still_800

    override val viewModel by viewModels<AddNodesContactSupportViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onFragmentViewCreated()
        // Observing with the view lifecycle as owner ties updates to the view, so a recreated view
        // gets one observer.
        viewModel.viewState.observe(viewLifecycleOwner, ::renderViewState)
    }

    private fun renderViewState(viewState: AddNodesContactSupportViewState) {
        // Clearing first makes each emission replace the items rather than append to them. With
        // all four methods enabled, two emissions leave five items, not ten.
        clearActionItems()

        // A disabled method yields null, which listOfNotNull below drops, so no item appears for
        // it.
        val questionsActionSheetItem: IconTextItem? = if (viewState.supportMethods.isFaqEnabled) {
            // The URL is read once per render and captured by the click lambda, so a tap sends the
            // value from the state that built the item.
            val supportQuestionsUrl = viewState.supportMethods.supportQuestionsUrl
            IconTextItem(
                iconResId = R.drawable.ic_home_support_questions,
                label = resources.getString(R.string.contact_support_action_sheet_item_support_questions),
                onItemClicked = {
                    setFragmentResult(
                        "contactSupportDialog",
                        bundleOf("contactSupportDialogActionSupportQuestions" to supportQuestionsUrl)
                    )
                    dismiss()
                },
                primaryColorResId = iconColor,
                iconColorResId = iconColor
            )
        } else {
            null
        }

        // Only the bundle key differs between items, so the result listener can tell which method
        // was chosen from the key alone.
        val emailActionSheetItem: IconTextItem? = if (viewState.supportMethods.isContactUsEnabled) {
            val email = viewState.supportMethods.supportEmail
            IconTextItem(
                iconResId = R.drawable.ic_email,
                label = resources.getString(R.string.contact_support_action_sheet_item_email_us),
                onItemClicked = {
                    setFragmentResult(
                        "contactSupportDialog",
                        bundleOf("contactSupportDialogActionEmailUs" to email)
                    )
                    dismiss()
                },
                primaryColorResId = iconColor,
                iconColorResId = iconColor
            )
        } else {
            null
        }

        // The phone value goes into the bundle exactly as it appears in the state.
        val callActionSheetItem: IconTextItem? = if (viewState.supportMethods.isCallUsEnabled) {
            val phone = viewState.supportMethods.supportPhone
            IconTextItem(
                iconResId = R.drawable.ic_call,
                label = resources.getString(R.string.contact_support_action_sheet_item_call_us),
                onItemClicked = {
                    setFragmentResult(
                        "contactSupportDialog",
                        bundleOf("contactSupportDialogActionCallUs" to phone)
                    )
                    dismiss()
                },
                primaryColorResId = iconColor,
                iconColorResId = iconColor
            )
        } else {
            null
        }

        val chatSupportActionSheetItem: IconTextItem? = if (viewState.supportMethods.isChatSupportEnabled) {
            val chatUrl = viewState.supportMethods.supportChatUrl
            IconTextItem(
                iconResId = R.drawable.ic_home_support_chat,
                label = resources.getString(R.string.contact_support_action_sheet_item_chat_with_us),
                onItemClicked = {
                    setFragmentResult(
                        "contactSupportDialog",
                        bundleOf("contactSupportDialogActionChatSupport" to chatUrl)
                    )
                    dismiss()
                },
                primaryColorResId = iconColor,
                iconColorResId = iconColor
            )
        } else {
            null
        }

        // The title has no enable flag and is shown on every render, even when no method is
        // enabled.
        val titleActionSheetItem = TextOnlyItem(
            label = resources.getString(R.string.contact_support_action_sheet_title),
            titleStyleResourceId = R.style.Title,
            titleColorResourceId = R.color.still_800
        )

        // The list order sets the display order: title, questions, email, call, chat. For example,
        // with only email and chat enabled the sheet shows the title, then email, then chat.
        addActionItems(
            listOfNotNull(
                titleActionSheetItem,
                questionsActionSheetItem,
                emailActionSheetItem,
                callActionSheetItem,
                chatSupportActionSheetItem
            )
        )
    }
}
