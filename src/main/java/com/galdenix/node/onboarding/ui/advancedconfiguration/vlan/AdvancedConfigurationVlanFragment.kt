/*
 * Edits a node's VLAN ID, fixed-IP and PPPoE settings and saves them through VlanViewModel. The
 * view model pushes VlanViewState into onViewStateChanged, which maps it to a UI model, caches
 * vlan, fixedIp and pppoe in fields, and refreshes the app bar and item views. Taps either open
 * the VLAN input dialog or navigate to the fixed-IP or PPPoE editor, after a confirmation when the
 * other service is already configured. Editor results come back as navigation results and are
 * mapped and forwarded to the view model. Save sends the cached values to the view model, and the
 * cached fields are written to and restored from the instance-state bundle.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.vlan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.galdenix.common.ui.contract.extension.getNavigationResult
import com.galdenix.common.ui.core.dialog.MaterialStaticDialog
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.common.ui.settings.widget.SettingsItemView
import com.galdenix.node.onboarding.presentation.advancedconfiguration.WriteConfigurationState
import com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.VlanDialogCommand
import com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.VlanPresentationDestination as VlanNavigation
import com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.VlanViewModel
import com.galdenix.node.onboarding.ui.advancedconfiguration.WriteAdvancedNodeConfigurationDialogResolver as AdvancedNodeConfigurationDialogResolver
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.model.VlanFixedIpUiModel
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.teldalia.model.TeldaLiaUiModel
import com.galdenix.node.onboarding.ui.handleAdvancedOnboardingBluetoothPairingFailures
import com.plumewifi.plume.R
import contract.DialogCommand
import advancedconfig.VlanFixedIpReverseMapper as VlanFixedIpUiToPresentationMapper
import javax.inject.Inject
import kotlin.reflect.KFunction
import vlan.pppoe.TeldaLiaUiToDataMapper as TeldaLiaUiToPresentationMapper
import vlan.navigation.VlanDestinationMapper
import vlanmapper.VlanConfigurationUiToPresentationMapper
import vlanmapper.VlanFixedIpAddressesMapper
import vlan.state.VlanViewState
import app.vlan.AdvancedConfigurationVlanMapper
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.WanVlanInputDialog as VlanInputDialog
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

/**
 * The generic arguments make onDialogCommand take ErrorState and onViewStateChanged take
 * ViewState, and each narrows them at runtime to the types this screen handles.
 */
class AdvancedConfigurationVlanFragment : Hilt_AdvancedConfigurationVlanFragment<ViewState, ErrorState>() {

    override val layoutId = R.layout.fragment_advanced_configuration_vlan
    override val viewModel by viewModels<VlanViewModel>()

    /**
     * Hilt fills these before the view exists, and each mapper converts between the UI models
     * cached here and the presentation models the view model accepts.
     */
    @Inject
    lateinit var advancedConfigurationVlanConfigurationUiToVlanPresentationMapper: VlanConfigurationUiToPresentationMapper

    @Inject
    lateinit var advancedConfigurationVlanPresentationToUiMapper: AdvancedConfigurationVlanMapper

    @Inject
    lateinit var advancedConfigurationVlanFixedIpPresentationToFixedIpAddressesMapper: VlanFixedIpAddressesMapper

    @Inject
    lateinit var vlanFixedIpUiToPresentationMapper: VlanFixedIpUiToPresentationMapper

    @Inject
    lateinit var teldaLiaUiToPresentationMapper: TeldaLiaUiToPresentationMapper

    @Inject
    lateinit var writeAdvancedNodeConfigurationDialogResolver: AdvancedNodeConfigurationDialogResolver

    @Inject
    override lateinit var destinationMapper: VlanDestinationMapper

    /**
     * A getter is required because the map is declared further down: an initializer here would run
     * first and capture null, while the getter reads the map only when the base class asks for it.
     */
    override val extraChildResultListeners get() = childFragmentManagerResultListeners

    /**
     * Each access looks the view up again with requireView, so these getters work only while the
     * view exists and throw outside that window.
     */
    private val actionAppBar: ActionAppBar get() = requireView().findViewById(R.id.advance_configuration_vlan_action_app_bar)
    private val fixedIpItemView: SettingsItemView get() = requireView().findViewById(R.id.advanced_configuration_vlan_fixed_ip_item_view)
    private val pppoeItemView: SettingsItemView get() = requireView().findViewById(R.id.advanced_configuration_vlan_pppoe_item_view)
    /**
     * These fields cache the last state from the view model; fixedIp and pppoe stay null until a
     * view state or a restored bundle supplies them.
     */
    private var vlan: String = defaultValue
    private var fixedIp: VlanFixedIpUiModel? = null
    private var pppoe: TeldaLiaUiModel? = null

