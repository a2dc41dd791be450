/*
 * Shows a list of blocked-website entries in a RecyclerView, one row per entry with its blocked
 * people text, title and time since the event. Callers fill blockedWebsites directly, the adapter
 * reads it by position on each bind, and the last row hides its divider.
 */
package com.galdenix.residential.ui.torrenix.widgets

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import inflation.inflateView
import com.plumewifi.plume.R
import torrenix.ui.events.BlockedWebsiteUiModel

class BlockedWebsiteListAdapter : RecyclerView.Adapter<BlockedWebsiteListAdapter.ViewHolder>() {

    /**
     * Callers own and fill this list, and the adapter sends no change notifications itself, so
     * whoever changes the list must notify the adapter before the rows refresh.
     */
    val blockedWebsites = arrayListOf<BlockedWebsiteUiModel>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val blockedWebsite = blockedWebsites[position]
        val isLastIndex = position == blockedWebsites.size - 1
        holder.blockedPersonView.value.text = blockedWebsite.blockedPeople
        holder.blockedWebsiteViewTitle.value.text = blockedWebsite.title
        holder.timeView.value.text = blockedWebsite.timeSinceEvent
        // With three items, positions 0 and 1 show the divider and position 2 hides it, so no line
        // follows the last row; the visibility is set on every bind because holders are recycled.
        holder.divider.value.visibility = if(isLastIndex) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int {
        return blockedWebsites.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            parent.inflateView(R.layout.item_blocked_websites,
                false
            )
        )
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each lookup runs on first use and is then cached in the holder, so a recycled holder
         * calls findViewById at most once per view.
         */
        val blockedWebsiteViewTitle = lazy { itemView.findViewById<TextView>(R.id.blocked_websites_title) }
        val timeView = lazy { itemView.findViewById<TextView>(R.id.blocked_websites_time_duration) }
        val blockedPersonView = lazy { itemView.findViewById<TextView>(R.id.blocked_websites_persons_names) }
        val divider = lazy { itemView.findViewById<View>(R.id.full_app_access_permission_divider) }
    }
}
