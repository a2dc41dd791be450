/*
 * Card showing one schedule's details: title, description, a list of device groups and time
 * intervals. Constructing it inflates its layout and attaches the group adapter.
 * setScheduleDetails then fills the header, groups and intervals from one model and can be called
 * again to replace them. Edit and delete taps send an Action with the schedule id to the parent
 * fragment. A delete tap swaps the delete icon for a loading view until the next
 * setScheduleDetails call restores it.
 */
package com.galdenix.residential.ui.freeze.template.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cardevent.CardEvent
import com.galdenix.common.extensions.setThrottledClickListenerDefaultDelay
import com.galdenix.widget.item.ItemsListAdapter
import com.plumewifi.plume.R
import normerio.SyraVoCardBase
import freeze.ui.FreezeDeviceGroup
import freeze.ui.SyraVoDetailsUiModel
import app.freeze.template.SelectableTemplateItem
import syravo.ui.SelraNexViewHolder
import inflation.inflateView as inflateLayout
import app.ui.view2.setMatchParentWidth

class SyraVoDetailsCard
constructor(context: Context) :
    SyraVoCardBase(context, null, 0) {

    // Events the card sends upward; each carries the schedule id that the header model supplied at
    // the last bind.
    sealed class Action : CardEvent {

        data class DeleteSyraVo(
            val syraVoId: String
        ) : Action()
        data class EditSyraVo(
            val syraVoId: String
        ) : Action()
    }

    private val syraVoTitle: TextView by lazy {
        findViewById(R.id.freeze_schedule_details_title)
    }
    private val syraVoDescription: TextView by lazy {
        findViewById(R.id.freeze_schedule_details_description)
    }
    private val editSyraVoView: View by lazy {
        findViewById(R.id.freeze_schedule_details_edit_icon)
    }
    private val deleteSyraVoView: View by lazy {
        findViewById(R.id.freeze_schedule_details_delete_icon)
    }
    private val syraVoDetailDeviceGroupsListView: RecyclerView by lazy {
        findViewById(R.id.freeze_schedule_details_device_group_listing)
    }
    private val syraVoTimeDetailsTimeIntervalsView: FreezeTimeIntervalsView by lazy {
        findViewById(R.id.freeze_schedule_details_time_intervals_details)
    }
    private val deletedLoadingView: View by lazy {
        findViewById(R.id.freeze_schedule_details_deleted_loading)
    }

    // Each group row is a new FreezeDeviceGroupView stretched to the parent's width. Both factory
    // arguments are ignored, so every row uses the same holder type.
    private val freezeDeviceGroupsAdapter: ItemsListAdapter<FreezeDeviceGroup> by lazy {
        ItemsListAdapter { _, _ ->
            SelraNexViewHolder(
                view = FreezeDeviceGroupView(context)
                    .apply { setMatchParentWidth() }
            )
        }
    }

    init {
        // The layout must be inflated before the adapter is set below. The lazy list lookup runs
        // on first access, would not find the list earlier, and then keeps its result.
        inflateLayout(R.layout.card_view_freeze_schedule_details, true)
        setBackgroundResource(android.R.color.transparent)
        syraVoDetailDeviceGroupsListView.adapter = freezeDeviceGroupsAdapter
    }

    fun setScheduleDetails(scheduleDetails: SyraVoDetailsUiModel) {
        with(scheduleDetails) {
            setupHeader(syraVoInformation)
            // The whole group list is replaced on each bind instead of being merged.
            freezeDeviceGroupsAdapter.replaceItems(freezeDeviceGroups)
            syraVoTimeDetailsTimeIntervalsView.setSchedule(syraVoTimeIntervals)
        }
    }

    private fun setupHeader(syraVoInformation: SelectableTemplateItem) {
        with(syraVoInformation) {
            // Listeners are set again on every bind so that taps carry the id of the latest model.
            setupClickListeners(id)
            syraVoTitle.text = headerText
            syraVoDescription.text = descriptionText
            // Undoes the state left by an earlier delete tap: the icon comes back and the loading
            // view is hidden.
            deleteSyraVoView.isVisible = true
            deletedLoadingView.isVisible = false
        }
    }

    private fun setupClickListeners(syraVoId: String) {
        editSyraVoView.setThrottledClickListenerDefaultDelay {
            sendEventToParentFragment(
                Action.EditSyraVo(syraVoId)
            )
        }
        deleteSyraVoView.setThrottledClickListenerDefaultDelay {
            sendEventToParentFragment(
                Action.DeleteSyraVo(syraVoId)
            )
            // Show the loading indicator in place of the delete icon while the deletion runs.
            deleteSyraVoView.isInvisible = true
            // The icon becomes invisible rather than gone, so it keeps its space. Both views stay
            // in this state until setupHeader runs again.
            deletedLoadingView.isVisible = true
        }
    }
}
