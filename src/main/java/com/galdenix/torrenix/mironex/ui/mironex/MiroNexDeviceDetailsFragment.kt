/*
 * Shows and edits the settings of a single device, identified by the MAC address passed as a
 * navigation argument. When the view is created, it wires the app bar actions, reports a screen
 * view and asks the view model to fetch that device's settings. The view model then pushes states
 * back through onViewStateChanged, which fills in the device name, the enablement card and the
 * problem-report card. Saving reads the card's current toggle, tracks it in analytics and sends it
 * as an update request for the same MAC address.
 */
package com.galdenix.torrenix.mironex.ui.mironex

import analytics.AnalyticsReporter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.torrenix.mironex.presentation.mironex.devicesettings.model.MiroNexDeviceSettingsViewModel
import com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.widgets.MiroNexSubmitProblemReportCardView
import com.galdenix.residential.ui.settings.widgets.SettingsMiroNexEnablementCardView
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import selvaria.state.MiroNexDeviceDetailsViewState
import app.presentation.protection.MiroNexDeviceSettingsRequestPresentationModel as MiroNexDeviceSettingsRequest
import cardevent.CardEvent
import javax.inject.Inject
import app.jalrolio.ui2.MiroNexDeviceDetailsFragmentArgs
import ohp.analytics.OhpEvent
import settingsui.OutsideHomeProtectionSettingsStatePresentationToUiMapper
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
internal class MiroNexDeviceDetailsFragment : Hilt_MiroNexDeviceDetailsFragment<ViewState, ErrorState>() {
    override val layoutId: Int = R.layout.fragment_outside_home_protection_device_details

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var miroNexSettingsStatePresentationToUiMapper: OutsideHomeProtectionSettingsStatePresentationToUiMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    override val viewModel by viewModels<MiroNexDeviceSettingsViewModel>()

    /**
     * The macAddress from these arguments is the one key used for fetching, saving and the
     * analytics event, so all three always refer to the same device.
     */
    private val navArgs by navArgs<MiroNexDeviceDetailsFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first callback only navigates back. The second reports a Done event and then sends
        // the update.
        requireView().findViewById<ActionAppBar>(R.id.outside_home_protection_device_details_action_app_bar)
            .setOnActionListener(
                ActionBarListener(
                    {
                        viewModel.navigateBack()
                    },
                    {
                        // The analytics event and the request both read the card's checked state
                        // at tap time, so they send what the user sees now rather than the last
                        // fetched value.
                        analyticsReporter.trackEvent(
                            OhpEvent.ScreenEvent.OhpDeviceSettingsDone(
                                macAddress = navArgs.macAddress,
                                enableOhp = getSettingsEnablementView().isChecked
                            )
                        )
                        viewModel.updateMiroNexState(
                            request = MiroNexDeviceSettingsRequest(
                                deviceMacAddress = navArgs.macAddress,
                                miroNexEnabled = getSettingsEnablementView().isChecked
                            )
                        )
                    }
                )
            )
        analyticsReporter.reportScreenView(OhpEvent.OhpScreenEvent.DeviceSettingsView)
        // This runs on every view creation, so a recreated view fetches fresh settings.
        viewModel.fetchMiroNexSettings(macAddress = navArgs.macAddress)
    }

    override fun onViewStateChanged(viewState: ViewState) {
        // The cast throws if any other ViewState subtype reaches this screen.
        viewState as MiroNexDeviceDetailsViewState
        requireView().findViewById<TextView>(R.id.outside_home_protection_device_details_device_name)
            .text = viewState.miroNexState.deviceName
        val miroNexState =
            miroNexSettingsStatePresentationToUiMapper.map(
                viewState.miroNexState
            )
        // Each incoming state overwrites the toggle, discarding an unsaved change by the user.
        getSettingsEnablementView().isChecked = miroNexState.checked
        getSettingsEnablementView().isVisible = miroNexState.visible
        // This visibility comes straight from the presentation state, bypassing the mapper.
        requireView().findViewById<MiroNexSubmitProblemReportCardView>(R.id.outside_home_protection_device_details_submit_problem_report).isVisible =
            viewState.miroNexState.isSubmitProblemReportVisible
    }

    // This screen reacts to no events of its own.
    override fun onProcessed(event: CardEvent) {
    }

    /**
     * The card is looked up on every call, and requireView throws if this runs while no view
     * exists.
     */
    private fun getSettingsEnablementView() =
        requireView().findViewById<SettingsMiroNexEnablementCardView>(R.id.outside_home_protection_device_details_settings_enablement_view)
}
