/*
 * Shows the expired-membership screen, requests the in-app subscription price, and lets the user
 * close the screen or start the subscription flow. onViewCreated triggers the price request and
 * wires the app bar close action to the view model. Each view state passed to onViewStateChanged
 * goes through the injected price mapper, and the mapped price and period fill the subscribe
 * button label.
 */
package com.galdenix.residential.ui.membership

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.android.material.button.MaterialButton
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.residential.presentation.membership.MembershipRenewalViewModel
import com.galdenix.residential.presentation.membership.RenewalMembershipViewState
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import javax.inject.Inject
import app.membership.ExpiredMembershipDestinationMapper
import app.membership.mapper.MembershipInAppSubscriptionPriceMapper
import app.color.resolveViewThemeColor
import app.valranor.contract.ViewState
import com.galdenix.residential.presentation.membership.MembershipRenewalDialogCommand

@AndroidEntryPoint
class ExpiredMembershipFragment : Hilt_ExpiredMembershipFragment<RenewalMembershipViewState, MembershipRenewalDialogCommand>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var expiredMembershipDestinationMapper: ExpiredMembershipDestinationMapper

    @Inject
    lateinit var membershipInAppSubscriptionPricePresentationToUiMapper: MembershipInAppSubscriptionPriceMapper

    override val layoutId: Int = R.layout.fragment_membership_expired

    /**
     * Resolved from the host activity's store, so this instance is shared within that activity and
     * outlives this fragment's view.
     */
    override val viewModel: MembershipRenewalViewModel by activityViewModels()

    override val destinationMapper: DestinationMapper
        get() = expiredMembershipDestinationMapper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so the price is requested again each time the view is
        // rebuilt.
        viewModel.onGetInAppSubscriptionPrice()
        requireView().findViewById<ActionAppBar>(
            R.id.membership_expired_action_bar
        ).apply {
            setOnActionListener(ActionBarListener {
                viewModel.onCloseAction()
            })
            setBackgroundColor(resolveViewThemeColor(R.color.still_50))
        }
    }

    override fun onViewStateChanged(viewState: RenewalMembershipViewState) {
        val currentViewState = viewState as RenewalMembershipViewState
        val currentMembershipInAppSubscriptionPrice =
            membershipInAppSubscriptionPricePresentationToUiMapper.map(currentViewState.membershipInAppSubscriptionPrice)
        requireView().findViewById<MaterialButton>(
            R.id.membership_expired_subscribe_button
        ).apply {
            text = getString(
                R.string.renew_membership_subscribe_for,
                currentMembershipInAppSubscriptionPrice.priceAndCurrency,
                currentMembershipInAppSubscriptionPrice.subscriptionPeriod,
            )
            // Each view state sets a new listener, which replaces the previous one, so only one
            // launch handler stays attached.
            setOnClickListener {
                viewModel.onLaunchInAppSubscriptionFlow()
            }
        }
    }
}
