/*
 * Shows approved websites as a RecyclerView list, one row per entry with its website, person and
 * time text. Each row inflates the supported-websites layout, and the holder finds and caches its
 * views the first time they are used. Every row except the last shows a divider.
 */
package com.galdenix.residential.ui.torrenix.widgets

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.plumewifi.plume.R
import securitymodels.ApprovedWebsite
import inflation.inflateView as inflate

internal class ApprovedWebsiteListAdapter : RecyclerView.Adapter<ApprovedWebsiteListAdapter.ViewHolder>() {

    /**
     * Binding and getItemCount read this list directly. Assigning a new list does not refresh the
     * rows on its own.
     */
    var items: List<ApprovedWebsite> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            parent.inflate(
                R.layout.view_supported_websites_list,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // This is the last index, not the count. With four items it is 3, so only the row at
        // position 3 hides its divider.
        val size = items.size - 1
        holder.approvedWebsiteViewTitle.text = item.website
        holder.approvedPersonView.text = item.person
        holder.timeView.text = item.time

        // The last row has no divider below it
        holder.divider.isVisible = position != size
    }

    override fun getItemCount() = items.size

    class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * Each lazy lookup runs findViewById once per holder, and the recycled holder then reuses
         * the cached view.
         */
        val approvedWebsiteViewTitle: TextView by lazy { view.findViewById<TextView>(R.id.item_approved_websites) }
        val timeView: TextView by lazy { view.findViewById<TextView>(R.id.item_time_duration) }
        val approvedPersonView: TextView by lazy { view.findViewById<TextView>(R.id.item_approved_names) }
        val divider by lazy { view.findViewById<View>(R.id.full_app_access_permission_divider) }
    }
}