    /**
     * Results posted under BLUETOOTH_PAIRING_REQUEST_CODE are routed to onBluetoothPairingResult.
     */
    private val childFragmentManagerResultListeners: Map<String, (Bundle) -> Unit> = mapOf(
        BLUETOOTH_PAIRING_REQUEST_CODE to ::onBluetoothPairingResult
    )

    private fun setupListeners() {
        // When fixedIp or pppoe is null, the save handler substitutes blank models, so the mapper
        // always receives both parts; blank fields also fail the isFixedIpConfigured and
        // isPppoeConfigured checks.
        actionAppBar.setOnActionListener(
            ActionBarListener(
                onCloseListener = { viewModel.navigateBack() },
                onSaveListener = {
                    val vlanConfiguration = VlanConfigurationUiToPresentationMapper.VlanConfigurationUiModel(
                        vlan = vlan,
                        fixedIp = fixedIp ?: VlanFixedIpUiModel(subnet = defaultValue, gateway = defaultValue, primaryDns = defaultValue, secondaryDns = defaultValue, ip = defaultValue),
                        pppoe = pppoe ?: TeldaLiaUiModel(username = defaultValue, password = defaultValue)
                    )
                    viewModel.onSaveAction(
                        advancedConfigurationVlanConfigurationUiToVlanPresentationMapper.map(vlanConfiguration)
                    )
                }
            )
        )

        requireView().findViewById<SettingsItemView>(R.id.advanced_configuration_vlan_item_view).setOnClickListener {
            // The VLAN row goes through onDialogCommand with the A command, so the row and the
            // view model open the dialog by the same path.
            onDialogCommand(VlanDialogCommand.VlanDialogCommandA.INSTANCE)
        }

        pppoeItemView.setOnClickListener { onPppoeChangeRequested() }
        fixedIpItemView.setOnClickListener { onFixedIpChangeRequested() }
    }

    override fun onDialogCommand(dialogCommand: ErrorState) {
        // The when has no else branch, so any other ErrorState is ignored.
        when (dialogCommand) {
            is WriteConfigurationState -> writeAdvancedNodeConfigurationDialogResolver.resolve(
                dialogCommand,
                this@AdvancedConfigurationVlanFragment
            )

            // The dialog is pre-filled with the cached vlan, and a confirmed value goes to the
            // view model instead of the field; the field changes only when the next view state
            // arrives.
            VlanDialogCommand.VlanDialogCommandA.INSTANCE -> {
                VlanInputDialog(requireContext()).show(
                    title = R.string.advanced_configuration_wan_vlan_dialog_title,
                    positiveButton = R.string.advanced_configuration_wan_vlan_dialog_positive_button,
                    negativeButton = R.string.advanced_configuration_wan_vlan_dialog_cancel_button,
                    onPositiveButtonClick = { vlan -> viewModel.onSetVlanValue(vlan) },
                    currentValue = vlan,
                )
            }
        }
    }

    override fun onViewStateChanged(viewState: ViewState) {
        // A ViewState of any other type makes this cast throw ClassCastException.
        viewState as VlanViewState
        val resolvedVlanUiModel = advancedConfigurationVlanPresentationToUiMapper.map(viewState)
        // The fields are updated before the views, so the click handlers and save always act on
        // the latest state.
        vlan = resolvedVlanUiModel.vlan
        fixedIp = resolvedVlanUiModel.fixedIp
        pppoe = resolvedVlanUiModel.pppoe
        actionAppBar.setActionEnabled(resolvedVlanUiModel.isSaveButtonEnabled)
        actionAppBar.setActionInLoadingState(resolvedVlanUiModel.isProgressBarVisible)
        requireView().findViewById<SettingsItemView>(R.id.advanced_configuration_vlan_item_view).subtitle = resolvedVlanUiModel.vlan
        val resolvedFixedIp = resolvedVlanUiModel.fixedIp
        fixedIpItemView.subtitle = advancedConfigurationVlanFixedIpPresentationToFixedIpAddressesMapper.map(resolvedFixedIp)
        // The check mark needs ip, subnet, gateway and primary DNS; secondary DNS may be blank.
        fixedIpItemView.setChecked(isFixedIpConfigured(resolvedFixedIp))
        val resolvedPppoe = resolvedVlanUiModel.pppoe
        // The PPPoE row shows only the username, never the password.
        pppoeItemView.subtitle = resolvedPppoe.username
        pppoeItemView.setChecked(isPppoeConfigured(resolvedPppoe))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only non-null models are stored, and a missing key reads back as null when onViewCreated
        // restores state.
        super.onSaveInstanceState(outState)
        outState.putString(vlanViewStateVlanKey, vlan)
        fixedIp?.let { outState.putParcelable(vlanViewStateFixedIpKey, it) }
        pppoe?.let { outState.putParcelable(vlanViewStatePppoeKey, it) }
    }

