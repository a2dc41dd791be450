/*
 * Shows the PPPoE login and password settings and sends the user's edits and save or back actions
 * to the view model. Each new view state goes through the injected mapper, which sets the two row
 * subtitles and the app bar's save button and loading indicator. Dialog commands from the view
 * model either go to the write-configuration resolver or open an email or password input dialog.
 * The dialog returns the typed value to the view model. A child result under the Bluetooth pairing
 * key can move on to the done destination and is then passed to the shared pairing-failure
 * handler.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.pppoe

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.common.ui.alertdialog.EmailInputDialog
import com.galdenix.common.ui.alertdialog.PasswordInputDialog
import com.galdenix.common.ui.core.base.BaseFragment
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionAppBarListener
import com.galdenix.common.ui.settings.widget.SettingsItemView
import com.galdenix.node.onboarding.presentation.advancedconfiguration.WriteConfigurationState
import com.galdenix.node.onboarding.presentation.advancedconfiguration.pppoe.AdvancedConfigurationPppoeViewModel
import com.galdenix.node.onboarding.presentation.advancedconfiguration.pppoe.PppoeEvent
import com.galdenix.node.onboarding.ui.advancedconfiguration.WriteAdvancedNodeConfigurationDialogResolver as AdvancedNodeConfigurationDialogResolver
import com.galdenix.node.onboarding.ui.handleAdvancedOnboardingBluetoothPairingFailures
import com.plumewifi.plume.R
import contract.DialogCommand
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KFunction
import app.common.destination.DestinationMapper
import navigation.NavigationTarget.Done as ConfigurationAppliedDestination
import destinationmapper.AdvancedConfigurationDestinationMapper
import pppoe.AdvancedConfigurationPppoeViewState
import advanced.pppoe.AdvancedConfigurationPppoeMapper
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class AdvancedConfigurationPppoeFragment : Hilt_AdvancedConfigurationPppoeFragment<ViewState, ErrorState>() {

    override val layoutId: Int = R.layout.fragment_advanced_configuration_pppoe

    /**
     * Created lazily and scoped to this fragment, so it keeps its state across configuration
     * changes.
     */
    override val viewModel by viewModels<AdvancedConfigurationPppoeViewModel>()

    @Inject
    override lateinit var destinationMapper: AdvancedConfigurationDestinationMapper

    @Inject
    lateinit var advancedConfigurationPppoePresentationToUiMapper: AdvancedConfigurationPppoeMapper

    @Inject
    lateinit var writeAdvancedNodeConfigurationDialogResolver: AdvancedNodeConfigurationDialogResolver

    /**
     * Only results posted under this exact key reach onBluetoothPairingResult, so the key must
     * match the one the result is sent with.
     */
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit> = mapOf(
        "BLUETOOTH_PAIRING_REQUEST_CODE" to ::onBluetoothPairingResult,
    )

    /**
     * Looked up again on every access through requireView, so using it before the view exists or
     * after it is destroyed throws IllegalStateException.
     */
    val actionAppBar: ActionAppBar
        get() = requireView().findViewById(R.id.advance_configuration_pppoe_action_app_bar)

    override fun onDialogCommand(dialogCommand: ErrorState) {
        // Write-configuration states go to the resolver with this fragment as host, the two PPPoE
        // events open input dialogs, and any other command falls back to the base class.
        when (dialogCommand) {
            is WriteConfigurationState ->
                writeAdvancedNodeConfigurationDialogResolver.resolve(
                    dialogCommand,
                    this,
                )
            // Only a confirmed entry reaches onEmailChanged; cancelling sends nothing to the view
            // model.
            PppoeEvent.PppoeEventA.INSTANCE -> {
                EmailInputDialog(requireContext()).show(
                    R.string.advanced_configuration_change_email_dialog_title,
                    R.string.advanced_configuration_change_email_dialog_positive_button,
                    R.string.advanced_configuration_change_email_dialog_cancel_button,
                    { viewModel.onEmailChanged(it) },
                )
            }
            // Only a confirmed entry reaches onPasswordChanged, mirroring the email dialog.
            PppoeEvent.PppoeEventB.INSTANCE -> {
                PasswordInputDialog(requireContext()).show(
                    R.string.advanced_configuration_change_password_dialog_title,
                    R.string.advanced_configuration_change_password_dialog_positive_button,
                    R.string.advanced_configuration_change_password_dialog_cancel_button,
                    { viewModel.onPasswordChanged(it) },
                )
            }
            else -> super.onDialogCommand(dialogCommand)
        }
    }

    override fun onViewStateChanged(viewState: ViewState) {
        // Smart-casts the state, so any other ViewState type arriving here throws
        // ClassCastException.
        viewState as AdvancedConfigurationPppoeViewState
        val uiState = advancedConfigurationPppoePresentationToUiMapper.map(viewState)
        requireView().findViewById<SettingsItemView>(R.id.advanced_settings_pppoe_login_item_view).subtitle =
            uiState.username
        requireView().findViewById<SettingsItemView>(R.id.advanced_settings_pppoe_password_item_view).subtitle =
            uiState.password
        // Enabled and loading are set separately, so the button can be disabled and loading at the
        // same time if the mapped state says so.
        actionAppBar.setActionEnabled(uiState.isSaveButtonEnabled)
        actionAppBar.setActionInLoadingState(uiState.isProgressBarVisible)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ActionAppBarListener takes its callbacks by position: the first handles back and the
        // second handles save, so swapping them swaps the behaviour.
        actionAppBar.setOnActionListener(
            ActionAppBarListener(
                { viewModel.navigateBack() },
                { viewModel.onSaveAction() },
            ),
        )
        // Tapping a row only tells the view model; no dialog opens here, because dialogs open only
        // from onDialogCommand.
        requireView().findViewById<SettingsItemView>(R.id.advanced_settings_pppoe_login_item_view)
            .setOnClickListener {
                viewModel.onEmailInputButtonClicked()
            }
        requireView().findViewById<SettingsItemView>(R.id.advanced_settings_pppoe_password_item_view)
            .setOnClickListener {
                viewModel.onPasswordInputButtonClicked()
            }
    }

    private fun onBluetoothPairingResult(bundle: Bundle) {
        // getBoolean returns false when the key is absent, so navigation happens only when the
        // flag is present and true.
        if (bundle.getBoolean("CONFIGURATION_SUCCESSFULLY_APPLIED")) {
            viewModel.navigate(ConfigurationAppliedDestination)
        }
        // Runs on every result, including after a successful navigation, so the failure handler
        // must accept bundles that report success.
        handleAdvancedOnboardingBluetoothPairingFailures(bundle)
    }
}
