/*
 * Shows the list of Home Assistant integrations and routes a tap on one to either its details
 * screen or its connect screen. The injected adapter feeds the RecyclerView, and each new view
 * state is mapped item by item from presentation to UI models and submitted to it. A tapped item
 * goes the other way: it is mapped back to a presentation state, and that state decides which
 * destination the view model navigates to.
 */
package com.galdenix.command.ui.homeassistant.integrationlist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.command.presentation.homeassistant.integrationslist.HomeAssistantIntegrationListViewModel
import com.galdenix.command.ui.homeassistant.integrationlist.adapter.HomeAssistantIntegrationListAdapter
import com.galdenix.common.ui.core.base.BaseFragment as BaseMviFragment
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import navigation3.HomeAssistantIntegrationDestinationMapper as HomeAssistantIntegrationListDestinationMapper
import homeassistant.mapping.HomeAssistantApplicationReverseMapper as HomeAssistantApplicationUiToPresentationMapper
import homeassistant.mapping.HomeAssistantIntegrationMapper as HomeAssistantIntegrationPresentationToUiMapper
import app.homeassistant3.HomeAssistantPresentationState
import integrationpresentation.HomeAssistantIntegrationConnectDestination
import homeassistant.integration.HomeAssistantIntegration as HomeAssistantIntegrationDetailsDestination
import homeassistant.integration.HomeAssistantIntegrationListViewState
import javax.inject.Inject
import clicks.FragmentClickListener
import app.valranor.contract.ErrorState

@AndroidEntryPoint
internal class HomeAssistantIntegrationListFragment : Hilt_HomeAssistantIntegrationListFragment<HomeAssistantIntegrationListViewState, ErrorState>() {

    override val layoutId = R.layout.fragment_home_assistant_integration_list

    override val viewModel: HomeAssistantIntegrationListViewModel by viewModels()

    @Inject
    override lateinit var destinationMapper: HomeAssistantIntegrationListDestinationMapper

    /**
     * Injected, so one adapter instance serves this fragment object; its click callback is
     * assigned in onViewCreated.
     */
    @Inject
    lateinit var homeAssistantIntegrationListAdapter: HomeAssistantIntegrationListAdapter

    @Inject
    lateinit var homeAssistantIntegrationPresentationToUiMapper: HomeAssistantIntegrationPresentationToUiMapper

    @Inject
    lateinit var homeAssistantApplicationUiToPresentationMapper: HomeAssistantApplicationUiToPresentationMapper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cancel button's listener is built from this fragment and the number 0.
        requireView().findViewById<View>(R.id.home_assistant_integrations_list_cancel)
            .setOnClickListener(FragmentClickListener(this, 0))
        // The callback is set before the adapter is attached to the RecyclerView, so rows route
        // taps from their first bind. An Active state goes to the details destination, and an
        // Inactive state goes to the connect destination.
        homeAssistantIntegrationListAdapter.onHomeAssistantIntegrationClicked = { application ->
            when (homeAssistantApplicationUiToPresentationMapper.toPresentation(application)) {
                HomeAssistantPresentationState.ActivePresentationState -> {
                    viewModel.navigate(HomeAssistantIntegrationDetailsDestination)
                }

                HomeAssistantPresentationState.InactivePresentationState -> {
                    viewModel.navigate(HomeAssistantIntegrationConnectDestination)
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.home_assistant_integrations_list).adapter =
            homeAssistantIntegrationListAdapter
    }

    override fun onViewStateChanged(viewState: HomeAssistantIntegrationListViewState) {
        // Each view state replaces the whole list: every integration is mapped by the
        // presentation-to-UI mapper, in order, and the result is passed to submitList.
        homeAssistantIntegrationListAdapter.submitList(
            viewState.homeAssistantIntegrations.map(homeAssistantIntegrationPresentationToUiMapper::map)
        )
    }
}