    // A configured fixed IP is replaced by PPPoE, so the user confirms first.
    private fun onPppoeChangeRequested() {
        if (isFixedIpConfigured(fixedIp)) {
            showVlanConfigurationConfirmationDialog(
                serviceName = getString(R.string.advanced_configuration_vlan_change_service_dialog_fixed_ip),
                onConfirm = ::handlePppoeConfigurations
            )
        } else {
            handlePppoeConfigurations()
        }
    }

    // A configured PPPoE is replaced by a fixed IP, so the user confirms first.
    private fun onFixedIpChangeRequested() {
        if (isPppoeConfigured(pppoe)) {
            showVlanConfigurationConfirmationDialog(
                serviceName = getString(R.string.advanced_configuration_vlan_change_service_dialog_pppoe),
                onConfirm = ::handleFixedIpConfigurations,
            )
        } else {
            handleFixedIpConfigurations()
        }
    }

    private fun isFixedIpConfigured(
        fixedIp: VlanFixedIpUiModel?
    ) = fixedIp != null && fixedIp.ip.isNotBlank() && fixedIp.subnet.isNotBlank() && fixedIp.gateway.isNotBlank() && fixedIp.primaryDns.isNotBlank()

    /**
     * Both username and password must be non-blank, so a username alone does not count as
     * configured.
     */
    private fun isPppoeConfigured(
        pppoe: TeldaLiaUiModel?
    ) = pppoe != null && pppoe.username.isNotBlank() && pppoe.password.isNotBlank()

    /**
     * The dialog is hosted in childFragmentManager under a fixed tag. Only the positive result
     * calls onConfirm, so cancelling leaves both configurations as they are.
     */
    private fun showVlanConfigurationConfirmationDialog(
        serviceName: String,
        onConfirm: () -> Unit
    ) {
        val title = getString(R.string.advanced_configuration_vlan_change_service_dialog_title)
        val message = getString(R.string.advanced_configuration_vlan_change_service_dialog_message, serviceName)
        val neutralText = getString(R.string.advanced_configuration_vlan_change_service_dialog_cancel)
        val positiveText = getString(R.string.advanced_configuration_vlan_change_service_dialog_confirm)
        val alertDialog = MaterialStaticDialog.Factory.newInstance(
            requestCode = ON_VLAN_CONFIGURATION_CHANGE_ACTION_REQUEST_CODE,
            titleText = title,
            descriptionText = message,
            cancelActionText = neutralText,
            positiveActionText = positiveText,
            dialogPositiveResult = ON_VLAN_CONFIGURATION_CHANGE_ACTION_POSITIVE_RESULT,
        )
        // The callback is attached to the instance after creation and before show, so it is set
        // whenever the dialog can be clicked.
        alertDialog.onButtonClick = { action ->
            if (action == ON_VLAN_CONFIGURATION_CHANGE_ACTION_POSITIVE_RESULT) {
                onConfirm()
            }
        }
        alertDialog.show(childFragmentManager, ON_VLAN_CONFIGURATION_CHANGE_ACTION_TAG)
    }

    /**
     * On success this navigates to VlanSuccess, and the shared failure handler then runs on the
     * same bundle in every case.
     */
    private fun onBluetoothPairingResult(bundle: Bundle) {
        if (bundle.getBoolean(CONFIGURATION_SUCCESSFULLY_APPLIED)) {
            viewModel.navigate(VlanNavigation.VlanSuccess)
        }
        handleAdvancedOnboardingBluetoothPairingFailures(bundle)
    }

