/*
 * Shows the devices a person can have as their primary device and lets the user pick one and
 * confirm it. Each view state from the view model is written onto the device list, the subtitle
 * and the action app bar. The app bar's confirm button passes the list's current selection back to
 * the view model, and its navigation button goes back. Views are found on every access, so they
 * work only while the fragment's view exists.
 */
package com.galdenix.residential.ui.mirivia

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.lantafen.PersonPrimaryDeviceSelectionListener
import app.mirivia.navigation.AssignPersonPrimaryDeviceDestinationMapper
import app.mirivia.navigation.DravaFenMapper
import app.color.resolveViewThemeColor
import app.common.destination.DestinationMapper
import common.provider.MiriViaViewState
import com.galdenix.common.ui.core.BaseFragment
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.residential.presentation.mirivia.AssignPersonPrimaryDeviceViewModel
import com.galdenix.residential.ui.widget.mirivia.MiriViaView
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class AssignPersonPrimaryDeviceFragment : Hilt_AssignPersonPrimaryDeviceFragment<MiriViaViewState, ErrorState>() {

    override val layoutId: Int = R.layout.fragment_person_assign_primary_device

    override val viewModel: AssignPersonPrimaryDeviceViewModel by viewModels()

    @Inject
    override lateinit var destinationMapper: AssignPersonPrimaryDeviceDestinationMapper

    @Inject
    lateinit var primaryAssignableDevicePresentationToUiMapper: DravaFenMapper

    /**
     * Every render maps each assignable device, together with the person's image URL, into the
     * list's UI model. It also sets the selected MAC address and assigns a new selection listener
     * each time.
     */
    override fun onViewStateChanged(viewState: MiriViaViewState) = with(viewState) {
        devicesView.selectedDeviceMacAddress = assignedPrimaryDeviceMacAddress
        devicesView.updateAssignableDevices(
            assignableDevices.map { deviceUiModel ->
                primaryAssignableDevicePresentationToUiMapper.map(DravaFenMapper.MapperInput(personImageUrl = personImageUrl, assignedDevice = deviceUiModel))
            }
        )
        devicesView.onPrimaryDeviceSelection = PersonPrimaryDeviceSelectionListener(this@AssignPersonPrimaryDeviceFragment)
        description.text = getString(R.string.assign_primary_device_subtitle, personName)
        // Visibility, the confirm button's enabled state and its loading indicator all come
        // straight from the view state.
        description.isVisible = isDescriptionVisible
        actionAppBar.setActionEnabled(isConfirmActionEnabled)
        actionAppBar.setActionInLoadingState(isDataLoading)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(actionAppBar) {
            setOnActionListener(
                ActionBarListener(
                    onNavigationButtonClicked = {
                        viewModel.navigateBack()
                    },
                    onActionButtonClicked = {
                        viewModel.onConfirmSelectionAction(deviceMacAddress = devicesView.selectedDeviceMacAddress)
                    }
                )
            )
            setBackgroundColor(resolveViewThemeColor(R.color.still_100))
        }
    }

    /**
     * requireView throws if this is read before onViewCreated or after the view is destroyed.
     */
    val devicesView: MiriViaView
        get() = requireView().findViewById(R.id.assign_person_primary_devices_list)

    private val actionAppBar: ActionAppBar
        get() = requireView().findViewById(R.id.assign_person_primary_device_action_app_bar)

    private val description: TextView
        get() = requireView().findViewById(R.id.assign_person_primary_device_description)
}
