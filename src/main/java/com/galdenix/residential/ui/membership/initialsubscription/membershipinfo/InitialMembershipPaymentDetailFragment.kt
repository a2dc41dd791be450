/*
 * Shows the payment details of the initial membership subscription and reacts to states from
 * InitialMembershipPaymentDetailViewModel. onViewCreated records a view event, sets fixed texts
 * and wires the primary button. Each later onViewStateChanged stores the support URL, toggles the
 * button and the loading view, fills the price title, may hand terms-of-sale data to
 * termsOfSaleLinkRenderer and sets the other-terms link again. A failed subscription lookup
 * arrives through onDialogCommand and opens an error dialog.
 */
package com.galdenix.residential.ui.membership.initialsubscription.membershipinfo

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.membership.analytics.InitialMembershipEvent
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.base.BaseFragment
import com.galdenix.residential.presentation.membership.initialsubscription.membershipinfo.InitialMembershipPaymentDetailViewModel
import com.galdenix.residential.presentation.membership.initialsubscription.membershipinfo.SubscriptionRetrievalFailedDialogCommand
import com.galdenix.residential.presentation.membership.initialsubscription.membershipinfo.model.InitialMembershipPaymentDetailViewState
import com.galdenix.residential.ui.membership.initialsubscription.SubscriptionDetailsErrorDialog
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import javax.inject.Inject
import app.membership.listeners.ValueCallback2
import app.membership.mapper.MembershipInAppSubscriptionPriceMapper
import app.ui.view2.setClickableSubtext

@AndroidEntryPoint
class InitialMembershipPaymentDetailFragment : Hilt_InitialMembershipPaymentDetailFragment<InitialMembershipPaymentDetailViewState, ErrorState>() {

    @Inject
    lateinit var membershipSubscriptionPricePresentationToUiMapper: MembershipInAppSubscriptionPriceMapper

    /**
     * This optional callback is set from outside the class; while it is null, the terms-of-sale
     * data is never delivered.
     */
    var termsOfSaleLinkRenderer: ValueCallback2? = null

    /**
     * Holds the support URL from the most recent view state; it is empty until the first state
     * arrives.
     */
    private var supportUrl: String = ""

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override val layoutId = R.layout.fragment_initial_membership_payment_detail

    override val viewModel: InitialMembershipPaymentDetailViewModel by viewModels()

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        globalAnalyticsReporter().track(
            InitialMembershipEvent.InitialMembershipViewEvent.PaymentSectionViewEvent(
                getString(R.string.application_product_name)
            )
        )
        getPrimaryActionButton().text = getString(
            R.string.initial_membership_subscription_detail_button_label,
            getString(R.string.application_product_name)
        )

        requireView().findViewById<TextView>(R.id.initial_membership_payment_detail_description).text =
            getString(
                R.string.initial_membership_subscription_payment_detail_description
            )

        // The click reads the supportUrl field at tap time instead of capturing a value, so it
        // always uses the URL from the latest applied state.
        getPrimaryActionButton().setOnClickListener {
            viewModel.onSupportUrlAction(supportUrl)
        }
    }

    override fun onViewStateChanged(viewState: InitialMembershipPaymentDetailViewState) {
        viewState as InitialMembershipPaymentDetailViewState
        supportUrl = viewState.supportUrl
        // A blank URL hides the button, so after any state has been applied a tap can only send a
        // non-blank URL.
        getPrimaryActionButton().isVisible = viewState.supportUrl.isNotBlank()
        requireView().findViewById<View>(R.id.loading_progress_view).isVisible = viewState.isLoading

        // This runs on every state change, loading states included, so the payment-details event
        // is tracked once per state rather than once per screen.
        membershipSubscriptionPricePresentationToUiMapper.map(viewState.membershipSubscriptionPrice)
            .let { price ->
                globalAnalyticsReporter().track(
                    InitialMembershipEvent.InitialMembershipViewEvent.PaymentDetailsViewEvent(
                        viewState.subscriptionSku
                    )
                )

                requireView().findViewById<TextView>(R.id.initial_membership_payment_detail_title).text =
                    getString(
                        R.string.initial_membership_subscription_payment_detail_title,
                        price.priceAndCurrency,
                        price.subscriptionPeriod
                    )

                termsOfSaleLinkRenderer?.let {
                    // The renderer is called only when loading has finished and both the SKU and
                    // the terms-of-sale URL are non-blank; for example, a loading state with a
                    // filled SKU is skipped.
                    if (!viewState.isLoading && viewState.subscriptionSku.isNotBlank() &&
                        viewState.termsOfSaleUrl.isNotBlank()
                    ) {
                        it.onResult(
                            viewState.subscriptionSku,
                            price.priceAndCurrency,
                            viewState.termsOfSaleUrl
                        )
                    }
                }

                // The click handler captures this viewState, so a tap tracks and opens the
                // otherTermsUrl of whichever state last set the subtext.
                requireView().findViewById<TextView>(R.id.initial_membership_payment_detail_description).setClickableSubtext(
                    getString(R.string.initial_membership_subscription_payment_detail_description_other_terms),
                    R.color.hot_600
                ) {
                    globalAnalyticsReporter().track(
                        InitialMembershipEvent.InitialMembershipTapEvent.OtherTermsUrlTapEvent(
                            viewState.otherTermsUrl
                        )
                    )
                    viewModel.onOtherTermsUrlAction(viewState.otherTermsUrl)
                }
            }
    }

    override fun onDialogCommand(dialogCommand: ErrorState) {
        // Only SubscriptionRetrievalFailedDialogCommand is handled; any other ErrorState is
        // ignored.
        when (dialogCommand) {
            is SubscriptionRetrievalFailedDialogCommand -> {
                globalAnalyticsReporter().track(
                    InitialMembershipEvent.InitialMembershipViewEvent.PaymentDetailsErrorViewEvent(
                        dialogCommand.sku
                    )
                )
                // The error dialog is shown through childFragmentManager, so it belongs to this
                // fragment.
                SubscriptionDetailsErrorDialog.newInstance("MEMBERSHIP_SUBSCRIPTION_DETAIL_ERROR_REQUEST_CODE")
                    .show(childFragmentManager, "MEMBERSHIP_SUBSCRIPTION_DETAIL_ERROR_REQUEST_TAG")
            }
            else -> Unit
        }
    }

    /**
     * Looks the button up on each call through requireView, which throws IllegalStateException
     * when the fragment has no view.
     */
    fun getPrimaryActionButton(): TextView {
        return requireView().findViewById(R.id.initial_membership_payment_detail_primary_action)
    }
}
