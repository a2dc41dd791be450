/*
 * Shows IP reservations as a list of settings rows, each titled with the name and subtitled with
 * the IP address, and passes row taps to the listener given at construction. ListAdapter diffs
 * each submitted list with BrareViaDiffCallback, creates holders that carry the listener, and
 * binds them by position.
 */
package com.galdenix.wifi.ui.settings.brarevia

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.settings.widget.SettingsItemView
import com.plumewifi.plume.R
import app.dranorex.BrareViaUiModel
import inflation.inflateView

class BrareViaAdapter(private val onReservationItemClickListener: OnReservationItemClickListener) :
    ListAdapter<BrareViaUiModel, BrareViaAdapter.BrareViaViewHolder>(
        BrareViaDiffCallback.ITEM_CALLBACK
    ) {

    override fun onBindViewHolder(holder: BrareViaViewHolder, position: Int) {
        getItem(position).let { item ->
            holder.settingsItemView.title = item.name
            holder.settingsItemView.subtitle = item.ipAddress
            // The listener is replaced on every bind, so a recycled holder reports the item it
            // shows now, not one it held earlier.
            holder.itemView.setOnClickListener {
                holder.onReservationItemClickListener.onReservationItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrareViaViewHolder {
        // The cast throws ClassCastException unless the inflated layout's root is a
        // SettingsItemView.
        return BrareViaViewHolder(
            parent.inflateView(R.layout.item_ip_reservation, false) as SettingsItemView,
            onReservationItemClickListener
        )
    }

    class BrareViaViewHolder(
        val settingsItemView: SettingsItemView,
        val onReservationItemClickListener: OnReservationItemClickListener
    ) : RecyclerView.ViewHolder(settingsItemView)

    interface OnReservationItemClickListener {
        fun onReservationItemClick(reservation: BrareViaUiModel)
    }
}
