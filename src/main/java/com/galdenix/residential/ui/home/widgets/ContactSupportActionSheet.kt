/*
 * Lists the ways to reach support that the home view state marks as enabled, and reports the
 * user's choice back through a fragment result. Once the view exists, it tells the view model and
 * observes its view state. Every emission clears the sheet and, unless data is still loading,
 * rebuilds it as a title followed by one item per enabled method. Tapping an item sets a result
 * under the request key "contactSupportDialog" whose bundle holds a single entry: the key names
 * the chosen action and the value is that method's URL, email or phone. The sheet is then
 * dismissed.
 */
package com.galdenix.residential.ui.home.widgets

import app.actionsheet.items.IconTextItem
import app.actionsheet.items.TextOnlyItem
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import com.galdenix.residential.presentation.home.HomeViewModel
import app.defaults2.HomeViewState
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import listeners.LiveDataObserver

/**
 * Hilt generates the Hilt_ContactSupportActionSheet superclass, which performs injection for this
 * fragment, so the annotation and that superclass must stay together.
 */
@AndroidEntryPoint
class ContactSupportActionSheet : Hilt_ContactSupportActionSheet() {

    /**
     * viewModels() with no owner argument scopes the HomeViewModel to this fragment, so the
     * instance lives as long as this sheet and is not shared with the fragment that opened it.
     */
    override val viewModel by viewModels<HomeViewModel>()

    /**
     * A color resource id, not a resolved color value; every item passes it as both text and icon
     * tint, so all rows look alike.
     */
    private val itemTintColor = R.color.primaryDesaturated

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the observer below is attached, so any state this call sets synchronously is
        // what the observer receives first, because LiveData hands a new observer its current
        // value.
        viewModel.onFragmentViewCreated()

        // Observed with the view lifecycle as owner, so updates stop with the view and a recreated
        // view gets one observer.
        viewModel.viewState.observe(viewLifecycleOwner, LiveDataObserver(::renderViewState, 0))
    }

    private fun renderViewState(viewState: HomeViewState) {
        // Clearing first makes each emission replace the item list instead of adding to it;
        // without it, repeated states would duplicate rows.
        clearActionItems()

        // While loading, nothing is added back, so the sheet stays empty, title included, until a
        // state with isDataLoading false arrives.
        if (!viewState.isDataLoading) {
            // Each click lambda below captures this snapshot, so a click sends the values from the
            // state that built the item; a newer state rebuilds the items with fresh lambdas.
            val supportMethods = viewState.supportMethods

            // listOfNotNull drops the items whose takeIf returned null. For example, with only
            // isFaqEnabled and isCallUsEnabled true, the sheet shows three rows: title, support
            // questions and call us. The title has no takeIf, so it appears even when every method
            // is disabled.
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
                        primaryColorResId = itemTintColor,
                        iconColorResId = itemTintColor,
                        onItemClicked = {
                            setFragmentResult(
                                "contactSupportDialog",
                                bundleOf(
                                    "contactSupportDialogActionSupportQuestions" to supportMethods.supportQuestionsUrl,
                                ),
                            )
                            dismiss()
                        },
                    ).takeIf { supportMethods.isFaqEnabled },

                    IconTextItem(
                        R.drawable.ic_email,
                        resources.getString(R.string.contact_support_action_sheet_item_email_us),
                        primaryColorResId = itemTintColor,
                        iconColorResId = itemTintColor,
                        onItemClicked = {
                            setFragmentResult(
                                "contactSupportDialog",
                                bundleOf(
                                    "contactSupportDialogActionEmailUs" to supportMethods.supportEmail,
                                ),
                            )
                            dismiss()
                        },
                    ).takeIf { supportMethods.isContactUsEnabled },

                    IconTextItem(
                        R.drawable.ic_call,
                        resources.getString(R.string.contact_support_action_sheet_item_call_us),
                        primaryColorResId = itemTintColor,
                        iconColorResId = itemTintColor,
                        onItemClicked = {
                            setFragmentResult(
                                "contactSupportDialog",
                                bundleOf(
                                    "contactSupportDialogActionCallUs" to supportMethods.supportPhone,
                                ),
                            )
                            dismiss()
                        },
                    ).takeIf { supportMethods.isCallUsEnabled },

                    IconTextItem(
                        R.drawable.ic_home_support_chat,
                        resources.getString(R.string.contact_support_action_sheet_item_chat_with_us),
                        primaryColorResId = itemTintColor,
                        iconColorResId = itemTintColor,
                        onItemClicked = {
                            setFragmentResult(
                                "contactSupportDialog",
                                bundleOf(
                                    "contactSupportDialogActionChatSupport" to supportMethods.supportChatUrl,
                                ),
                            )
                            dismiss()
                        },
                    ).takeIf { supportMethods.isChatSupportEnabled },

                    IconTextItem(
                        R.drawable.ic_home_support_wifi_checkup,
                        resources.getString(R.string.contact_support_action_sheet_item_wifi_checkup),
                        primaryColorResId = itemTintColor,
                        iconColorResId = itemTintColor,
                        onItemClicked = {
                            setFragmentResult(
                                "contactSupportDialog",
                                bundleOf(
                                    "contactSupportDialogActionWifiCheckup" to supportMethods.wifiCheckupUrl,
                                ),
                            )
                            dismiss()
                        },
                    ).takeIf { supportMethods.isWifiCheckupEnabled },

                    IconTextItem(
                        R.drawable.ic_home_support_community_forum,
                        resources.getString(R.string.contact_support_action_sheet_item_community_forum),
                        primaryColorResId = itemTintColor,
                        iconColorResId = itemTintColor,
                        onItemClicked = {
                            setFragmentResult(
                                "contactSupportDialog",
                                bundleOf(
                                    "contactSupportDialogActionCommunityForum" to supportMethods.communityForumUrl,
                                ),
                            )
                            dismiss()
                        },
                    ).takeIf { supportMethods.isCommunityForumEnabled },
                ),
            )
        }
    }
}
