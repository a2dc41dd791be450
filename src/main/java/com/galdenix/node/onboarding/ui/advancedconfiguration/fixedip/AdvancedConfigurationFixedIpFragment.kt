/*
 * Shows an editable fixed-IP configuration with five values: static IP, subnet, gateway, primary
 * DNS and secondary DNS. Each row is redrawn from the view model's state after a mapper turns it
 * into a UI model. Tapping a row asks the view model to navigate to that field's editor, and the
 * edited value comes back as a navigation result that is merged into the current fields. Save and
 * close actions on the app bar go to the view model. Write-configuration dialogs and the Bluetooth
 * pairing result are routed to their own handlers.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.valranor.contract.ErrorState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import destinationmapper.AdvancedConfigurationDestinationMapper
import com.galdenix.common.ui.contract.extension.getNavigationResult
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.common.ui.settings.widget.SettingsItemView
import com.galdenix.node.onboarding.presentation.advancedconfiguration.WriteConfigurationState
import com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.AdvancedConfigurationFixedIpViewModel
import com.galdenix.node.onboarding.ui.advancedconfiguration.WriteAdvancedNodeConfigurationDialogResolver as AdvancedNodeConfigurationDialogResolver
import com.galdenix.node.onboarding.ui.advancedconfiguration.common.IpFieldNavigationArgument
import com.galdenix.node.onboarding.ui.handleAdvancedOnboardingBluetoothPairingFailures
import com.plumewifi.plume.R
import com.plumewifi.plume.R.id as ViewIds
import javax.inject.Inject
import navigation.NavigationTarget
import app.ui.navigation2.AdvancedConfigurationFixedIpMapper as AdvancedConfigurationFixedIpPresentationToUiMapper
import app.advancedconfig.AdvancedConfigurationFixedIpViewState
import kotlin.reflect.KFunction
import app.valranor.contract.ViewState

@AndroidEntryPoint
class AdvancedConfigurationFixedIpFragment : Hilt_AdvancedConfigurationFixedIpFragment<ViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: AdvancedConfigurationDestinationMapper
    @Inject
    lateinit var advancedConfigurationFixedIpPresentationToUiMapper: AdvancedConfigurationFixedIpPresentationToUiMapper
    @Inject
    lateinit var writeAdvancedNodeConfigurationDialogResolver: AdvancedNodeConfigurationDialogResolver

    /**
     * The view model is created lazily and scoped to this fragment, so it is only read through the
     * viewModel getter below.
     */
    private val viewModelDelegate = viewModels<AdvancedConfigurationFixedIpViewModel>()
    private val layoutIdRes: Int = R.layout.fragment_advanced_configuration_fixed_ip
    /**
     * The view is looked up again on every access, and requireView throws if there is no view, so
     * this only works between onViewCreated and the view's destruction.
     */
    private val actionAppBar: ActionAppBar get() = requireView().findViewById(ViewIds.advance_configuration_fixed_ip_action_app_bar)
    /**
     * Each key is a result request code, mapped to the method that consumes that result's bundle.
     */
    private val resultListeners: Map<String, (Bundle) -> Unit> = mapOf(
        "BLUETOOTH_PAIRING_REQUEST_CODE" to ::onBluetoothPairingResult
    )

    override val viewModel: AdvancedConfigurationFixedIpViewModel get() = viewModelDelegate.value

    override val extraChildResultListeners: Map<String, (Bundle) -> Unit> get() = resultListeners

    override val layoutId: Int get() = layoutIdRes


    override fun onViewStateChanged(viewState: ViewState) {
        // The cast throws a ClassCastException if the view model emits any other ViewState type,
        // so this screen expects only this state.
        viewState as AdvancedConfigurationFixedIpViewState
        // All displayed values come from the mapped UI model rather than the raw state.
        val uiModel = advancedConfigurationFixedIpPresentationToUiMapper.map(viewState)

        requireView().findViewById<SettingsItemView>(ViewIds.advanced_settings_static_ip_item_view)
            .subtitle = uiModel.staticIp
        requireView().findViewById<SettingsItemView>(ViewIds.advanced_settings_subnet_item_view)
            .subtitle = uiModel.subnet
        requireView().findViewById<SettingsItemView>(ViewIds.advanced_settings_gateway_item_view)
            .subtitle = uiModel.gateway
        requireView().findViewById<SettingsItemView>(ViewIds.advanced_settings_primary_dns)
            .subtitle = uiModel.primaryDns
        requireView().findViewById<SettingsItemView>(ViewIds.advanced_settings_secondary_dns)
            .subtitle = uiModel.secondaryDns

        // The save action's enabled flag and its loading spinner are set separately, so the UI
        // model must set both.
        actionAppBar.setActionEnabled(uiModel.isSaveActionEnabled)
        actionAppBar.setActionInLoadingState(uiModel.isProgressBarVisible)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Close only asks the view model to go back, and save only starts the view model's save.
        // Neither touches the fields here.
        actionAppBar.setOnActionListener(
            ActionBarListener(
                onCloseListener = {
                    viewModel.navigateBack()
                },
                onSaveListener = {
                    viewModel.onSaveAction()
                }
            )
        )

        // Each row opens the editor for a single field by passing its own NavigationTarget to the
        // view model.
        requireView().findViewById<SettingsItemView>(ViewIds.advanced_settings_static_ip_item_view)
            .setOnClickListener {
                viewModel.navigate(NavigationTarget.StaticIp)
            }
        requireView().findViewById<SettingsItemView>(ViewIds.advanced_settings_subnet_item_view)
            .setOnClickListener {
                viewModel.navigate(NavigationTarget.Subnet)
            }
        requireView().findViewById<SettingsItemView>(ViewIds.advanced_settings_gateway_item_view)
            .setOnClickListener {
                viewModel.navigate(NavigationTarget.Gateway)
            }

        requireView().findViewById<SettingsItemView>(ViewIds.advanced_settings_primary_dns)
            .setOnClickListener {
                viewModel.navigate(NavigationTarget.PrimaryDns)
            }

        requireView().findViewById<SettingsItemView>(ViewIds.advanced_settings_secondary_dns)
            .setOnClickListener {
                viewModel.navigate(NavigationTarget.SecondaryDns)
            }

        // Each result callback is registered under the argument's name. It copies the current
        // state's fields with only the returned field replaced, so the other four keep their
        // values. For example, a returned subnet string changes only subnet before
        // updateConfiguration is called.
        getNavigationResult(IpFieldNavigationArgument.StaticIpNavigationArgument.name) { ipAddress: String ->
            viewModel.updateConfiguration(
                viewModel.currentViewState<AdvancedConfigurationFixedIpViewState>().fields.copy(
                    staticIp = ipAddress
                )
            )
        }
        getNavigationResult(IpFieldNavigationArgument.SubnetNavigationArgument.name) { subnet: String ->
            viewModel.updateConfiguration(
                viewModel.currentViewState<AdvancedConfigurationFixedIpViewState>().fields.copy(
                    subnet = subnet
                )
            )
        }

        getNavigationResult(IpFieldNavigationArgument.GatewayNavigationArgument.name) { gateway: String ->
            viewModel.updateConfiguration(
                viewModel.currentViewState<AdvancedConfigurationFixedIpViewState>().fields.copy(
                    gateway = gateway
                )
            )
        }

        getNavigationResult(IpFieldNavigationArgument.PrimaryDnsNavigationArgument.name) { primaryDns: String ->
            viewModel.updateConfiguration(
                viewModel.currentViewState<AdvancedConfigurationFixedIpViewState>().fields.copy(
                    primaryDns = primaryDns
                )
            )
        }

        getNavigationResult(IpFieldNavigationArgument.SecondaryDnsNavigationArgument.name) { secondaryDns: String ->
            viewModel.updateConfiguration(
                viewModel.currentViewState<AdvancedConfigurationFixedIpViewState>().fields.copy(
                    secondaryDns = secondaryDns
                )
            )
        }
    }

    /**
     * Only WriteConfigurationState is sent to the resolver, with this fragment as its host. Every
     * other error state falls back to the base handling.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            is WriteConfigurationState -> writeAdvancedNodeConfigurationDialogResolver.resolve(
                dialogCommand,
                this
            )
            else -> super.onDialogCommand(dialogCommand)
        }
    }

    // Leaves the flow once the configuration was applied, then lets the shared handler deal with pairing failures.
    private fun onBluetoothPairingResult(bundle: Bundle) {
        // Bundle.getBoolean returns false when the key is missing, so a bundle without this flag
        // never triggers navigation to Done.
        val success = bundle.getBoolean("CONFIGURATION_SUCCESSFULLY_APPLIED")
        if (success) {
            viewModel.navigate(NavigationTarget.Done)
        }
        // This runs whether or not the configuration succeeded, so the shared handler sees every
        // pairing result bundle.
        handleAdvancedOnboardingBluetoothPairingFailures(bundle)
    }
}
