/*
 * Drives the initial membership subscription screen: it renders view-model states into a pager of
 * detail pages and a next button, and turns dialog commands into a billing flow launch or a result
 * dialog. The next button picks subscribe or next from the subscribing flag that
 * AgreeCheckedChangeListener sets. The purchase-status dialog's result returns through
 * extraChildResultListeners. onViewCreated must create the pager adapter before any view state is
 * rendered.
 */
package com.galdenix.residential.ui.membership.initialsubscription

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.widgets.LoadingMaterialButton
import com.galdenix.common.ui.core.widgets.SpringAnimatedViewPager
import com.galdenix.common.ui.dialog.BaseDialog
import com.galdenix.node.onboarding.ui.app.CloseApplicationOnBackPressedBehavior as CloseAppOnBackBehavior
import com.galdenix.residential.presentation.membership.initialsubscription.InitialMembershipSubscriptionViewModel
import com.galdenix.residential.presentation.membership.initialsubscription.InitialSubscriptionDialogCommand
import com.galdenix.residential.presentation.membership.initialsubscription.model.InitialMembershipSubscriptionViewState
import com.galdenix.residential.ui.membership.MembershipPurchaseStatusDialog
import com.galdenix.residential.ui.membership.model.MembershipPurchaseStatusDataContext
import com.galdenix.residential.ui.membership.widget.MembershipSubscriptionTermsOfSaleView
import com.plumewifi.plume.R
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.membership.analytics.InitialMembershipEvent
import app.onboarding.navigation2.OnboardingDestinationMapper
import membershipfragments.InitialMembershipSubscriptionDetailFragmentsProvider
import membership.subscription.mapping.InitialMembershipSubscriptionDetailMapper as InitialMembershipSubscriptionDetailPresentationToUiMapper
import pageradapter.SpringIndicatorAnimatedSlidePagerAdapter
import payment.PurchaseFlowLauncher

@AndroidEntryPoint
class InitialMembershipSubscriptionFragment : Hilt_InitialMembershipSubscriptionFragment<InitialMembershipSubscriptionViewState, InitialSubscriptionDialogCommand>() {

    override val layoutId = R.layout.fragment_initial_membership_subscription

    @Inject
    override lateinit var destinationMapper: OnboardingDestinationMapper

    @Inject
    lateinit var closeApplicationOnBackPressedBehavior: CloseAppOnBackBehavior

    @Inject
    lateinit var purchaseFlowLauncher: PurchaseFlowLauncher

    @Inject
    lateinit var initialMembershipSubscriptionDetailPresentationToUiMapper: InitialMembershipSubscriptionDetailPresentationToUiMapper

    @Inject
    lateinit var initialMembershipSubscriptionDetailFragmentsProvider: InitialMembershipSubscriptionDetailFragmentsProvider

    /**
     * Created in onViewCreated and read by onViewStateChanged, so a state delivered before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var initialMembershipDetailPageAdapter: SpringIndicatorAnimatedSlidePagerAdapter

    /**
     * Looked up on every access through requireView(), so reading it before the view exists or
     * after it is destroyed throws IllegalStateException.
     */
    val nextButton: LoadingMaterialButton
        get() = requireView().findViewById(R.id.membership_initial_subscription_next_button)

    val termsOfSaleView: MembershipSubscriptionTermsOfSaleView
        get() = requireView().findViewById(R.id.membership_initial_subscription_terms_view)

    override val viewModel: InitialMembershipSubscriptionViewModel by viewModels()

    override val isStatusBarManaged = true

    /**
     * Only its first character is used, when building the incomplete-payment dialog.
     */
    var currencySymbol: String = ""
    var termsOfSaleUrl: String = ""

    /**
     * Set by AgreeCheckedChangeListener; decides which view model action the next button triggers.
     */
    var subscribing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the flag is already in place while the base class's
        // creation runs.
        closeApplicationOnBackPressedBehavior.closeOnBackPress = true
        super.onCreate(savedInstanceState)
        // Reported on each creation of the fragment, re-creation after a configuration change
        // included.
        globalAnalyticsReporter().report(InitialMembershipEvent.InitialMembershipViewEvent.SubscriptionScreenViewEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val detailsPager =
            requireView().findViewById<SpringAnimatedViewPager>(R.id.initial_membership_subscription_detail_pager)
        detailsPager.applyDefaultPadding()
        // A new adapter for each view creation, bound to childFragmentManager so the detail pages
        // are children of this fragment.
        initialMembershipDetailPageAdapter = SpringIndicatorAnimatedSlidePagerAdapter(childFragmentManager)
        detailsPager.adapter = initialMembershipDetailPageAdapter
        val indicator =
            requireView().findViewById<WormDotsIndicator>(R.id.initial_membership_subscription_detail_indicator)
        // Attached to the same pager found above, so the dots follow its pages.
        indicator.setViewPager(
            requireView().findViewById<SpringAnimatedViewPager>(
                R.id.initial_membership_subscription_detail_pager
            )
        )
        // With subscribing true, a tap calls onSubscribeAction(termsOfSaleUrl); otherwise it calls
        // onNextAction().
        nextButton.setOnClickListener {
            if (subscribing) {
                viewModel.onSubscribeAction(termsOfSaleUrl)
            } else {
                viewModel.onNextAction()
            }
        }
    }

