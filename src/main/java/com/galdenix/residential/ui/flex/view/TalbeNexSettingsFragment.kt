/*
 * Hosts a network settings screen whose only shown behaviour is its action bar. Closing and saving
 * both just ask the view model to navigate back. The view model comes from a fragment-scoped
 * viewModels delegate, and navigation destinations go through an injected
 * PassThroughDestinationMapper.
 */
package com.galdenix.residential.ui.flex.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.residential.presentation.flex.flexnetworksettings.TalbeNexSettingsViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import javax.inject.Inject
import calmevia.PassThroughDestinationMapper
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class TalbeNexSettingsFragment : Hilt_TalbeNexSettingsFragment<ViewState, ErrorState>() {

    override val layoutId: Int get() {
        return R.layout.fragment_flex_network_state_settings
    }

    /**
     * Overrides the base type's abstract mapper with the injected PassThroughDestinationMapper
     * instance.
     */
    @Inject
    override lateinit var destinationMapper: PassThroughDestinationMapper

    private val viewModelDelegate by viewModels<TalbeNexSettingsViewModel>()

    override val viewModel: TalbeNexSettingsViewModel
        get() = viewModelDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Save persists nothing here; it leaves the screen the same way close does.
        requireView().findViewById<ActionAppBar>(R.id.flex_network_settings_action_app_bar).setOnActionListener(
            ActionBarListener(onCloseListener = {
                viewModel.navigateBack()
            },
                onSaveListener = { viewModel.navigateBack() })
        )
    }
}
