/*
 * Shows a device that has not been set up for protection and lets the user invite someone by
 * email. When the view is created it logs a screen-view event, wires the app bar and the invite
 * card, then asks the view model to load settings for the MAC address passed in the navigation
 * arguments. View-state updates fill the device name into the title and the setup card. Invite
 * dialog commands are turned back into child invite actions.
 */
package com.galdenix.torrenix.mironex.ui.mironex

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsReporter
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.torrenix.mironex.presentation.mironex.devicesettings.MiroNexNotSetupDeviceViewModel
import com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.widgets.SettingsMiroNexSetUpDeviceCardView
import com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.widgets.SettingsMiroNexSetUpInviteEmailCardView
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.selvolio.status.InvitePersonAction
import app.presentation.protection.InvitePersonState
import javax.inject.Inject
import ohp.analytics.OhpEvent
import app.jalrolio.ui2.MiroNexNotSetupDeviceFragmentArgs
import selvaria.state.MiroNexNotSetupDeviceViewState
import app.valranor.contract.ViewState

@AndroidEntryPoint
internal class MiroNexNotSetupDeviceFragment : Hilt_MiroNexNotSetupDeviceFragment<ViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    /**
     * Scoped to this fragment, so the same view model instance outlives view recreation.
     */
    override val viewModel by viewModels<MiroNexNotSetupDeviceViewModel>()

    override val layoutId = R.layout.fragment_outside_home_protection_not_setup_device

    /**
     * Read lazily from the fragment arguments; macAddress must be present before onViewCreated
     * runs.
     */
    private val navArgs by navArgs<MiroNexNotSetupDeviceFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back from the back stack logs the view again.
        analyticsReporter.trackEvent(OhpEvent.OhpScreenEvent.InviteScreenView)
        // The skip action of the app bar ends the flow through onDoneAction, and back navigates back;
        // both leave the screen the same way.
        requireView().findViewById<ActionAppBar>(R.id.outside_home_protection_not_setup_device_action_app_bar).setOnActionListener(
            ActionBarListener({
                viewModel.navigateBack()
            }, viewModel::onDoneAction)
        )
        requireView().findViewById<SettingsMiroNexSetUpInviteEmailCardView>(
            R.id.not_setup_outside_home_protection_device_details_settings_invite_email_view
        ).setOnClickListener {
            dispatchChildEvent(InvitePersonAction.TryToInvite)
        }
        // Runs after the listeners are wired and repeats whenever the view is recreated.
        viewModel.fetchMiroNexSetting(navArgs.macAddress)
    }

    /**
     * Only the two invite commands are forwarded, carrying the person ID or MAC address into the
     * matching action; every other error state is ignored.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            is InvitePersonState.InvitePersonConfirmEmail -> dispatchChildEvent(
                InvitePersonAction.InvitePersonConfirmEmail(
                    dialogCommand.personId
                )
            )

            is InvitePersonState.InviteNewPerson -> dispatchChildEvent(
                InvitePersonAction.InviteNewPerson(
                    dialogCommand.macAddress
                )
            )

            else -> Unit
        }
    }

    override fun onViewStateChanged(viewState: ViewState) {
        // A view state of any other type throws ClassCastException here.
        viewState as MiroNexNotSetupDeviceViewState
        requireView().findViewById<TextView>(R.id.outside_home_protection_not_setup_device_device_name).text =
            viewState.deviceName
        requireView().findViewById<SettingsMiroNexSetUpDeviceCardView>(
            R.id.outside_home_protection_not_setup_device_settings_view
        ).setupCard(viewState.deviceName)
    }
}
