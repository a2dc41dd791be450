/*
 * Starts the membership step of onboarding: when the view is created it reports a view event to
 * the analytics reporter, wires the next button and runs a staggered animation on that button. A
 * click on the button passes the onboarding context from the navigation arguments, after mapping,
 * to the view model.
 */
package com.galdenix.node.onboarding.ui.membershipstart

import app.analytics.events.OnboardingEvent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.listeners2.StaggerAnimator
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.node.onboarding.presentation.membershipstart.MembershipStartViewModel
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import onboarding.mapper.OnboardingContextUiToPresentationMapper as MembershipStartPresentationMapper
import app.onboarding.navigation3.MembershipStartFragmentArgs
import onboarding.navigation3.OnboardingDestinationMapper
import app.valranor.contract.ViewState

@AndroidEntryPoint
class MembershipStartFragment : Hilt_MembershipStartFragment<ViewState, ErrorState>() {

    override val layoutId: Int = R.layout.fragment_membership_starts

    override val viewModel: MembershipStartViewModel by viewModels()

    @Inject
    override lateinit var destinationMapper: OnboardingDestinationMapper

    @Inject
    lateinit var presentationMapper: MembershipStartPresentationMapper

    /**
     * Read lazily from the fragment arguments and only touched inside the click handler.
     */
    private val args by navArgs<MembershipStartFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent on every `onViewCreated`, so recreating the view reports the event again.
        globalAnalyticsReporter().report(OnboardingEvent.ViewEvent.MembershipStartView)
        requireView().findViewById<View>(R.id.start_membership_next_button)
            .setOnClickListener {
                // The view model asks which step follows, with the onboarding context of the arguments.
                viewModel.onNextAction(presentationMapper.map(args.onboardingContext))
            }

        val animator = StaggerAnimator()
        // Only the next button is animated: it runs for 300 ms, starting 500 ms after the
        // animation begins.
        animator.setSpecificAnimationItems(
            StaggerAnimator.StaggerItem(
                R.id.start_membership_next_button,
                duration = 300,
                startDelay = 500
            )
        )
        // Runs on the whole fragment view with the stagger animator resource, after the click
        // listener is already set.
        animator.animateOut(requireView(), R.animator.stagger_enter_from_bottom, true)
    }
}
