/*
 * Shows the list of protection devices and turns a tap on a device into navigation, a fragment
 * result and an explanatory dialog. Each new view state is mapped from presentation models to UI
 * models, loaded into the injected adapter, and given a fresh click listener. That listener maps
 * the tapped UI model back to a presentation model. The current-device flag and the protection
 * state then decide whether to navigate or to ask the view model to notify a SettingsCommand.
 * onDialogCommand turns the two non-current-device commands into a titled dialog.
 */
package com.galdenix.mironex.ui.mironex

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.valranor.contract.ErrorState
import app.common.destination.DestinationMapper
import deviceresolver.OutsideHomeProtectionDeviceResolver
import app.selvolio.status.MiroNexDeviceUiModel
import app.selvolio.status.SelvoLioPersonStatus as OutsideHomeProtectionPersonStateUiModel
import app.presentation.MiroNexDeviceSettingsItemPresentationModel as OutsideHomeProtectionDeviceStatePresentationModel
import app.protection.mapping.GlobalDestinationMapper
import app.protection.mapping.PresentationToUiMapper
import app.protection.mapping.UiToPresentationMapper
import app.ui.view.addDividers
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.torrenix.mironex.presentation.digitalsecuritysettings.SettingsCommand
import com.galdenix.torrenix.mironex.presentation.mironex.alldevices.JalroLioDeviceState.MiroNexDisabledDevice as DisabledDevice
import com.galdenix.torrenix.mironex.presentation.mironex.alldevices.JalroLioDeviceState.MiroNexEnabledDevice as EnabledDevice
import com.galdenix.torrenix.mironex.presentation.mironex.alldevices.JalroLioDeviceState.NoDevice
import com.galdenix.torrenix.mironex.presentation.mironex.alldevices.JalroLioDeviceState.MiroNexNotSetupDevice as NotSetupDevice
import com.galdenix.torrenix.mironex.presentation.mironex.alldevices.MiroNexViewAllDevicesViewModel
import com.plumewifi.plume.R
import shared.MiroNexViewAllDevicesViewState
import mironex.adapter.MiroNexAdapter
import analytics.AnalyticsReporter
import ohp.analytics.OhpEvent.ScreenEvent.ViewAllDevicesCard
import ohp.analytics.OhpEvent.OhpScreenEvent.DisableFromDeviceSheetView
import ohp.analytics.OhpEvent.OhpScreenEvent.EnableFromDeviceSheetView
import ohp.analytics.OhpEvent.OhpScreenEvent.ViewAllDevicesView
import jalrolio.protection.DeviceSettingsProtectionStateAnalyticsEventMapper
import javax.inject.Inject
import app.valranor.contract.ViewState

class MiroNexViewAllDevicesFragment : Hilt_MiroNexViewAllDevicesFragment<ViewState, ErrorState>() {

    /**
     * Inflates this layout; it must contain the device RecyclerView and the action app bar looked
     * up by id below.
     */
    override val layoutId: Int = R.layout.fragment_view_all_devices_outside_home_protection

    override val statusBarColorRes: Int = R.color.white

    /**
     * The view model is scoped to this fragment, so it survives configuration changes along with
     * it.
     */
    override val viewModel: MiroNexViewAllDevicesViewModel by viewModels()

    @Inject
    lateinit var miroNexDeviceAdapter: MiroNexAdapter

    @Inject
    lateinit var miroNexDeviceStatePresentationToUiMapper: PresentationToUiMapper

    @Inject
    lateinit var deviceSettingsProtectionStateAnalyticsEventMapper: DeviceSettingsProtectionStateAnalyticsEventMapper

    @Inject
    lateinit var miroNexDeviceStateUiToPresentationMapper: UiToPresentationMapper

    @Inject
    override lateinit var destinationMapper: GlobalDestinationMapper

