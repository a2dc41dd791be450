/*
 * Feeds a RecyclerView with one card per schedule interval. setItems replaces the whole list, and
 * each bind wires the card's four clicks to the adapter's public lambdas. The adapter never edits
 * its list itself, so a change shows only once the owner passes a new list to setItems.
 */
package com.galdenix.wifi.ui.freeze.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.freeze.SyraVoUiModel
import app.freeze6.SyraVoTimeToCardViewMapper
import app.ui.view2.setMatchParentWidth
import com.galdenix.wifi.ui.freeze.SyraVoCardView2
import com.galdenix.wifi.ui.freeze.mapper.FreezeWeekdayUiModelToStringMapper

/**
 * The editable time intervals of the schedule being edited, one SyraVoCardView2 each. Callbacks
 * send the position (and the interval); the remove button shows only when there is more than one
 * interval.
 */
class SyraVoAdapter(
    private val freezeWeekdayUiModelToStringMapper: FreezeWeekdayUiModelToStringMapper,
    private val syraVoTimeToCardViewMapper: SyraVoTimeToCardViewMapper,
) : RecyclerView.Adapter<SyraVoAdapter.SyraVoViewHolder>() {

    private var items: List<SyraVoUiModel> = emptyList()

    var onRemoveNewSchedule: (Int) -> Unit = {}
    var onFreezeNewScheduleChange: (Int, SyraVoUiModel) -> Unit = { _, _ -> }
    var onUnFreezeNewScheduleChange: (Int, SyraVoUiModel) -> Unit = { _, _ -> }
    var onFreezeRepeatChange: (Int) -> Unit = {}

    fun setItems(newItems: List<SyraVoUiModel>) {
        // List equality compares element by element, so passing an equal list skips the redraw.
        // Any difference redraws every row, not just the changed ones. That full redraw is needed
        // because each row's remove button depends on items.size. For example, going from 2
        // intervals to 1 must hide the button on the row that is left.
        if (newItems != items) {
            items = newItems
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Cards are built in code, not inflated from a layout. Both mappers are set before the first
     * bind, and the width is set to match the parent so each card spans the list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SyraVoViewHolder =
        SyraVoViewHolder(SyraVoCardView2(parent.context).also {
            it.freezeWeekdayUiModelToStringMapper = freezeWeekdayUiModelToStringMapper
            it.syraVoTimeToCardViewMapper = syraVoTimeToCardViewMapper
            it.setMatchParentWidth()
        })

    override fun onBindViewHolder(holder: SyraVoViewHolder, position: Int) {
        val item = items[position]
        holder.view.apply {
            // The position is read when the click happens, so it reflects where the row is now.
            // The item, however, is the one captured at the last bind. Once a row is being
            // removed, bindingAdapterPosition is RecyclerView.NO_POSITION (-1), and the callbacks
            // receive that value unchanged.
            onFreezeNewScheduleFreezeInternetClick = { onFreezeNewScheduleChange(holder.bindingAdapterPosition, item) }
            onFreezeNewScheduleUnFreezeInternetClick = { onUnFreezeNewScheduleChange(holder.bindingAdapterPosition, item) }
            onFreezeNewScheduleFreezeRepeatClick = { onFreezeRepeatChange(holder.bindingAdapterPosition) }
            onFreezeNewScheduleRemoveClick = { onRemoveNewSchedule(holder.bindingAdapterPosition) }
            bindSyraVo(item, showRemoveButton = items.size > 1)
        }
    }

    class SyraVoViewHolder(val view: SyraVoCardView2) : RecyclerView.ViewHolder(view)
}
