package com.galdenix.residential.ui.home.widgets

import app.actionsheet.items.IconTextItem
import app.actionsheet.items.TextOnlyItem
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import bundles.BundleFactory
import com.galdenix.residential.presentation.home.HomeViewModel
import app.defaults2.HomeViewState
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import listeners.LiveDataObserver

@AndroidEntryPoint
class ContactSupportActionSheet : HasViewModelActionSheet<HomeViewState, HomeViewModel>() {

    override val viewModel by viewModels<HomeViewModel>()

    /**
     * The same colour is used for the text and the icon tint of every option, so they all look
     * alike.
     */
    private val itemTintColor = R.color.primaryDesaturated

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is told the view exists before observing starts, so the first state it
        // posts can be rendered.
        viewModel.onFragmentViewCreated()

        // This observes with the sheet itself as owner rather than the view lifecycle, so updates
        // keep arriving for as long as the sheet is alive.
        viewModel.viewState.observe(this, LiveDataObserver(::renderViewState))
    }

    private fun renderViewState(viewState: HomeViewState) {
        // Each new view state rebuilds the list from scratch, so the items shown always match the
        // latest support flags and are never appended twice.
        clearActionItems()

        // While data is loading the sheet is left empty, because the clear above has already
        // removed every item; it fills in on the next state that is not loading.
        if (!viewState.isDataLoading) {
            val supportMethods = viewState.supportMethods

            // listOfNotNull drops every option whose takeIf check was false, so only the enabled
            // support methods are shown. The title item is never null and is always first.
            addActionItems(
                listOfNotNull(
                    TextOnlyItem(
                        resources.getString(R.string.contact_support_action_sheet_title),
                        R.style.Title,
                        R.color.secondaryText,
                    ),

                    IconTextItem(
                        R.drawable.ic_home_support_questions,
                        resources.getString(R.string.contact_support_action_sheet_item_support_questions),
                        tagTextColor = itemTintColor,
                        tagDrawableTint = itemTintColor,
                        onSelected = {
                            setFragmentResult(
                                "contactSupportDialog",
                                BundleFactory.create(
                                    "contactSupportDialogActionSupportQuestions" to supportMethods.supportQuestionsUrl,
                                ),
                            )
                            dismiss()
                        },
                    ).takeIf { supportMethods.faqEnabled },

                    IconTextItem(
                        R.drawable.ic_email,
                        resources.getString(R.string.contact_support_action_sheet_item_email_us),
                        tagTextColor = itemTintColor,
                        tagDrawableTint = itemTintColor,
                        onSelected = {
                            setFragmentResult(
                                "contactSupportDialog",
                                BundleFactory.create(
                                    "contactSupportDialogActionEmailUs" to supportMethods.supportEmail,
                                ),
                            )
                            dismiss()
                        },
                    ).takeIf { supportMethods.contactUsEnabled },

                    IconTextItem(
                        R.drawable.ic_call,
                        resources.getString(R.string.contact_support_action_sheet_item_call_us),
                        tagTextColor = itemTintColor,
                        tagDrawableTint = itemTintColor,
                        onSelected = {
                            setFragmentResult(
                                "contactSupportDialog",
                                BundleFactory.create(
                                    "contactSupportDialogActionCallUs" to supportMethods.supportPhone,
                                ),
                            )
                            dismiss()
                        },
                    ).takeIf { supportMethods.callUsEnabled },

                    IconTextItem(
                        R.drawable.ic_home_support_chat,
                        resources.getString(R.string.contact_support_action_sheet_item_chat_with_us),
                        tagTextColor = itemTintColor,
                        tagDrawableTint = itemTintColor,
                        onSelected = {
                            setFragmentResult(
                                "contactSupportDialog",
                                BundleFactory.create(
                                    "contactSupportDialogActionChatSupport" to supportMethods.supportChatUrl,
                                ),
                            )
                            dismiss()
                        },
                    ).takeIf { supportMethods.chatSupportEnabled },

                    IconTextItem(
                        R.drawable.ic_home_support_wifi_checkup,
                        resources.getString(R.string.contact_support_action_sheet_item_wifi_checkup),
                        tagTextColor = itemTintColor,
                        tagDrawableTint = itemTintColor,
                        onSelected = {
                            setFragmentResult(
                                "contactSupportDialog",
                                BundleFactory.create(
                                    "contactSupportDialogActionWifiCheckup" to supportMethods.wifiCheckupUrl,
                                ),
                            )
                            dismiss()
                        },
                    ).takeIf { supportMethods.wifiCheckupEnabled },

                    IconTextItem(
                        R.drawable.ic_home_support_community_forum,
                        resources.getString(R.string.contact_support_action_sheet_item_community_forum),
                        tagTextColor = itemTintColor,
                        tagDrawableTint = itemTintColor,
                        onSelected = {
                            setFragmentResult(
                                "contactSupportDialog",
                                BundleFactory.create(
                                    "contactSupportDialogActionCommunityForum" to supportMethods.communityForumUrl,
                                ),
                            )
                            dismiss()
                        },
                    ).takeIf { supportMethods.communityForumEnabled },
                ),
            )
        }
    }
}
