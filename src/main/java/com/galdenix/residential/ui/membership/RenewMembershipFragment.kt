/*
 * Shows a membership renewal screen with a pager of info pages, a subscribe button that shows the
 * price, terms and privacy links, and a back arrow. Two activity-scoped view models feed it.
 * RenewMembershipViewModel's state arrives through onViewStateChanged and supplies the pager
 * pages. MembershipRenewalViewModel is observed in onViewCreated and supplies the price and the
 * loading flag. onViewStateChanged writes to the pager adapter, which is assigned only in
 * onViewCreated, so it must not run before the view is created.
 */
package com.galdenix.residential.ui.membership

import app.membership.analytics.RenewMembershipEvent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.widgets.LoadingMaterialButton
import com.galdenix.common.ui.core.widgets.SpringAnimatedViewPager
import com.galdenix.residential.presentation.membership.MembershipRenewalViewModel
import com.galdenix.residential.presentation.membership.RenewMembershipViewModel
import com.galdenix.residential.presentation.membership.RenewMembershipViewState
import com.galdenix.residential.ui.membership.renewmembershipinfo.ContextHolder
import com.plumewifi.plume.R
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation.NavDestinationMapper
import app.membership.mapper.MembershipInAppSubscriptionPriceMapper
import app.membership.mapper.SubscriptionLearnMoreUrlsMapper
import app.ui.support.FragmentListPagerAdapter
import app.valranor.contract.ErrorState

@AndroidEntryPoint
internal class RenewMembershipFragment : Hilt_RenewMembershipFragment<RenewMembershipViewState, ErrorState>() {

    override val layoutId = R.layout.fragment_renew_membership
    /**
     * Scoped to the hosting activity, so the state is kept when this fragment is recreated and is
     * shared with other fragments of that activity.
     */
    override val viewModel: RenewMembershipViewModel by activityViewModels()
    private val membershipRenewalViewModel: MembershipRenewalViewModel by activityViewModels()

    @Inject
    lateinit var membershipInAppSubscriptionPricePresentationToUiMapper: MembershipInAppSubscriptionPriceMapper

    @Inject
    lateinit var subscriptionLearnMoreUrlsPresentationToUiMapper: SubscriptionLearnMoreUrlsMapper

    @Inject
    lateinit var renewMembershipInfoFragmentProvider: ContextHolder

    // Created in onViewCreated with the child fragment manager
    lateinit var membershipInfoViewPagerAdapter: FragmentListPagerAdapter

    @Inject
    override lateinit var destinationMapper: NavDestinationMapper

    /**
     * Converts the learn-more URLs to their UI form and rebuilds the pager pages from them.
     */
    override fun onViewStateChanged(viewState: RenewMembershipViewState) {
        val subscriptionLearnMoreUi = subscriptionLearnMoreUrlsPresentationToUiMapper.map(
            (viewState.subscriptionLearnMoreUrls)
        )

        // An empty renewal URL leaves the adapter's current page list untouched, so the pager
        // keeps whatever it showed before, or stays empty on first load.
        if (subscriptionLearnMoreUi.renewalAndPaymentsUrl.isNotEmpty()) {
            membershipInfoViewPagerAdapter.fragments = (
                renewMembershipInfoFragmentProvider.provideRenewMembershipInfoFragments(subscriptionLearnMoreUi)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fires on every view creation, including when the user returns to this screen from the
        // back stack.
        globalAnalyticsReporter().track(RenewMembershipEvent.RenewMembershipViewEvent.RenewMembershipScreenViewEvent)
        // The price request starts before the observer below is attached, so the observer has to
        // pick up its result.
        membershipRenewalViewModel.onGetInAppSubscriptionPrice()

        requireView().findViewById<LoadingMaterialButton>(R.id.renew_membership_subscribe_button).setOnClickListener {
            membershipRenewalViewModel.onLaunchInAppSubscriptionFlow()
        }

        requireView().findViewById<TextView>(R.id.renew_membership_terms_of_service).setOnClickListener {
            viewModel.onTermsAction()
        }

        requireView().findViewById<TextView>(R.id.renew_membership_privacy_policy).setOnClickListener {
            viewModel.onPrivacyOpenedAction()
        }

        requireView().findViewById<ImageView>(R.id.renew_membership_back).setOnClickListener {
            findNavController().navigateUp()
        }

        val pager = requireView().findViewById<SpringAnimatedViewPager>(R.id.renew_membership_view_pager)
        pager.applyDefaultPadding()
        // Pages are added through the child fragment manager, so they belong to this fragment and
        // go away with it.
        membershipInfoViewPagerAdapter = FragmentListPagerAdapter(childFragmentManager)
        pager.adapter = membershipInfoViewPagerAdapter

        // Binds the dots to the same pager after its adapter is set, so the dot count follows the
        // page list.
        requireView().findViewById<WormDotsIndicator>(R.id.renew_membership_dots_indicator)
            .setViewPager(requireView().findViewById<SpringAnimatedViewPager>(R.id.renew_membership_view_pager))

        // Observing with the view lifecycle stops callbacks once the view is destroyed, which
        // keeps the requireView calls inside valid.
        membershipRenewalViewModel.viewState.observe(viewLifecycleOwner) { renewMembershipViewState ->
            val membershipPrice = membershipInAppSubscriptionPricePresentationToUiMapper.map(
                renewMembershipViewState.membershipInAppSubscriptionPrice
            )

            // The button shows a spinner while the price or purchase data is loading.
            requireView().findViewById<LoadingMaterialButton>(R.id.renew_membership_subscribe_button).showProgress =
                renewMembershipViewState.isDataLoading

            // The mapped price and currency fill the first format argument and the subscription
            // period fills the second, in that order.
            requireView().findViewById<LoadingMaterialButton>(R.id.renew_membership_subscribe_button).text = getString(
                R.string.renew_membership_subscribe_for,
                membershipPrice.priceAndCurrency,
                membershipPrice.subscriptionPeriod
            )
        }
    }

    companion object {
        const val INITIAL_PAGE_INDEX = 0
    }
}
