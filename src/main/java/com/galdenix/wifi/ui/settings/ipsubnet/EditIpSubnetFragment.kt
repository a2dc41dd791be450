/*
 * Lets the user edit one IPv4 subnet in an octet input and save it after a confirmation dialog. On
 * view creation the input is set up from the subnet type in the navigation arguments. The starting
 * value, and then every value change, is mapped and sent to the view model together with that
 * type's octet ranges. The view model replies with view states, which toggle the save action, and
 * with dialog commands, which this fragment turns into a confirm dialog or a notice dialog. Both
 * views are looked up through requireView on each call, so they can only be reached while the
 * fragment's view exists.
 */
package com.galdenix.wifi.ui.settings.ipsubnet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.common.ui.input.IpV4AddressInputView
import com.galdenix.wifi.presentation.settings.ipsubnet.EditSubnetViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.ui.dialog.createDialogOnFragment
import javax.inject.Inject
import data.mapping.FeatureConfigurationMapper
import mapping.SubnetTypeToIpV4UiModelMapper
import ipsubnet.EditIpSubnetFragmentArgs
import subnet.EditSubnetViewState
import app.subnet.SubnetAction

@AndroidEntryPoint
class EditIpSubnetFragment : Hilt_EditIpSubnetFragment<EditSubnetViewState, SubnetAction>() {

    override val layoutId: Int = R.layout.fragment_edit_ip_subnet

    override val viewModel: EditSubnetViewModel by viewModels()

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    val navArgs: EditIpSubnetFragmentArgs by navArgs()

    @Inject
    lateinit var subnetTypeToIpV4UiModelMapper: SubnetTypeToIpV4UiModelMapper

    @Inject
    lateinit var ipV4UiToPresentationMapper: FeatureConfigurationMapper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is told before any listener is attached, so it runs ahead of the save
        // handler and the value reports below.
        viewModel.onViewCreated()
        getActionsAppBar().setOnActionListener(
            ActionBarListener(
                onCloseListener = {
                    viewModel.navigateBack()
                },
                onSaveListener = {
                    with(getIpAddressInputView()) {
                        // When the input's ipAddress is null, pressing save sends nothing to the
                        // view model.
                        ipAddress?.let {
                            viewModel.onSaveAction(
                                ipV4UiToPresentationMapper.map(
                                    it
                                )
                            )
                        }
                    }
                }
            )
        )
        getIpAddressInputView().apply {
            setupWithSubnetType(
                subnetTypeToIpV4UiModelMapper.map(navArgs.subnetType)
            )
            // The focused octet's index picks its allowed range for the tip text. For example, a
            // range of 0..255 at that index fills the string with 0 and 255. The index is used
            // directly to look up octetRanges.
            onOctetInputFocused = { index ->
                getIpAddressInputView().setLabelText(
                    getString(
                        R.string.edit_ip_subnets_fragment_tip,
                        navArgs.subnetType.octetRanges[index].first,
                        navArgs.subnetType.octetRanges[index].last
                    ),
                )
            }
        }.also {
            // Reports the value present right after setup, before the change listener is added, so
            // the view model has a value before the first edit.
            viewModel.onSubnetValueChange(
                it.ipAddress?.let { ipV4UiToPresentationMapper.map(it) },
                navArgs.subnetType.octetRanges
            )
            it.addValueChangeListener { ipAddress ->
                viewModel.onSubnetValueChange(
                    ipAddress?.let { ipV4UiToPresentationMapper.map(it) },
                    navArgs.subnetType.octetRanges
                )
            }
        }
    }

    override fun onViewStateChanged(viewState: EditSubnetViewState) {
        // Save can only be pressed when the latest view state allows it.
        getActionsAppBar().setActionEnabled(viewState.isSaveButtonEnabled)
    }

    override fun onDialogCommand(dialogCommand: SubnetAction) {
        when (dialogCommand) {
            is SubnetAction.ConfirmSave -> {
                // The new subnet goes to the view model as its toString text, and only when the
                // positive button is clicked. Cancel sends nothing.
                dialogCommand.newSubnet.let { subnet ->
                    createDialogOnFragment(
                        positiveButtonRes = R.string.confirm_ip_subnets_update_dialog_update_action_label,
                        negativeButtonRes = R.string.cancel_action,
                        onPositiveButtonClick = {
                            viewModel.onSaveConfirmedAction(subnet.toString())
                        },
                        titleRes = R.string.confirm_ip_subnets_update_dialog_title,
                        messageRes = R.string.confirm_ip_subnets_update_dialog_description
                    )
                }
            }

            is SubnetAction.Discard -> {
                // Discard shows a dialog with a single button and no click handler, so nothing is
                // sent for saving from here.
                createDialogOnFragment(
                    positiveButtonRes = R.string.confirm_ip_subnets_same_flex_network_subnet_action_label,
                    titleRes = R.string.confirm_ip_subnets_same_flex_network_subnet_title,
                )
            }

            else -> super.onDialogCommand(dialogCommand)
        }
    }

    private fun getActionsAppBar(): ActionAppBar {
        // requireView throws if no view exists, for example before onViewCreated or after the view
        // is destroyed.
        return requireView().findViewById(R.id.edit_ip_subnet_action_app_bar)
    }

    fun getIpAddressInputView(): IpV4AddressInputView {
        return requireView().findViewById(R.id.edit_ip_subnets_ip_input_view)
    }
}
