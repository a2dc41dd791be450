/*
 * Shows a list where NoWeekday items become a header row with cancel and save actions, and Weekday
 * items become rows that can be toggled. Selection lives in each item's mutable isSelected flag.
 * Weekday holders flip it and redraw their row. The header's save handler reads those same items
 * when clicked and passes the selected ones to onSaveClickAction.
 */
package com.galdenix.wifi.ui.freeze.actionsheet.adapter

import inflation.inflateView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.plumewifi.plume.R
import app.ui.view2.visibleIf as setVisibleIf
import app.schedule.weekday.WeekdayOption

internal class WeekdayListAdapter : BaseAdapter<WeekdayListAdapter.ItemViewHolder, WeekdayOption>() {

    var onCancelClickAction: (() -> Unit) = {}
    var onSaveClickAction: ((List<WeekdayOption.Weekday>) -> Unit) = {}

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal is the view type, and onCreateViewHolder turns it back with
        // values()[viewType], so both methods must use the same enum.
        return when (items[position]) {
            is WeekdayOption.NoWeekday -> ItemViewType.HEADER.ordinal
            is WeekdayOption.Weekday -> ItemViewType.WEEKDAYS.ordinal
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Example: view type 0 resolves to HEADER and 1 to WEEKDAYS.
        return when (WeekdayListAdapter.ItemViewType.values()[viewType]) {
            WeekdayListAdapter.ItemViewType.HEADER ->
                parent.inflateView(R.layout.item_freeze_weekdays_heading, false).createViewHolder { ActionsViewHolder(it) }
            WeekdayListAdapter.ItemViewType.WEEKDAYS ->
                parent.inflateView(R.layout.item_freeze_weekdays, false).createViewHolder { WeekdayViewHolder(it) }
        } as ItemViewHolder
    }

    inner class ActionsViewHolder(view: View) : ItemViewHolder(view) {

        val cancelButton = itemView.findViewById<TextView>(R.id.freeze_action_cancel)
        val saveButton: View = itemView.findViewById(R.id.freeze_action_save)

        /**
         * Resets the save button to fully opaque and clickable on every bind, whatever state the
         * view was left in.
         */
        override fun bind(item: WeekdayOption) {
            saveButton.run {
                alpha = 1f
                isClickable = true
            }

            cancelButton.setOnClickListener {
                onCancelClickAction.invoke()
            }
            saveButton.setOnClickListener {
                // The selection is collected at click time, so it includes toggles made after this
                // header was bound; it is an empty list when no day is selected.
                onSaveClickAction.invoke(
                    items
                        .filterIsInstance<WeekdayOption.Weekday>()
                        .filter { it.isSelected }
                )
            }
        }
    }

    inner class WeekdayViewHolder(private val rootView: View) : ItemViewHolder(rootView) {
        private val titleView = itemView.findViewById<TextView>(R.id.freeze_weekday_title)
        private val checkmarkView: View = itemView.findViewById(R.id.freeze_weekday_checkmark)

        override fun bind(item: WeekdayOption) {
            // The cast holds because getItemViewType sends only Weekday items to this holder type.
            item as WeekdayOption.Weekday

            titleView.text = item.dayName(rootView.resources)

            // The title and the checkmark both toggle the same item.
            titleView.setOnClickListener { onClick(item) }
            checkmarkView.setOnClickListener { onClick(item) }

            // set checkmark state
            checkmarkView.setVisibleIf(item.isSelected)
        }

        private fun onClick(item: WeekdayOption.Weekday) {
            // Changes the shared item in place and then rebinds this row, so the checkmark
            // visibility follows the new state.
            item.isSelected = !item.isSelected
            notifyItemChanged(adapterPosition)
        }
    }

    enum class ItemViewType {
        HEADER, WEEKDAYS
    }

    /**
     * Inner, so every holder can reach the adapter's items and callbacks.
     */
    inner abstract class ItemViewHolder(view: View) : ViewHolder(view)
}
