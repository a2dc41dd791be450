/*
 * Renders an onboarding screen from view-model state and forwards its single button tap to the
 * view model. Each state's presentation goes through the injected presentation-to-UI mapper, which
 * yields the progress bar and status label visibility, the status text and color, and the button
 * label. On a tap, the onboarding context from the navigation arguments is mapped by the
 * onboarding helper and passed to the view model, which chooses the next destination and navigates
 * to it.
 */
package com.galdenix.node.onboarding.ui.optionalgatewaytransition

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.color.resolveViewThemeColor
import com.galdenix.node.onboarding.presentation.optionalgatewaytransition.OptionalLteNodeGatewayViewModel
import com.plumewifi.plume.R
import app.onboarding.destination6.OnboardingDestinationMapper
import gateway.OptionalLteNodeGatewayState
import javax.inject.Inject
import app.onboarding.nav2.OptionalLteGatewayTransitionFragmentArgs
import onboarding.OnboardingHelper
import transition.OptionalLteGatewayUiModel
import transition.OptionalLteNodeGatewayTransitionPresentationToUiMapper
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

class OptionalLteNodeGatewayTransitionFragment : Hilt_OptionalLteNodeGatewayTransitionFragment<gatewaystate.OptionalLteNodeGatewayState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: OnboardingDestinationMapper

    @Inject
    lateinit var optionalLteNodeGatewayTransitionPresentationToUiMapper:
        OptionalLteNodeGatewayTransitionPresentationToUiMapper

    @Inject
    lateinit var onboardingHelper: OnboardingHelper

    override val layoutId = R.layout.fragment_optional_lte_node_gateway_transition

    /**
     * Created lazily on first access and scoped to this fragment, so it outlives configuration
     * changes.
     */
    override val viewModel: OptionalLteNodeGatewayViewModel by viewModels()
    /**
     * Read lazily from the fragment's arguments, and the first access throws if no arguments were
     * supplied.
     */
    private val navArgs: OptionalLteGatewayTransitionFragmentArgs by navArgs()
    override val showsToolbar = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().apply {
            findViewById<Button>(R.id.optional_lte_gateway_action_view).setOnClickListener {
                // The view model's next step, with the context the screen was opened in.
                viewModel.determineNextDestinationAndNavigate(onboardingHelper.map(navArgs.onboardingContext))
            }
        }
    }

    override fun onViewStateChanged(viewState: gatewaystate.OptionalLteNodeGatewayState) {
        // Any other state type here would throw ClassCastException.
        viewState as OptionalLteNodeGatewayState
        val podStatusUiModel =
            optionalLteNodeGatewayTransitionPresentationToUiMapper.map(viewState.presentation)
        requireView().apply {
            // isInvisible keeps the view's layout space, so hiding it does not shift the
            // neighbouring views.
            findViewById<View>(R.id.optional_lte_gateway_progress_bar).isInvisible =
                podStatusUiModel.isProgressHidden
            findViewById<TextView>(R.id.optional_lte_gateway_pod_status_label).run {
                isInvisible = podStatusUiModel.isPodStatusHidden
                text = podStatusUiModel.podStatusText
                setTextColor(resolveViewThemeColor(podStatusUiModel.podStatusColorRes))
            }

            // The same presentation is mapped again, and here only the button label is used.
            val actionButtonUiModel =
                optionalLteNodeGatewayTransitionPresentationToUiMapper.map(viewState.presentation)
            findViewById<Button>(R.id.optional_lte_gateway_action_view).text =
                actionButtonUiModel.actionText
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
