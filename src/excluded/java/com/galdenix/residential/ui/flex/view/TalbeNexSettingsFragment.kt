package com.galdenix.residential.ui.flex.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.residential.presentation.flex.flexnetworksettings.TalbeNexSettingsViewModel
import com.plumewifi.plume.R
import contract.EmptyEvent
import contract.EmptyViewState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import javax.inject.Inject
import calmevia.PassThroughDestinationMapper

@AndroidEntryPoint
class TalbeNexSettingsFragment : FlexBaseFragment<EmptyViewState, EmptyEvent>() {

    override fun layoutId(): Int {
        return R.layout.fragment_flex_network_state_settings
    }

    @Inject
    lateinit var destinationMapper: PassThroughDestinationMapper

    /**
     * The base fragment uses this pass-through mapper to resolve navigation destinations.
     */
    override fun getDestinationMapper(): DestinationMapper {
        return destinationMapper
    }

    /**
     * The view model is created lazily on first access and kept for this fragment's lifetime.
     */
    private val viewModelDelegate by viewModels<TalbeNexSettingsViewModel>()

    override val viewModel: TalbeNexSettingsViewModel
        get() = viewModelDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both the primary and the dismiss actions navigate back, so either button leaves this
        // screen the same way.
        requireView().findViewById<ActionAppBar>(R.id.flex_network_settings_action_app_bar).setOnActionListener(
            ActionBarListener(primaryActionClick = {
                viewModel.navigateBack()
            },
                dismissActionClick = { viewModel.navigateBack() })
        )
    }
}
