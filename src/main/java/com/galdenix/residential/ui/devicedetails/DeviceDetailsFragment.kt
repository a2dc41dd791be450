// Written for the build (the first commit holds its Hilt base, injector, Args and directions, not the class): a
// device's details screen, opened with the device's mac address. It shows the device's header and its freeze card; the
// card's actions (a device's freeze schedules, or the modify-freeze sheet while it is frozen) go through the screen's
// destination mapper.
package com.galdenix.residential.ui.devicedetails

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.common.destination.DestinationMapper
import app.device.navigation.DeviceDetailsFragmentArgs
import app.valranor.contract.ErrorState
import com.galdenix.common.ui.contract.extension.getSingleNavigationResult as getNavigationSignal
import com.galdenix.wifi.presentation.devicedetails.DeviceDetailsViewModel
import com.galdenix.wifi.presentation.networkaccess.model.NetworkAccessIdPresentationModel
import com.galdenix.wifi.ui.freeze.FreezeCardView
import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel
import com.plumewifi.plume.R
import device.viewstate.DeviceDetailsViewState
import javax.inject.Inject

class DeviceDetailsFragment : Hilt_DeviceDetailsFragment<DeviceDetailsViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override val layoutId = R.layout.fragment_device_details
    override val viewModel by viewModels<DeviceDetailsViewModel>()
    private val args by navArgs<DeviceDetailsFragmentArgs>()

    private val freezeCard: FreezeCardView
        get() = requireView().findViewById(R.id.device_details_freeze_card)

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

    override fun onViewStateChanged(viewState: DeviceDetailsViewState) {
        requireView().findViewById<TextView>(R.id.device_details_device_name).text = viewState.header.deviceName
    }
}