    override fun onDialogCommand(dialogCommand: InitialSubscriptionDialogCommand) {
        // The purchase-status dialog uses the request key that extraChildResultListeners listens
        // on, so its OK result reaches onFinishPurchaseAction.
        when (dialogCommand) {
            is InitialSubscriptionDialogCommand.LaunchInAppPurchases -> {
                globalAnalyticsReporter().report(InitialMembershipEvent.InitialMembershipViewEvent.LaunchPaymentFlowViewEvent)
                // requireActivity() throws if the fragment is not attached when the command
                // arrives.
                purchaseFlowLauncher.launchBillingFlow(
                    requireActivity(),
                    dialogCommand.billingFlowParams
                )
            }

            is InitialSubscriptionDialogCommand.MembershipPurchaseStatus -> MembershipPurchaseStatusDialog.newInstance(
                "MEMBERSHIP_PURCHASE_STATUS_REQUEST_CODE",
                MembershipPurchaseStatusDataContext.SubscribeForMembership(dialogCommand.isSuccessful)
            )
                .show(childFragmentManager, "MEMBERSHIP_PURCHASE_STATUS_DIALOG_TAG")

            // Uses the incomplete-payment layout with default padding on both axes, plus the
            // currency symbol as read when the command arrives.
            InitialSubscriptionDialogCommand.CanceledPayment -> IncompleteMembershipPaymentDialog()
                .apply {
                    arguments = BaseDialog.BaseDialogArguments().createArguments(
                        "MEMBERSHIP_INCOMPLETE_PAYMENT_REQUEST_CODE",
                        R.layout.dialog_incomplete_membership_payment,
                        false,
                        false,
                        dialogPaddingHorizontal = R.dimen.default_dialog_padding,
                        dialogPaddingVertical = R.dimen.default_dialog_padding
                    ).run {
                        // Example: currencySymbol "€" gives "€", "US$" gives "U", and an empty
                        // symbol gives an empty string.
                        putString(
                            "subscriptionFeeCurrencySymbol",
                            currencySymbol.firstOrNull()?.toString().orEmpty()
                        )
                        // run returns the same bundle after adding the symbol, so arguments gets
                        // the base arguments plus the currency entry.
                        this
                    }
                }.show(childFragmentManager, "MEMBERSHIP_INCOMPLETE_PAYMENT_DIALOG_TAG")
        }
    }

    override fun onViewStateChanged(viewState: InitialMembershipSubscriptionViewState) {
        // The page list is rebuilt on every state: each presentation page is mapped to a UI model
        // and passed to the provider with a new SubscriptionDetailsAdapter for this fragment.
        initialMembershipDetailPageAdapter.setFragments(
            initialMembershipSubscriptionDetailFragmentsProvider.provideFragments(
                viewState.subscriptionDetailPages.map {
                    initialMembershipSubscriptionDetailPresentationToUiMapper.map(it)
                },
                SubscriptionDetailsAdapter(this)
            )
        )
        nextButton.showProgress = viewState.isSubscribing
        nextButton.buttonText = if (viewState.isSubscribing) {
            // Reported for each state rendered with isSubscribing true, so repeated subscribing
            // states report the event again.
            globalAnalyticsReporter().report(InitialMembershipEvent.InitialMembershipViewEvent.ActivatingMembershipViewEvent)
            getString(R.string.initial_membership_subscription_subscribing_button)
        } else {
            getString(R.string.initial_membership_subscription_continue_button)
        }
    }

    /**
     * Built anew on each access; only a result carrying the OK action key finishes the purchase,
     * and any other result from the status dialog is ignored.
     */
    override val extraChildResultListeners
        get() = mapOf(
            "MEMBERSHIP_PURCHASE_STATUS_REQUEST_CODE" to { bundle: Bundle ->
                when {
                    bundle.containsKey("MEMBERSHIP_PURCHASE_STATUS_OK_ACTION") -> viewModel.onFinishPurchaseAction()
                }
            }
        )
}
