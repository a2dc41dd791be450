/*
 * Shows the advanced configuration menu and turns its taps into navigation requests. The layout
 * id, the view model and the injected destination mapper reach the base fragment through
 * overrides. onViewCreated only binds click handlers, and each handler calls one navigation method
 * on the view model.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration

import advancedconfiguration.navigation.AdvancedConfigurationDestinationMapper2
import seldafen.SeldaFenConfigurationViewState as SeldaFenConfigurationState
import app.valranor.contract.ErrorState
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.node.onboarding.presentation.advancedconfiguration.SeldaFenConfigurationViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.valranor.contract.ViewState

@AndroidEntryPoint
class SeldaFenConfigurationFragment : Hilt_SeldaFenConfigurationFragment<ViewState, ErrorState>() {

    override val layoutId: Int = R.layout.fragment_advanced_setup_configuration

    /**
     * The view model is created lazily on first access and scoped to this fragment, so it survives
     * configuration changes.
     */
    override val viewModel: SeldaFenConfigurationViewModel by viewModels()

    @Inject
    override lateinit var destinationMapper: AdvancedConfigurationDestinationMapper2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base setup runs first. requireView() below returns this same view, which exists only
        // between onCreateView and onDestroyView.
        super.onViewCreated(view, savedInstanceState)
        // Any action from the app bar leads back.
        requireView().findViewById<ActionAppBar>(R.id.advance_configuration_action_app_bar).setOnActionListener(
            ActionBarListener {
                viewModel.navigateBack()
            }
        )
        requireView().findViewById<View>(R.id.advanced_settings_fixed_ip_item_view).setOnClickListener {
            viewModel.navigateToReserveIpAddress()
        }
        requireView().findViewById<View>(R.id.advanced_settings_pppoe_item_view).setOnClickListener {
            viewModel.navigateToPPPoESettings()
        }
        requireView().findViewById<View>(R.id.advanced_settings_vlan_item_view).setOnClickListener {
            viewModel.navigateToVlanConfiguration()
        }
    }
}
