/*
 * Drives an IoT onboarding screen that lists devices found for the device named in the navigation
 * arguments. On view creation it hands the MAC address to the view model, sets up the list adapter
 * and dividers, and wires the action button and action bar to view model calls. Each view state it
 * receives is turned into adapter items, visibility flags, a progress message and an optional
 * time-left line. View references are looked up on every access, so they work only while the
 * fragment's view exists.
 */
package com.galdenix.residential.ui.iot

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.color.resolveViewThemeColor
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.residential.presentation.iot.IxtaTraAddDevicesViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.ui.view.addDividers
import app.device.mapper2.DeviceListItemMapper as ActiveIotDeviceInformationPresenterToUiMapper
import app.ixtatra.IxtaTraState
import app.iot.onboarding.IxtaTraAddDevicesViewState
import javax.inject.Inject
import iot.onboarding.IotAddDevicesAdapter
import iot.onboarding.IxtaTraAddDevicesFragmentArgs
import app.steering.model.SteeringState
import app.state.mapping.UiStateMapper as DeviceSteeringPresentationToUiMapper
import app.ui.view2.visibleIf as setVisibleIf
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class IxtaTraAddDevicesFragment : Hilt_IxtaTraAddDevicesFragment<ViewState, ErrorState>() {

    override val layoutId = R.layout.fragment_iot_onboarding_add_devices

    override val viewModel by viewModels<IxtaTraAddDevicesViewModel>()

    val navArgs by navArgs<IxtaTraAddDevicesFragmentArgs>()

    @Inject
    lateinit var deviceSteeringPresentationToUiMapper: DeviceSteeringPresentationToUiMapper

    @Inject
    lateinit var activeIotDeviceInformationPresenterToUiMapper: ActiveIotDeviceInformationPresenterToUiMapper

    @Inject
    lateinit var addDevicesAdapter: IotAddDevicesAdapter

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned on every view creation, so the view model gets the MAC address again after the
        // view is recreated.
        viewModel.macAddress = navArgs.macAddress
        // The click reads the MAC address from the navigation arguments at click time, not from
        // the view model field set above.
        actionButton.setOnClickListener { viewModel.updateDeviceInfo(navArgs.macAddress) }
        devicesRecyclerView.adapter = addDevicesAdapter
        devicesRecyclerView.addDividers(startMargin = R.dimen.list_item_divider_no_margin, endMargin = R.dimen.list_item_divider_no_margin)
        // Close and save both just navigate back, so neither action saves anything here.
        actionBar.setOnActionListener(
            ActionBarListener(
                onCloseListener = { viewModel.navigateBack() },
                onSaveListener = { viewModel.navigateBack() }
            )
        )
        actionBar.setBackgroundColor(actionBar.resolveViewThemeColor(R.color.still_100))
        // The device name from the navigation arguments fills the placeholder in the
        // frequency-band requirement text.
        deviceDetails.text = resources.getString(
            R.string.iot_onboarding_mode_ghz_requirement,
            navArgs.deviceName
        )
    }

    /**
     * Each getter calls findViewById on every read, and requireView throws outside the span
     * between onViewCreated and view destruction.
     */
    private val actionBar: ActionAppBar
        get() = requireView().findViewById(R.id.iot_onboarding_devices_action_bar)

    private val actionButton: Button
        get() = requireView().findViewById(R.id.iot_onboarding_devices_action)

    private val deviceDetails: TextView
        get() = requireView().findViewById(R.id.iot_onboarding_device_details)

    val minutesLeftView: TextView
        get() = requireView().findViewById(R.id.iot_onboarding_devices_minutes_left)

    val devicesRecyclerView: RecyclerView
        get() = requireView().findViewById(R.id.iot_onboarding_devices_recycler_view)

    private val progressDescription: TextView
        get() = requireView().findViewById(R.id.iot_onboarding_devices_progress_description)

    override fun onViewStateChanged(viewState: ViewState) {
        // Smart-cast, so a view state of any other type throws ClassCastException.
        viewState as IxtaTraAddDevicesViewState
        // A LookingForDevices item is always appended last. For example, two active devices give
        // three items, and an empty list gives only that item.
        addDevicesAdapter.setItems(viewState.activeIotDeviceInformation.map {
            activeIotDeviceInformationPresenterToUiMapper.map(it)
        } + IxtaTraState.LookingForDevices(resources))
        requireView().findViewById<ImageView>(R.id.iot_onboarding_horizontal_devices).setVisibleIf(
            viewState.isHorizontalDevicesVisible
        )
        devicesRecyclerView.setVisibleIf(viewState.areConnectedDevicesVisible)
        // The same flag that shows the device list picks the message: "looking for more" when
        // devices are visible, otherwise the waiting title.
        progressDescription.text = resources.getString(
            if (viewState.areConnectedDevicesVisible)
                R.string.iot_onboarding_looking_for_more_devices else
                R.string.iot_onboarding_waiting_title
        )
        val deviceSteering =
            deviceSteeringPresentationToUiMapper.map(viewState.deviceSteering)
        // Only Steering and Inactive change this view. For any other mapped state, the time-left
        // text and visibility stay as the previous state left them.
        if (deviceSteering is SteeringState.Steering) {
            // The forced-steering expiry value is formatted into the time-left string before the
            // view is made visible.
            minutesLeftView.text = resources.getString(
                R.string.iot_onboarding_time_left,
                deviceSteering.forcedSteeringExpiry
            )
            minutesLeftView.setVisibleIf(true)
        } else if (deviceSteering is SteeringState.Inactive) {
            minutesLeftView.setVisibleIf(false)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