    private fun handleFixedIpConfigurations() {
        // An existing configuration opens the editor pre-filled with it, and otherwise an empty
        // editor opens. The local copy is needed because Kotlin cannot smart-cast a mutable
        // property.
        if (isFixedIpConfigured(fixedIp)) {
            val fixedIpVal = fixedIp ?: return
            viewModel.navigate(VlanNavigation.EditVlanFixedIp(vlanFixedIpUiToPresentationMapper.map(fixedIpVal)))
        } else {
            viewModel.navigate(VlanNavigation.NewVlanFixedIp)
        }
    }

    private fun handlePppoeConfigurations() {
        // Mirrors handleFixedIpConfigurations: a configured PPPoE opens the editor pre-filled, and
        // otherwise the new-entry screen opens.
        if (isPppoeConfigured(pppoe)) {
            val pppoeVal = pppoe ?: return
            viewModel.navigate(VlanNavigation.EditTeldaLia(teldaLiaUiToPresentationMapper.map(pppoeVal)))
        } else {
            viewModel.navigate(VlanNavigation.NewTeldaLia)
        }
    }

    /**
     * The editor's result is mapped and sent to the view model, and the cached field follows on
     * the next view state.
     */
    private fun handleFixedIpResult(result: VlanFixedIpUiModel) {
        viewModel.onSetFixedIpValue(
            vlanFixedIpUiToPresentationMapper.map(result)
        )
        val setResult: VlanFixedIpUiModel? = findNavController().previousBackStackEntry?.savedStateHandle?.get(VLAN_FIXED_IP_RESULT)
    }

    /**
     * Mirrors handleFixedIpResult for the PPPoE editor's result.
     */
    private fun handlePPPoEResult(result: TeldaLiaUiModel) {
        viewModel.onSetPppoeValue(
            teldaLiaUiToPresentationMapper.map(result)
        )
        val setResult: TeldaLiaUiModel? = findNavController().previousBackStackEntry?.savedStateHandle?.get(ADVANCED_CONFIGURATION_VLAN_PPPOE_RESULT)
    }

    companion object {
        /**
         * Used for every unset text field, so an unset value shows as blank and counts as not
         * configured.
         */
        private const val defaultValue = ""
        /**
         * These keys hold the cached values in the instance-state bundle and must match between
         * onSaveInstanceState and onViewCreated.
         */
        private const val vlanViewStateVlanKey = "VlanValue"
        private const val vlanViewStateFixedIpKey = "VlanFixedIpValue"
        private const val vlanViewStatePppoeKey = "TeldaLiaValue"
        /**
         * The result keys must match the keys the fixed-IP and PPPoE editors post their results
         * under.
         */
        private const val VLAN_FIXED_IP_RESULT = "VlanFixedIpResult"
        private const val ADVANCED_CONFIGURATION_VLAN_PPPOE_RESULT = "ADVANCED_CONFIGURATION_VLAN_PPPOE_RESULT"
        private const val BLUETOOTH_PAIRING_REQUEST_CODE = "BLUETOOTH_PAIRING_REQUEST_CODE"
        private const val CONFIGURATION_SUCCESSFULLY_APPLIED = "CONFIGURATION_SUCCESSFULLY_APPLIED"
        private const val ON_VLAN_CONFIGURATION_CHANGE_ACTION_REQUEST_CODE = "ON_VLAN_CONFIGURATION_CHANGE_ACTION_REQUEST_CODE"
        private const val ON_VLAN_CONFIGURATION_CHANGE_ACTION_POSITIVE_RESULT = "ON_VLAN_CONFIGURATION_CHANGE_ACTION_POSITIVE_RESULT"
        private const val ON_VLAN_CONFIGURATION_CHANGE_ACTION_TAG = "ON_VLAN_CONFIGURATION_CHANGE_ACTION_TAG"
    }

    /**
     * Cached values are restored before the listeners and result handlers are registered, so early
     * clicks or results see them, and the next view state overwrites them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vlan = savedInstanceState?.getString(vlanViewStateVlanKey) ?: defaultValue
        fixedIp = savedInstanceState?.getParcelable(vlanViewStateFixedIpKey)
        pppoe = savedInstanceState?.getParcelable(vlanViewStatePppoeKey)
        setupListeners()
        // A fixed-IP result goes to handleFixedIpResult and a PPPoE result to handlePPPoEResult.
        getNavigationResult<VlanFixedIpUiModel>(VLAN_FIXED_IP_RESULT, ::handleFixedIpResult)
        getNavigationResult<TeldaLiaUiModel>(ADVANCED_CONFIGURATION_VLAN_PPPOE_RESULT, ::handlePPPoEResult)
    }
}
