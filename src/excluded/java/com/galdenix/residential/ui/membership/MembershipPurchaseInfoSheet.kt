/*
 * Shows a sheet describing the status of a membership purchase. Once the view exists, the
 * membership info from the navigation arguments goes to the view model, and each view state handed
 * to renderState is turned by the injected mapper into a UI model that fills the icon, title and
 * description. Dialog events are wired in onCreate, before any view exists, while the action
 * button listener is set in onViewCreated. Failed purchases also get support and email links whose
 * taps go back to the view model.
 */
package com.galdenix.residential.ui.membership

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.parseAsHtml
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import clicklisteners.PurchaseStatusClickListener
import com.galdenix.residential.presentation.membership.MembershipPurchaseInfoSheetViewModel
import com.galdenix.residential.presentation.membership.MembershipPurchaseInfoSheetViewState
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import membershipmapper.MembershipPurchaseStatusPresentationToUiMapper
import membershipsheet.MembershipDialogEventListener
import membershipsheet.MembershipPurchaseInfoSheetArgs
import membershipuimodel.MembershipPurchaseStatusUiModel
import textlink.setClickableLink

@AndroidEntryPoint
class MembershipPurchaseInfoSheet : Hilt_MembershipPurchaseInfoSheet() {

    @Inject
    lateinit var membershipPurchaseStatusPresentationToUiMapper: MembershipPurchaseStatusPresentationToUiMapper

    /**
     * The lazy lookups below expect this layout to contain the four view IDs they search for.
     */
    override val layoutId: Int = R.layout.view_membership_purchase_status_details

    private val navArgs: MembershipPurchaseInfoSheetArgs by navArgs()

    private val viewModel: MembershipPurchaseInfoSheetViewModel by viewModels()

    /**
     * Looked up in the fragment's view on first use, then cached; requireView throws if this is
     * read before the view is created.
     */
    private val purchaseStatusIcon by lazy {
        requireView().findViewById<ImageView>(R.id.view_membership_purchase_status_icon)
    }

    private val purchaseStatusTitle by lazy {
        requireView().findViewById<TextView>(R.id.view_membership_purchase_status_title)
    }

    private val purchaseStatusDescription by lazy {
        requireView().findViewById<TextView>(R.id.view_membership_purchase_status_description)
    }

    private val purchaseStatusButton by lazy {
        requireView().findViewById<TextView>(R.id.view_membership_purchase_status_dialog_action)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewCreated(navArgs.membershipInfo)
        purchaseStatusButton.setOnClickListener(PurchaseStatusClickListener(this, 10))
        viewModel.viewState.e(this, ::renderState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.dialogEvents.e(this, MembershipDialogEventListener(this, 0))
    }

    /**
     * Converts the presentation status to a UI model and applies its icon, title and description
     * to the cached views; title and description take a context, and requireContext throws unless
     * the fragment is attached.
     */
    private fun renderState(viewState: MembershipPurchaseInfoSheetViewState) {
        val purchaseStatusUiModel =
            membershipPurchaseStatusPresentationToUiMapper.map(viewState.membershipPurchaseStatus)
        with(purchaseStatusUiModel) {
            purchaseStatusIcon.setImageResource(iconRes())
            purchaseStatusTitle.setText(title(requireContext()))
            // parseAsHtml turns any HTML markup in the description string into styled text.
            purchaseStatusDescription.text =
                description(requireContext()).parseAsHtml()

            // Only the failed-purchase model has support and email texts; each becomes a link in
            // the description, colored with R.color.hot, and a tap passes that same text to the
            // matching view model action.
            if (this is MembershipPurchaseStatusUiModel.MembershipPurchaseFailedUiModel) {
                purchaseStatusDescription.setClickableLink(spanText = supportText, colorRes = R.color.hot) {
                    viewModel.onCallSupportAction(supportText)
                }
                purchaseStatusDescription.setClickableLink(spanText = emailText, colorRes = R.color.hot) {
                    viewModel.onEmailUsAction(emailText)
                }
            }
        }
    }
}