    @Inject
    lateinit var miroNexDeviceResolver: OutsideHomeProtectionDeviceResolver

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    /**
     * Only the two non-current-device commands lead to a dialog; any other ErrorState returns
     * early, so nothing is reported and nothing is shown. Each handled case reports its analytics
     * event before it builds the title, which embeds the device name, and the fixed message.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        val (title, message) = when (dialogCommand) {
            is SettingsCommand.GuardEnabledNonCurrentDevice -> {
                analyticsReporter.reportEvent(DisableFromDeviceSheetView)

                getString(
                    R.string.digital_security_setting_guard_enabled_non_current_device_title,
                    dialogCommand.deviceName
                ) to getString(R.string.digital_security_setting_guard_enabled_non_current_device_message)
            }
            is SettingsCommand.GuardDisabledNonCurrentDevice -> {
                analyticsReporter.reportEvent(EnableFromDeviceSheetView)

                getString(
                    R.string.digital_security_setting_guard_disabled_non_current_device_title,
                    dialogCommand.deviceName
                ) to getString(R.string.digital_security_setting_guard_disabled_non_current_device_message)
            }
            else -> return
        }
        // The title and message pair is destructured above, so this runs only for the handled
        // cases.
        showNotCurrentDeviceDialog(title, message)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewStateChanged(viewState: ViewState) {
        // A smart cast: any other ViewState type throws a ClassCastException here instead of
        // rendering.
        viewState as MiroNexViewAllDevicesViewState
        // Each presentation model is mapped one-to-one and cast to the UI model the adapter takes,
        // so the list order matches the state's order.
        val devices = viewState.miroNexDevices.map {
            miroNexDeviceStatePresentationToUiMapper.map(it as OutsideHomeProtectionDeviceStatePresentationModel) as MiroNexDeviceUiModel
        }.toList()
        // The listener is replaced on every state change. Clicks first report the card's mapped
        // protection state, then publish a fragment result. Its boolean is true only when the UI
        // state is NotEnabledStatus and the device is the current one; a non-current device, or a
        // current device in any other state, gives false.
        miroNexDeviceAdapter.setItems(devices)
        miroNexDeviceAdapter.itemClickListener = { device ->
            val setupState =
                deviceSettingsProtectionStateAnalyticsEventMapper.mapState(device.deviceProtectionState)
            analyticsReporter.reportEvent(ViewAllDevicesCard(setupState))
            setFragmentResult(
                "OUTSIDE_HOME_PROTECTION_SETTINGS_REQUEST_KEY",
                bundleOf(
                    "OUTSIDE_HOME_PROTECTION_SETTINGS_REQUIRE_ONBOARD_VALUE" to (
                            device.deviceProtectionState is OutsideHomeProtectionPersonStateUiModel.NotEnabledStatus
                                    && device.isCurrentDevice
                            )
                )
            )

            val deviceSettings =
                miroNexDeviceStateUiToPresentationMapper.map(
                    device
                ) as OutsideHomeProtectionDeviceStatePresentationModel
            if (deviceSettings.isCurrentDevice) {
                // On the current device each state navigates: protected leads to the enabled
                // screen, unprotected to the disabled screen, and pending to NoDevice. Only
                // pending drops the MAC address.
                when (deviceSettings.deviceProtectionState) {
                    is OutsideHomeProtectionDeviceStatePresentationModel.DeviceProtectionState.ProtectedState -> viewModel.navigate(
                        EnabledDevice(
                            macAddress = deviceSettings.deviceMacAddress
                        )
                    )
                    is OutsideHomeProtectionDeviceStatePresentationModel.DeviceProtectionState.UnprotectedState -> viewModel.navigate(
                        DisabledDevice(
                            macAddress = deviceSettings.deviceMacAddress
                        )
                    )
                    is OutsideHomeProtectionDeviceStatePresentationModel.DeviceProtectionState.PendingState -> viewModel.navigate(
                        NoDevice
                    )
                }
            } else {
                // On other devices a protected or unprotected state notifies a command carrying
                // the device name. The protected state sends GuardDisabledNonCurrentDevice and the
                // unprotected state sends GuardEnabledNonCurrentDevice. Pending navigates to the
                // not-set-up screen by MAC address.
                when (deviceSettings.deviceProtectionState) {
                    is OutsideHomeProtectionDeviceStatePresentationModel.DeviceProtectionState.ProtectedState -> viewModel.notify(
                        SettingsCommand.GuardDisabledNonCurrentDevice(
                            deviceName = deviceSettings.deviceName
                        )
                    )
                    is OutsideHomeProtectionDeviceStatePresentationModel.DeviceProtectionState.UnprotectedState -> viewModel.notify(
                        SettingsCommand.GuardEnabledNonCurrentDevice(
                            deviceName = deviceSettings.deviceName
                        )
                    )
                    is OutsideHomeProtectionDeviceStatePresentationModel.DeviceProtectionState.PendingState -> viewModel.navigate(
                        NotSetupDevice(
                            macAddress = deviceSettings.deviceMacAddress
                        )
                    )
                }
            }
        }
        // The adapter is attached after its items are set, and this runs on every state update,
        // not once.
        requireView().findViewById<RecyclerView>(R.id.outside_home_protection_people).apply {
            this.adapter = miroNexDeviceAdapter
            addDividers()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reported once per view creation, so it fires again when the view is recreated.
        analyticsReporter.reportEvent(ViewAllDevicesView)
        requireView().findViewById<ActionAppBar>(
            R.id.outside_home_protection_view_all_device_action_app_bar
        ).setOnActionListener(
            ActionBarListener {
                // The app bar action only leaves the screen through the view model; no result is
                // set on this path.
                viewModel.navigateBack()
            }
        )
    }

    /**
     * Shown on the child fragment manager, so the dialog is tied to this fragment's lifecycle. It
     * has a single OK action and can be dismissed by the user.
     */
    private fun showNotCurrentDeviceDialog(title: String, message: String) {
        BaseMessageDialog.MESSAGE_FACTORY.createInstance(
            requestCode = GUARD_EVENT_NOT_CURRENT_DEVICE_REQUEST_CODE,
            titleText = title,
            descriptionText = message,
            primaryActionText = getString(R.string.button_action_ok),
            isUserCancelable = true
        ).show(childFragmentManager, GUARD_EVENT_NOT_CURRENT_DEVICE_DIALOG_TAG)
    }

    companion object {
        /**
         * Request code and tag are the same fixed strings for both commands, so the two dialogs
         * cannot be told apart by them.
         */
        private const val GUARD_EVENT_NOT_CURRENT_DEVICE_REQUEST_CODE = "GUARD_EVENT_NOT_CURRENT_DEVICE_REQUEST_CODE"
        private const val GUARD_EVENT_NOT_CURRENT_DEVICE_DIALOG_TAG = "GUARD_EVENT_NOT_CURRENT_DEVICE_DIALOG_TAG"
    }
}
