/*
 * Shows each guard event as a row with an icon, device name, event name, blocked reason and time,
 * and reports taps through a callback that can be replaced. bind fills the views and hides the
 * event name when it is empty. onItemClick then compares the event name's laid-out text with its
 * full text to tell the callback whether the row should expand. The callback does nothing by
 * default, so taps have no effect until a caller assigns onItemSelectedAction.
 */
package com.galdenix.residential.ui.torrenix.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.plumewifi.plume.R
import torrenix.ui.events.GuardEventUiModel
import inflation.inflateView

class GuardEventsTypeAdapter :
    BaseAdapter<GuardEventsTypeAdapter.ViewHolder, GuardEventUiModel>() {

    /**
     * Receives the tapped model together with the expand decision worked out in onItemClick.
     */
    var onItemSelectedAction: (guardEvent: GuardEventUiModel, shouldExpandEventItem: Boolean) -> Unit =
        { _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateView(R.layout.view_guard_events_type, false))
    }

    inner class ViewHolder(itemView: View) :
        BaseAdapter<ViewHolder, GuardEventUiModel>.ViewHolder(itemView) {
        private val eventIconView: ImageView by lazy { itemView.findViewById<ImageView>(R.id.item_guard_events_type_icon) }
        private val deviceNameView: TextView by lazy { itemView.findViewById<TextView>(R.id.item_guard_events_type_device_name) }
        private val eventNameView: TextView by lazy { itemView.findViewById<TextView>(R.id.item_guard_events_type_event_name) }
        private val blockedReasonView: TextView by lazy { itemView.findViewById<TextView>(R.id.item_guard_events_type_blocked_reason) }
        private val eventTimeView: TextView by lazy { itemView.findViewById<TextView>(R.id.item_guard_events_type_event_time) }

        override fun bind(item: GuardEventUiModel) {
            eventIconView.setImageResource(item.eventIcon)
            deviceNameView.text = item.deviceName
            eventNameView.text = item.eventName
            blockedReasonView.text = item.blockedReason
            eventTimeView.text = item.eventTime
            // Visibility is set on every bind because a recycled holder may still be GONE from a
            // previous item with an empty name.
            eventNameView.visibility = if (item.eventName.isNotEmpty()) View.VISIBLE else View.GONE
        }

        override fun onItemClick(item: GuardEventUiModel) {
            // The item should expand only when the event name is truncated in its layout
            onItemSelectedAction(
                item, if (eventNameView.text.isEmpty()) {
                    // An empty event name is hidden by bind, so it never counts as truncated and
                    // the row is never asked to expand.
                    false
                } else with(eventNameView) {
                    // Expansion is requested only when the text held by the view's layout differs
                    // from the view's own text.
                    layout.text.toString() != text.toString()
                }
            )
        }
    }
}
