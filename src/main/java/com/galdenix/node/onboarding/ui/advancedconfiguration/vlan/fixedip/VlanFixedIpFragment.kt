/*
 * Lets the user edit a VLAN fixed IP configuration of ip, subnet, gateway, primary DNS and
 * secondary DNS, each shown as a settings row whose click sends a view model action carrying the
 * current model. Each edited value comes back as a string navigation result keyed by an
 * IpFieldNavigationArgument name. It is merged by copying the current model and passing the copy
 * to showVlanFixedIp, which refreshes the rows and the save button state. Save maps the model to
 * the presentation type, notifies the view model with SubmitVlanFixedIpConfiguration and navigates
 * back. The edited model survives recreation through the instance state bundle.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.contract.extension.getNavigationResult
import com.galdenix.common.ui.contract.extension.setNavigationResult
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.common.ui.settings.widget.SettingsItemView
import com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.fixedip.VlanFixedIpAction
import com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.fixedip.VlanFixedIpViewModel
import com.galdenix.node.onboarding.ui.advancedconfiguration.common.IpFieldNavigationArgument
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.model.VlanFixedIpUiModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import onboarding.clicks.VlanFixedIpFragmentArgs
import advancedconfig.IpFieldDestinationMapper
import advancedconfig.VlanFixedIpMapper as VlanFixedIpPresentationToUiMapper
import advancedconfig.VlanFixedIpReverseMapper as VlanFixedIpUiToPresentationMapper
import javax.inject.Inject
import beldaria.SubmitVlanFixedIpConfiguration
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class VlanFixedIpFragment : Hilt_VlanFixedIpFragment<ViewState, ErrorState>() {

    /**
     * Overrides a base-class member, so the base type reads it; Hilt fills it during injection,
     * before onViewCreated runs.
     */
    @Inject
    override lateinit var destinationMapper: IpFieldDestinationMapper

    /**
     * Used only in onDialogCommand, turning a submitted presentation configuration back into the
     * UI model.
     */
    @Inject
    lateinit var vlanFixedIpPresentationToUiMapper: VlanFixedIpPresentationToUiMapper

    /**
     * Used only by the save listener, in the direction opposite to the mapper above.
     */
    @Inject
    lateinit var vlanFixedIpUiToPresentationMapper: VlanFixedIpUiToPresentationMapper

    override val layoutId = R.layout.fragment_vlan_fixed_ip
    override val viewModel: VlanFixedIpViewModel by viewModels()

    private val args: VlanFixedIpFragmentArgs by navArgs()
    /**
     * Baseline the edits are compared against to enable saving; lateinit, so it must be assigned
     * before the first showVlanFixedIp call.
     */
    private lateinit var oldVlanFixedIp: VlanFixedIpUiModel
    /**
     * Null only until the first showVlanFixedIp call; it is the single value shown in the rows,
     * submitted on save and written to the bundle.
     */
    private var currentVlanFixedIp: VlanFixedIpUiModel? = null

    /**
     * Only SubmitVlanFixedIpConfiguration is handled; any other ErrorState falls through the when
     * and is ignored.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            is SubmitVlanFixedIpConfiguration -> {
                setNavigationResult(
                    VLAN_FIXED_IP_RESULT,
                    vlanFixedIpPresentationToUiMapper.map(dialogCommand.fixedIpConfiguration)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no argument the baseline is all blank, so saving stays disabled until the required
        // fields are filled in.
        oldVlanFixedIp = args.vlanFixedIp ?: VlanFixedIpUiModel(
            ip = "",
            subnet = "",
            gateway = "",
            primaryDns = "",
            secondaryDns = ""
        )

        // A restored bundle value takes priority over the argument, while the baseline still comes
        // from the argument, so a restored edited model keeps save enabled.
        showVlanFixedIp(savedInstanceState?.getParcelable(VLAN_FIXED_IP_VALUE) ?: oldVlanFixedIp)

        requireView().findViewById<ActionAppBar>(R.id.vlan_fixed_ip_action_app_bar)
            .setOnActionListener(
                ActionBarListener(
                    onCloseListener = {
                        viewModel.navigateBack()
                    },
                    onSaveListener = {
                        currentVlanFixedIp?.let {
                            // Nothing happens when no model is shown yet; otherwise notify is
                            // called before navigateBack, so the submission is sent while this
                            // screen is still current.
                            val vlanFixedIpConfiguration =
                                vlanFixedIpUiToPresentationMapper.map(it)
                            viewModel.notify(
                                SubmitVlanFixedIpConfiguration(
                                    vlanFixedIpConfiguration
                                )
                            )
                            viewModel.navigateBack()
                        }
                    }
                )
            )

        // Runs after showVlanFixedIp has set currentVlanFixedIp, so the block always executes
        // here. Each listener reads the current model when clicked, so fields edited later are
        // included in what is passed to the next navigation action.
        currentVlanFixedIp?.also { vlanFixedIp ->
            requireView().findViewById<SettingsItemView>(R.id.vlan_ip_item_view)
                .setOnClickListener {
                    viewModel.sendAction(
                        VlanFixedIpAction.NavigateToStaticIp(
                            currentVlanFixedIp ?: vlanFixedIp
                        )
                    )
                }

            requireView().findViewById<SettingsItemView>(R.id.vlan_subnet_item_view)
                .setOnClickListener {
                    viewModel.sendAction(
                        VlanFixedIpAction.NavigateToSubnet(
                            currentVlanFixedIp ?: vlanFixedIp
                        )
                    )
                }

            requireView().findViewById<SettingsItemView>(R.id.vlan_gateway_item_view)
                .setOnClickListener {
                    viewModel.sendAction(
                        VlanFixedIpAction.NavigateToGateway(
                            currentVlanFixedIp ?: vlanFixedIp
                        )
                    )
                }

            requireView().findViewById<SettingsItemView>(R.id.vlan_primary_dns)
                .setOnClickListener {
                    viewModel.sendAction(
                        VlanFixedIpAction.NavigateToPrimaryDns(
                            currentVlanFixedIp ?: vlanFixedIp
                        )
                    )
                }

            requireView().findViewById<SettingsItemView>(R.id.vlan_secondary_dns)
                .setOnClickListener {
                    viewModel.sendAction(
                        VlanFixedIpAction.NavigateToSecondaryDns(
                            currentVlanFixedIp ?: vlanFixedIp
                        )
                    )
                }
        }

        getNavigationResult<String>(
            IpFieldNavigationArgument.StaticIpNavigationArgument.name
        ) { ipAddress ->
            currentVlanFixedIp?.let { vlanFixedIp ->
                showVlanFixedIp(vlanFixedIp.copy(ip = ipAddress))
            }
        }

        getNavigationResult<String>(
            IpFieldNavigationArgument.SubnetNavigationArgument.name
        ) { subnet ->
            currentVlanFixedIp?.let { vlanFixedIp ->
                showVlanFixedIp(vlanFixedIp.copy(subnet = subnet))
            }
        }

        getNavigationResult<String>(
            IpFieldNavigationArgument.GatewayNavigationArgument.name
        ) { gateway ->
            currentVlanFixedIp?.let { vlanFixedIp ->
                showVlanFixedIp(vlanFixedIp.copy(gateway = gateway))
            }
        }

        getNavigationResult<String>(
            IpFieldNavigationArgument.PrimaryDnsNavigationArgument.name
        ) { primaryDns ->
            currentVlanFixedIp?.let { vlanFixedIp ->
                showVlanFixedIp(vlanFixedIp.copy(primaryDns = primaryDns))
            }
        }

        getNavigationResult<String>(
            IpFieldNavigationArgument.SecondaryDnsNavigationArgument.name
        ) { secondaryDns ->
            currentVlanFixedIp?.let { vlanFixedIp ->
                showVlanFixedIp(vlanFixedIp.copy(secondaryDns = secondaryDns))
            }
        }
    }

    /**
     * Calls requireView, so it is valid only between onViewCreated and view destruction, and only
     * after oldVlanFixedIp is assigned.
     */
    private fun showVlanFixedIp(vlanFixedIp: VlanFixedIpUiModel) {
        currentVlanFixedIp = vlanFixedIp
        requireView().findViewById<SettingsItemView>(R.id.vlan_ip_item_view)
            .subtitle = vlanFixedIp.ip
        requireView().findViewById<SettingsItemView>(R.id.vlan_subnet_item_view)
            .subtitle = vlanFixedIp.subnet
        requireView().findViewById<SettingsItemView>(R.id.vlan_gateway_item_view)
            .subtitle = vlanFixedIp.gateway
        requireView().findViewById<SettingsItemView>(R.id.vlan_primary_dns)
            .subtitle = vlanFixedIp.primaryDns
        requireView().findViewById<SettingsItemView>(R.id.vlan_secondary_dns)
            .subtitle = vlanFixedIp.secondaryDns

        // Saving is possible only for changed values with all required fields filled in
        requireView().findViewById<ActionAppBar>(R.id.vlan_fixed_ip_action_app_bar)
            .setActionEnabled(
                oldVlanFixedIp != currentVlanFixedIp
                        && currentVlanFixedIp?.let {
                    // secondaryDns is not checked, so it may stay blank. For example, ip, subnet,
                    // gateway and primaryDns filled against a blank baseline gives inequal models
                    // and all four non-blank, so save is enabled; clearing gateway disables it
                    // again.
                    it.ip.isNotBlank() &&
                            it.subnet.isNotBlank() &&
                            it.gateway.isNotBlank() &&
                            it.primaryDns.isNotBlank()
                } ?: false
            )
    }

    /**
     * Writes the model only when it is non-null, and onViewCreated reads it back under the same
     * key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        currentVlanFixedIp?.also {
            outState.putParcelable(VLAN_FIXED_IP_VALUE, it)
        }
    }

    /**
     * VLAN_FIXED_IP_VALUE is the bundle key for the edited model; VLAN_FIXED_IP_RESULT is the key
     * under which onDialogCommand publishes the mapped submission.
     */
    private companion object {
        const val VLAN_FIXED_IP_VALUE = "VlanFixedIpValue"
        const val VLAN_FIXED_IP_RESULT = "VlanFixedIpResult"
    }
}
