/*
 * Shows motion detection devices grouped by room and lets the user apply them, rename a room or
 * open one device's details. Each view state's device groups are mapped to UI models and rendered
 * by the injected adapter. When the user confirms, the adapter's displayed devices are mapped back
 * to presentation models and passed to the view model. The ViewCallbacks overrides handle label
 * taps, header expansion and room-name edits by asking the view model to navigate or update, or by
 * scrolling.
 */
package com.galdenix.residential.ui.meldaro.detectiondevices

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.base.BaseFragment
import com.galdenix.common.ui.core.dialog.MaterialInputDialog
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.residential.presentation.meldaro.detectiondevices.MotionDetectionDevicesViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.dialog.InputDialog
import directions.DradaTecDetailsDirections
import javax.inject.Inject
import app.motiondetection.MotionDetectionDevicesViewState
import app.choice.callback.MotionDetectionDeviceAdapter
import app.choice.callback.ViewCallbacks
import motionmodel.RoomNameUpdate
import norterio.NorteRioStatePresentationToUiMapper
import norterio.NorteRioUiToPresentationMapper
import norterio.UpdateRoomNameUiToPresentationMapper
import navigation2.NavigationDestinationMapper
import app.integration2.MotionDetectionScrollRunnable
import contract.Notification

@AndroidEntryPoint
class MotionDetectionDevicesFragment
    : Hilt_MotionDetectionDevicesFragment<MotionDetectionDevicesViewState, Notification>(), ViewCallbacks {

    @Inject
    override lateinit var destinationMapper: NavigationDestinationMapper

    override val layoutId = R.layout.fragment_motion_detection_devices

    override val viewModel: MotionDetectionDevicesViewModel by viewModels()

    @Inject
    lateinit var norteRioDeviceGroupPresentationToUiMapper: NorteRioStatePresentationToUiMapper

    @Inject
    lateinit var motionDetectionDeviceToModifyMotionDetectionDeviceUiToPresentationMapper: NorteRioUiToPresentationMapper

    @Inject
    lateinit var motionDetectionDevicesAdapter: MotionDetectionDeviceAdapter

    @Inject
    lateinit var updateRoomNameUiToPresentationMapper: UpdateRoomNameUiToPresentationMapper

    // Each new state maps every presentation group to its UI form and re-renders the whole
    // adapter, so the adapter always reflects the latest state.
    override fun onViewStateChanged(viewState: MotionDetectionDevicesViewState) {
        motionDetectionDevicesAdapter.render(
            detectionDeviceGroups = viewState.detectionDeviceGroups.map(norteRioDeviceGroupPresentationToUiMapper::map)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.apply {
            findViewById<RecyclerView>(R.id.motion_detection_devices_recycler_view).apply {
                // The adapter is attached to the list here, and the action bar's confirm step
                // later reads its displayed devices.
                layoutManager = LinearLayoutManager(requireContext())
                adapter = motionDetectionDevicesAdapter
            }

            // The first lambda handles going back; the second submits the adapter's current
            // displayed devices, mapped back to presentation models, rather than anything from the
            // last view state.
            findViewById<ActionAppBar>(R.id.select_motion_devices_action_app_bar)
                .setOnActionListener(ActionBarListener({
                    viewModel.navigateBack()
                }, {
                    viewModel.applyDetectionDevices(motionDetectionDevicesAdapter.displayedDevices.map(
                        motionDetectionDeviceToModifyMotionDetectionDeviceUiToPresentationMapper::map
                    ))
                }))
        }
    }

    // Despite the name, this opens the details screen for the device with the given MAC address.
    override fun onLabelChanged(macAddress: String) {
        viewModel.navigate(DradaTecDetailsDirections(macAddress))
    }

    override fun onViewStateChanged(isExpanded: Boolean, headerView: View, position: Int) {
        // Only expanding a header at a position other than DEFAULT_INDEX triggers a scroll, so the
        // first group is left in place, and collapsing never scrolls.
        if (isExpanded && position != DEFAULT_INDEX) {
            // Posting queues the scroll to run later on the UI thread instead of during the
            // current callback.
            headerView.post(MotionDetectionScrollRunnable(this, headerView, 1))
        }
    }

    // The dialog opens prefilled with the current room name; on save the room id and new name are
    // wrapped in a RoomNameUpdate, mapped and sent to the view model.
    override fun onEditRoomName(roomId: String, roomName: String) {
        MaterialInputDialog.show(
            InputDialog(requireContext()),
            title = R.string.edit_room_name_dialog_title,
            okButtonText = R.string.edit_room_name_dialog_save,
            cancelButtonText = R.string.edit_room_name_dialog_cancel,
            onSave = { updatedRoomName: String ->
                viewModel.updateRoomName(
                    updateRoomNameUiToPresentationMapper.map(RoomNameUpdate(roomId, updatedRoomName))
                )
            },
            initialValue = roomName
        )
    }

    private companion object {
        /**
         * Position excluded from the scroll-on-expand behaviour.
         */
        const val DEFAULT_INDEX = 0
    }
}
