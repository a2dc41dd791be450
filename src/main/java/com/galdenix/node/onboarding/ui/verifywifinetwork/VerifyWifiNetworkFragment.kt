/*
 * Shows the onboarding screen that verifies the Wi-Fi network and reacts to each view state from
 * its view model. If the state's information link is disabled, the information panel is hidden and
 * the screen moves on at once. If the link is enabled, the panel is shown and two buttons are
 * wired: one to continue, one to open the link. Continuing maps the onboarding context from the
 * navigation arguments to its presentation form and asks the view model for the next destination.
 * The injected destination mapper overrides the base class member.
 */
package com.galdenix.node.onboarding.ui.verifywifinetwork

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.node.onboarding.presentation.verifyWifiNetwork.VerifyWifiNetworkViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import information.link.InformationLinkState
import javax.inject.Inject
import navargs.VerifyWifiNetworkFragmentArgs
import app.onboarding.destination4.OnboardingDestinationMapper
import onboarding.mapper.OnboardingContextUiToPresentationMapper
import wifi.verify.VerifyWifiNetworkViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class VerifyWifiNetworkFragment : Hilt_VerifyWifiNetworkFragment<VerifyWifiNetworkViewState, ErrorState>() {

    override val layoutId = R.layout.fragment_verify_wifi_network
    override val viewModel: VerifyWifiNetworkViewModel by viewModels()
    override val isStatusBarManaged = true

    private val navArgs by navArgs<VerifyWifiNetworkFragmentArgs>()

    @Inject
    lateinit var onboardingContextUiToPresentationMapper: OnboardingContextUiToPresentationMapper

    @Inject
    override lateinit var destinationMapper: OnboardingDestinationMapper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onViewStateChanged(
        viewState: VerifyWifiNetworkViewState
    ) {
        when (val verifyWifiNetworkInformation = viewState.verifyWifiNetworkInformation) {
            InformationLinkState.Disabled -> {
                // The panel is cleared and hidden so that no stale content stays on screen while
                // navigation proceeds.
                informationLayout.background =
                    ResourcesCompat.getDrawable(resources, R.color.ap_transparent, null)
                informationLayout.visibility = View.GONE
                // No user input is needed here, so every disabled state that arrives triggers
                // determineNextDestination again.
                submitOnboardingContext()
            }
            is InformationLinkState.Enabled -> {
                informationLayout.background =
                    ResourcesCompat.getDrawable(resources, com.androidplot.R.color.ap_white, null)
                informationLayout.visibility = View.VISIBLE

                val informationUrl = verifyWifiNetworkInformation.informationUrl
                // The listeners are set again on every enabled state and replace the earlier ones,
                // so the information button opens the most recent URL.
                requireView().findViewById<View>(R.id.verify_wifi_next_action).setOnClickListener {
                    submitOnboardingContext()
                }
                requireView().findViewById<View>(R.id.verify_wifi_information_action).setOnClickListener {
                    openInformationLink(informationUrl)
                }
            }
        }
    }

    /**
     * The mapper is injected as lateinit, so this must run only after injection.
     */
    private fun submitOnboardingContext() {
        navArgs.onboardingContext
            .let(onboardingContextUiToPresentationMapper::map)
            .let(viewModel::determineNextDestination)
    }

    /**
     * The view is looked up again on every access through requireView, which throws if the
     * fragment has no view, such as after its view is destroyed.
     */
    private val informationLayout: View
        get() = requireView().findViewById(
            R.id.verify_wifi_information_layout
        )
}
