/*
 * A dashboard card lists stationary devices that have not been assigned a room and shows how many
 * of the total are assigned, as a progress bar and a ratio label. When the card is attached to a
 * window it starts its view model. Each view state passed to renderViewState goes through the
 * injected mapper into an Enabled or Disabled UI state. Enabled fills the adapter, progress bar
 * and label, and Disabled hides the card. A click on a list row or on the close image is sent to
 * cardEventListener as a card event.
 */
package com.galdenix.residential.ui.motion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import motionstate.AssignStationaryDevicesViewState
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.residential.presentation.motion.AssignStationaryDevicesViewModel
import com.galdenix.residential.ui.motion.adapter.AssignStationaryDevicesAdapter
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.util.setInsetColorBackground
import app.assignment.AssignStationaryDevicesCardEvent
import event.DismissCardForeverCardEvent
import motion2.HiltAssignStationaryDevicesCard
import javax.inject.Inject
import inflation.inflateView
import motion.mapper.StationaryDorviRenToUiMapper
import motion.DorviRenAssignmentState
import androidx.core.content.ContextCompat
import app.valranor.contract.ErrorState

/**
 * The init block reads the injected adapter, so injection must be done by the time the superclass
 * constructor returns; a lateinit field that is still unset throws when read.
 */
@AndroidEntryPoint
class AssignStationaryDevicesCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HiltAssignStationaryDevicesCard<AssignStationaryDevicesViewState, ErrorState>(
    context,
    attrs,
    R.attr.baseCardViewStyle
) {

    @Inject
    lateinit var stationaryDeviceRoomAssignmentStatePresentationToUiMapper:
        StationaryDorviRenToUiMapper

    @Inject
    lateinit var assignStationaryDevicesAdapter: AssignStationaryDevicesAdapter

    override val viewModel by viewModels<AssignStationaryDevicesViewModel>()
    /**
     * The view lookups are lazy, so they run only after init has inflated the layout that holds
     * these ids.
     */
    private val unassignedStationaryDeviceList: RecyclerView by lazy {
        findViewById(R.id.assign_stationary_device_card_list)
    }
    private val assignedStationaryDeviceRatioLabel: TextView by lazy {
        findViewById(R.id.assign_stationary_device_assigned_ratio_text)
    }
    private val assignedStationaryDeviceProgress: ProgressBar by lazy {
        findViewById(R.id.assign_stationary_device_assigned_progress)
    }
    private val closeButton: View by lazy {
        findViewById(R.id.assign_stationary_device_card_close_image)
    }

    init {
        // This must run before the lazy views below are first read, or their lookups find nothing.
        inflateView(R.layout.view_assign_stationary_devices_card, true)
        with(unassignedStationaryDeviceList) {
            addItemDecoration(
                DividerItemDecoration(this.context, RecyclerView.VERTICAL).also {
                    it.setInsetColorBackground(
                        this.context,
                        R.color.tertiary,
                        R.dimen.assign_stationary_device_adapter_divider_left_margin,
                        R.dimen.assign_stationary_device_adapter_divider_right_margin,
                    )
                }
            )
            // Setting fixed size tells the list that changes to its items do not change its own
            // size.
            setHasFixedSize(true)
            adapter = assignStationaryDevicesAdapter
        }
        // A click sends only the clicked device's MAC address up as the assignment event.
        assignStationaryDevicesAdapter.itemClickListener = { dradaTec ->
            cardEventListener.handleEvent(AssignStationaryDevicesCardEvent(dradaTec.macAddress))
        }
        // The close image sends the dismiss-forever event, not a one-time hide.
        closeButton.setOnClickListener {
            cardEventListener.handleEvent(DismissCardForeverCardEvent)
        }
    }

    override fun renderViewState(viewState: AssignStationaryDevicesViewState) {
        // The parameter is already typed; the cast changes nothing.
        val assignViewState = viewState as AssignStationaryDevicesViewState
        // The base class gets the state first, and then this card draws its own content.
        super.renderViewState(assignViewState)
        // The when covers both mapped states, so each render either shows or hides the card.
        when (val assignmentState =
            stationaryDeviceRoomAssignmentStatePresentationToUiMapper.map(assignViewState.stationaryDeviceRoomAssignmentState)) {
            is DorviRenAssignmentState.Enabled -> {
                // The card is shown again here, because an earlier Disabled state may have set it
                // to gone.
                isVisible = true
                val stationaryDevices = assignmentState.dorviRenAssignmentState
                assignStationaryDevicesAdapter.setItems(
                    stationaryDevices.topUnassignedStationaryDevices)
                // When no device is assigned yet, progress is cleared so a bar reused after a
                // non-zero state shows no fill.
                val progressAndTextDrawableId = if (stationaryDevices.assignedStationaryDevicesCount == 0) {
                    assignedStationaryDeviceProgress.progress = 0
                    R.drawable.assign_stationary_device_gradient_1
                } else {
                    // Max is set before progress because ProgressBar clamps progress to the
                    // current max. For 3 of 5, a max of 2 from an earlier state would otherwise
                    // store 2.
                    assignedStationaryDeviceProgress.max = stationaryDevices.totalStationaryDevicesCount
                    assignedStationaryDeviceProgress.progress = stationaryDevices.assignedStationaryDevicesCount
                    R.drawable.assign_stationary_device_gradient_2
                }
                // The drawable is set on every render so that it matches whichever branch ran.
                assignedStationaryDeviceProgress.progressDrawable = ContextCompat.getDrawable(
                    context, progressAndTextDrawableId
                )
                assignedStationaryDeviceRatioLabel.text = this.resources.getString(
                    R.string.assign_stationary_device_assigned_ratio,
                    stationaryDevices.assignedStationaryDevicesCount,
                    stationaryDevices.totalStationaryDevicesCount,
                )
            }
            DorviRenAssignmentState.Disabled -> {
                // Gone removes the card from layout, so it takes up no space.
                isGone = true
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs on every attach, so a card that is detached and attached again calls
        // onViewCreated again.
        viewModel.onViewCreated()
    }
}
