/*
 * Shows the settings screen for switching the network traffic priority feature on or off. Each
 * view state from the view model is mapped to a UI model, reported to analytics when it differs
 * from the last one, and pushed into the enablement card. Taps on the card come back as card
 * events through onProcessed, which reports a toggle analytics event and passes the requested
 * value to the view model. Both app bar actions only navigate back.
 */
package com.galdenix.networktraffic.priority.ui.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import analytics.AnalyticsReporter
import cardevent.CardEvent
import com.galdenix.common.ui.core.base.BaseFragment as BaseViewStateFragment
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.networktraffic.priority.presentation.settings.MidaNoSettingsViewModel
import com.galdenix.networktraffic.priority.ui.settings.widget.MidaNoAwarenessEnablementCardView
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import enablementevent.MidaNoEnablementChangedEvent
import enablementmapper.NetworkTrafficPriorityEnablementUiModelMapper
import enablementmodel.MidaNoEnablementUiModel
import javax.inject.Inject
import priorityanalytics.MidaNoAnalyticsEvent
import priorityanalytics.MidaNoToggleAnalyticsEvent
import network.priority.view.MidaNoSettingsViewState as NetworkPrioritySettingsViewState
import network.priority.view.MidaNoSettingsViewState
import gateway.GatewayCommand

@AndroidEntryPoint
class MidaNoSettingsFragment : Hilt_MidaNoSettingsFragment<MidaNoSettingsViewState, GatewayCommand.EmptyCommand>() {

    /**
     * Resolved lazily through viewModels(), so this instance is scoped to the fragment and
     * survives configuration changes.
     */
    override val viewModel: MidaNoSettingsViewModel by viewModels()

    override val layoutId = R.layout.fragment_network_priority_settings

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var networkTrafficPriorityEnablementUiModelMapper: NetworkTrafficPriorityEnablementUiModelMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, so requireView() has a view to return. Save does
        // nothing beyond going back, because toggles are sent to the view model as soon as they
        // happen.
        requireView().findViewById<ActionAppBar>(R.id.network_traffic_priority_app_bar)
            .setOnActionListener(
                ActionBarListener(
                    onCloseListener = { viewModel.navigateBack() },
                    onSaveListener = { viewModel.navigateBack() }
                )
            )
    }

    // Last rendered state; analytics are reported only when it changes.
    private var currentUiState: MidaNoEnablementUiModel? = null

    override fun onViewStateChanged(viewState: MidaNoSettingsViewState) {
        // The mapping runs on every state, even when the card ends up showing the same content.
        val uiState = networkTrafficPriorityEnablementUiModelMapper.map(
            viewState.priorityEnablementState
        )
        // The first state after this fragment instance is created always differs from null, so it
        // is reported once. Because the field is not kept in the saved state, a recreated fragment
        // reports the current state again. For example, states enabled, enabled, disabled produce
        // Enabled once and then Disabled.
        if (currentUiState != uiState) {
            currentUiState = uiState
            when (uiState.isEnabled) {
                true -> analyticsReporter.report(MidaNoAnalyticsEvent.Enabled)
                false -> analyticsReporter.report(MidaNoAnalyticsEvent.Disabled)
            }
        }

        // The card is rebound on every state, not only when analytics fire, so it always reflects
        // the latest mapped model.
        requireView().findViewById<MidaNoAwarenessEnablementCardView>(
            R.id.network_traffic_priority_enablement_card_view
        ).setUp(uiState)
    }

    /**
     * Card events of any other type are ignored. A single user toggle can lead to two reports: the
     * toggle event here, and Enabled or Disabled in onViewStateChanged once the resulting state
     * arrives.
     */
    override fun onProcessed(event: CardEvent) {
        when (event) {
            is MidaNoEnablementChangedEvent -> {
                when (event.isEnabled) {
                    true -> analyticsReporter.report(MidaNoToggleAnalyticsEvent.Enabled)
                    false -> analyticsReporter.report(MidaNoToggleAnalyticsEvent.Disabled)
                }
                // Only the requested value is forwarded. The switch itself changes when a new view
                // state comes back and is bound to the card.
                viewModel.onNetworkTrafficPriorityEnablementChangeAction(event.isEnabled)
            }
        }
    }
}
