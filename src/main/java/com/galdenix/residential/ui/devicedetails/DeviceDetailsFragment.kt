// A device's details screen, opened with the device's mac address. It shows the device's header and its freeze card; the
// card's actions (a device's freeze schedules, or the modify-freeze sheet while it is frozen) go through the screen's
// destination mapper. Below the header, the device card shows the device's state and, behind its more-information row,
// its profile, network, address and system. While the device speed test is on, it shows the internet speed card (this
// phone's last speed test); a tap on it opens the speed test for the pod the device is connected to. Its Guard card shows
// the device's security events of the last 30 days, set up as person details sets up a person's: its view-all opens the
// device's Guard events and its settings icon the device's Guard settings.
package com.galdenix.residential.ui.devicedetails

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.common.destination.DestinationMapper
import app.device.navigation.DeviceDetailsFragmentArgs
import app.valvador.mapper.DeviceDetailsUiModelMapper
import app.valranor.contract.ErrorState
import com.galdenix.common.ui.contract.extension.getSingleNavigationResult as getNavigationSignal
import com.galdenix.wifi.presentation.devicedetails.DeviceDetailsViewModel
import com.galdenix.wifi.presentation.networkaccess.model.NetworkAccessIdPresentationModel
import com.galdenix.wifi.ui.freeze.FreezeCardView
import com.galdenix.wifi.ui.internetspeed.DeviceDetailsInternetSpeedCardView
import com.galdenix.wifi.ui.devicedetails.deviceinfo.DeviceInfoCardView
import com.galdenix.wifi.ui.devicedetails.model.DeviceAttributesUiModel
import app.device.navigation.DeviceDetailsFragmentToDeviceInternetSpeedFragment
import androidx.navigation.fragment.findNavController
import device.presentation2.SteeringTarget
import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel
import com.plumewifi.plume.R
import analytics.keys.ScreenSection
import app.meldevex.Choice
import app.presentation.destination.GuardEventsDestination
import app.presentation.destination.TorreNixSettingsPresentationDestination
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.residential.ui.torrenix.model.TorreNixEventFilterModel
import com.galdenix.residential.ui.torrenix.model.TorreNixEventTypeNavigationArgument
import com.galdenix.residential.ui.torrenix.widgets.SecurityEventsGraphCard
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel
import device.viewstate.DeviceDetailsViewState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DeviceDetailsFragment : Hilt_DeviceDetailsFragment<DeviceDetailsViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override val layoutId = R.layout.fragment_device_details
    override val viewModel by viewModels<DeviceDetailsViewModel>()
    private val args by navArgs<DeviceDetailsFragmentArgs>()

    @Inject
    lateinit var deviceDetailsUiModelMapper: DeviceDetailsUiModelMapper

    private val deviceInfoCard: DeviceInfoCardView
        get() = requireView().findViewById(R.id.device_details_device_info_card)

    private val freezeCard: FreezeCardView
        get() = requireView().findViewById(R.id.device_details_freeze_card)

    private val internetSpeedCard: DeviceDetailsInternetSpeedCardView
        get() = requireView().findViewById(R.id.device_details_internet_speed_card)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The card's destinations are the screen's: they go through its destination mapper.
        freezeCard.onNavigationCommand = ::onNavigate
        // The card reports a change only while the device's freeze is active; the attributes are then read again.
        freezeCard.setFreezeStateChangeListener(object : FreezeCardView.FreezeStateChangeListener {
            override fun onFreezeStateChanged() {
                viewModel.onFreezeStateChanged(args.mac, NetworkAccessIdPresentationModel.Secure, true)
            }
        })
        freezeCard.setSubject(FreezeSubjectIdUiModel.Device(args.mac))
        // As person details does: the modify-freeze sheet's signal reloads the card.
        getNavigationSignal("freeze_action") { freezeCard.submitSubject(FreezeSubjectIdUiModel.Device(args.mac)) }
        viewModel.loadDeviceDetails(args.mac, NetworkAccessIdPresentationModel.Secure)
    }

    // The speed test is run for the pod the device is connected to.
    private fun openInternetSpeedTest(viewState: DeviceDetailsViewState) {
        val nodeName = viewState.deviceAttributes.deviceNodeAssociationPresentationModel
            .filterIsInstance<SteeringTarget.Node>().firstOrNull()?.nickname.orEmpty()
        findNavController().navigate(DeviceDetailsFragmentToDeviceInternetSpeedFragment(nodeName))
    }

    override fun onViewStateChanged(viewState: DeviceDetailsViewState) {
        requireView().findViewById<TextView>(R.id.device_details_device_name).text = viewState.header.deviceName
        deviceInfoCard.bindDeviceAttributes(deviceDetailsUiModelMapper.map(viewState.deviceAttributes) as DeviceAttributesUiModel)
        if (viewState.deviceAttributes.isValsaLinTestEnabled) {
            internetSpeedCard.onDeviceInternetSpeedClicked = { openInternetSpeedTest(viewState) }
            internetSpeedCard.viewModel.loadDeviceInternetSpeed()
        }
        if (viewState.needSetupNewSecurityEventsCard) {
            requireView().findViewById<SecurityEventsGraphCard>(R.id.device_details_security_events_graph).apply {
                taldeLorVisibility = true
                viewAllVisibility = true
                containerScreen = ScreenSection.DeviceDetailsSection.INSTANCE
                // Through the screen's mapper, as the freeze card's: the device card holds the screen's view model, and its
                // observer would take the view model's navigation commands.
                onTaldeLorClicked = {
                    this@DeviceDetailsFragment.onNavigate(TorreNixSettingsPresentationDestination(DataContextPresentationModel.Device(args.mac)))
                }
                onViewAllClicked = {
                    this@DeviceDetailsFragment.onNavigate(GuardEventsDestination(DataContextPresentationModel.Device(args.mac), Choice.Third.INSTANCE))
                }
                bindArguments(
                    DataContextNavigationArgument.Device(args.mac),
                    TorreNixEventFilterModel(
                        timePeriod = TorreNixTimePeriodUiModel.Last30Days.instance,
                        eventType = TorreNixEventTypeNavigationArgument.AllEvents
                    )
                )
            }
            viewModel.onFinishSetupSecurityEventCard()
        }
    }
}
