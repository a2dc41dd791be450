/*
 * Assigns one or more devices, identified by MAC addresses, to a named room. The view model pushes
 * view states, and onViewStateChanged passes each through the injected mapper. The result is
 * rendered either as a full summary (icon, device name, count of extra devices, save title, room
 * suggestions) or as just the loading and enabled flags. onViewCreated builds the suggestion
 * adapter, seeds the MAC selection from the navigation argument and wires listeners that send the
 * typed name and the current selection back to the view model. The selection is replaced whenever
 * a device-selection navigation result arrives.
 */
package com.galdenix.residential.ui.assignroom

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import assign.navigation.AssignDorviRenToRoomFragmentArgs
import assign.navigation.AssignRoomSearchWatcher
import com.galdenix.common.ui.contract.extension.getNavigationResult
import com.galdenix.common.ui.core.base.BaseFragment
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.AutoCompleteInputView
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.residential.presentation.assignroom.AssignDorviRenToRoomViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.dorviren.AssignDorviRenToRoomViewState
import app.motion.navigation.PresentationDestinationMapper
import app.telnonor.mapping.DradaTecRoomAssignmentUiStateMapper
import dradatec.RoomAssignmentState
import velraria.summary.DeviceRoomSummary
import app.ui.view2.setImageResourceSafe
import app.ui.view2.setTextColorRes
import app.ui.view2.visibleIf as setVisibleIf
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class AssignDorviRenToRoomFragment : Hilt_AssignDorviRenToRoomFragment<AssignDorviRenToRoomViewState, ErrorState>() {

    companion object {
        /**
         * Threshold for the extra-devices count: only a count above it shows the "more devices"
         * line and makes the name group clickable.
         */
        private const val DEFAULT_VALUE = 0
    }

    @Inject
    override lateinit var destinationMapper: PresentationDestinationMapper

    @Inject
    lateinit var dradaTecRoomAssignmentSummaryPresentationToUiMapper: DradaTecRoomAssignmentUiStateMapper

    override val viewModel: AssignDorviRenToRoomViewModel by viewModels()

    override val layoutId get() = R.layout.assign_to_room_fragment
    /**
     * These getters look the view up again on every access through requireView, so they throw if
     * used before the view exists or after it is destroyed.
     */
    private val actionAppBar: ActionAppBar get() = requireView().findViewById<ActionAppBar>(R.id.assign_to_room_action_bar)
    private val nameInputView: AutoCompleteInputView get() = requireView().findViewById<AutoCompleteInputView>(R.id.assign_to_room_name_input)
    private val deviceNameView: TextView get() = requireView().findViewById<TextView>(R.id.assign_to_room_device_name)
    private val moreDeviceNamesView: TextView get() = requireView().findViewById<TextView>(R.id.assign_to_room_more_device_names)
    /**
     * Lateinit and built in onViewCreated, so a full summary rendered before that would throw on
     * access.
     */
    private lateinit var adapter: ArrayAdapter<String>
    /**
     * MACs sent with save and room-selection calls. It is a fragment field, so it outlives view
     * recreation; that is why onViewCreated only seeds it when it is empty.
     */
    private val selectedMacAddresses = mutableListOf<String>()

    private val navArgs by navArgs<AssignDorviRenToRoomFragmentArgs>()

    override fun onViewStateChanged(viewState: AssignDorviRenToRoomViewState) {
        // The mapper folds the progress flag, the name-provided flag and the summary into one of
        // the two DeviceRoomSummary cases handled below.
        val dradaTecRoomAssignmentSummaryResult = dradaTecRoomAssignmentSummaryPresentationToUiMapper.map(
            DradaTecRoomAssignmentUiStateMapper.MapperInput(
                isActionInProgress = viewState.isActionInProgress,
                isDeviceNameProvided = viewState.isDeviceNameProvided,
                dradaTecRoomAssignmentSummary = viewState.dradaTecRoomAssignmentSummary
            )
        )

        when (dradaTecRoomAssignmentSummaryResult) {
            is DeviceRoomSummary.SetDradaTecRoomAssignmentSummary -> {
                actionAppBar.setActionInLoadingState(dradaTecRoomAssignmentSummaryResult.progressBarVisible)
                val deviceIconImageView = requireView().findViewById<ImageView>(R.id.assign_to_room_device_icon)
                deviceIconImageView.setImageResourceSafe(
                    dradaTecRoomAssignmentSummaryResult.deviceIconResourceId
                )
                // The button title depends only on whether the device already has a room: Assigned
                // gets the save label, Unassigned gets the assign label.
                actionAppBar.setSaveButtonTitle(
                    when (dradaTecRoomAssignmentSummaryResult.roomAssignmentState) {
                        is RoomAssignmentState.Assigned -> getString(
                            R.string.assign_to_room_appbar_save_action
                        )

                        RoomAssignmentState.Unassigned -> getString(
                            R.string.assign_to_room_appbar_assign_action
                        )
                    }
                )
                val deviceName = dradaTecRoomAssignmentSummaryResult.deviceName
                // Example: a count of 2 shows the device name plus the "selected_device" plural
                // for 2, both in the hot color. Clicking the name group then calls onRoomSelected
                // exactly as the add-more icon does.
                if (viewState.additionalDevicesCount > DEFAULT_VALUE) {
                    moreDeviceNamesView.setVisibleIf(true)
                    deviceNameView.text = deviceName
                    // The count is passed twice: once to pick the plural form and once as the
                    // format argument.
                    moreDeviceNamesView.text = resources.getQuantityString(
                        R.plurals.selected_device,
                        viewState.additionalDevicesCount,
                        viewState.additionalDevicesCount
                    )
                    deviceNameView.setTextColorRes(R.color.hot)
                    moreDeviceNamesView.setTextColorRes(R.color.hot)
                    requireView().findViewById<Group>(R.id.assign_to_room_device_name_group)
                        .setOnClickListener {
                            viewModel.onRoomSelected(
                                nameInputView.text.toString(), navArgs.macAddress, selectedMacAddresses
                            )
                        }
                } else {
                    // With a count of zero or less, the name is shown in the plain color and the
                    // click listener is removed, so one set by an earlier multi-device state does
                    // not linger.
                    deviceNameView.text = deviceName
                    deviceNameView.setTextColorRes(R.color.still_500)
                    moreDeviceNamesView.setVisibleIf(false)
                    requireView().findViewById<Group>(R.id.assign_to_room_device_name_group)
                        .setOnClickListener(null)
                }
                updateInputControls(dradaTecRoomAssignmentSummaryResult.actionButtonsEnabled)
                val suggestedRoomNames = viewState.suggestedRoomNames.toList()
                // The adapter is refilled in place on each render; clearing first keeps
                // suggestions from piling up across states.
                adapter.clear()
                adapter.addAll(suggestedRoomNames)
                nameInputView.setAdapter(adapter)
            }

            is DeviceRoomSummary.FlagSummary -> {
                // This case updates only the loading and enabled state, so the icon, name and
                // suggestions keep whatever was last rendered.
                actionAppBar.setActionInLoadingState(dradaTecRoomAssignmentSummaryResult.progressBarVisible)
                updateInputControls(dradaTecRoomAssignmentSummaryResult.actionButtonsEnabled)
            }
        }
    }

    /**
     * A single flag drives three controls together: the add-more icon's enabled state, the clear
     * button's visibility and the app bar action.
     */
    private fun updateInputControls(isEnabled: Boolean) {
        requireView().findViewById<ImageView>(R.id.assign_to_room_add_more_icon).apply {
            this.isEnabled = isEnabled
        }
        requireView().findViewById<View>(R.id.assign_to_room_clear_input_button).apply {
            setVisibleIf(isEnabled)
        }
        actionAppBar.setActionEnabled(isEnabled)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ArrayAdapter(requireContext(), R.layout.item_auto_suggest_room_name)
        // Skips seeding when a selection already exists, so a result received earlier is not
        // overwritten when the view is recreated.
        if (selectedMacAddresses.isEmpty()) {
            selectedMacAddresses.add(navArgs.macAddress)
        }
        // Only the launching device's MAC is passed here; the wider selection reaches the view
        // model through onUpdateMacAddresses.
        viewModel.onViewCreated(navArgs.macAddress)
        // A result under this key replaces the whole selection, both here and in the view model,
        // so both hold the same list.
        getNavigationResult("ASSIGN_DEVICE_SELECTED_DEVICES_KEY") { result: List<String> ->
            selectedMacAddresses.apply {
                clear()
                addAll(result)
            }
            viewModel.onUpdateMacAddresses(result)
        }

        // Save sends the current text and the full selection; close is routed through the view
        // model rather than handled here.
        actionAppBar.setOnActionListener(ActionBarListener(
            onCloseListener = {
                viewModel.navigateBack()
            }, onSaveListener = {
                viewModel.onSaveAction(nameInputView.text.toString(), selectedMacAddresses)
            }
        ))

        nameInputView.addTextChangedListener(
            AssignRoomSearchWatcher(
                this
            )
        )

        requireView().findViewById<ImageView>(R.id.assign_to_room_add_more_icon).setOnClickListener {
            viewModel.onRoomSelected(nameInputView.text.toString(), navArgs.macAddress, selectedMacAddresses)
        }
        // Clearing the input empties the field; the text watcher tells the view model.
        requireView().findViewById<View>(R.id.assign_to_room_clear_input_button).setOnClickListener {
            nameInputView.setText("")
        }
        // Observing with viewLifecycleOwner ties this to the view's lifetime, and each emitted
        // room name overwrites whatever the user typed.
        viewModel.roomName.observe(viewLifecycleOwner) {
            nameInputView.setText(it, false)
        }
    }
}
