/*
 * Renders each approved host address entry as a row showing its title, a subtitle in a color the
 * item supplies, and a time duration. Each holder inflates one row layout, and bind fills the row;
 * bind also decides whether the bottom divider shows by comparing the holder's position with the
 * size of the inherited items list.
 */
package com.galdenix.residential.ui.torrenix.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.color.resolveViewHolderThemeColor
import com.galdenix.common.ui.adapter.BaseAdapter
import com.plumewifi.plume.R
import torrenix.ui.events.ApprovedHostAddressUiModel
import inflation.inflateView as inflateLayout

class ApprovedWebsiteListAdapter :
    BaseAdapter<ApprovedWebsiteListAdapter.ViewHolder, ApprovedHostAddressUiModel>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateLayout(R.layout.view_supported_websites_list, false))
    }

    inner class ViewHolder(view: View) :
        BaseAdapter<ViewHolder, ApprovedHostAddressUiModel>.ViewHolder(view) {
        /**
         * These views are looked up lazily on first use in bind, so each lookup runs once per
         * holder rather than on every rebind.
         */
        private val approvedWebsiteViewTitle: TextView by lazy { view.findViewById<TextView>(R.id.item_approved_websites) }
        private val timeView: TextView by lazy { view.findViewById<TextView>(R.id.item_time_duration) }
        private val approvedPersonView: TextView by lazy { view.findViewById<TextView>(R.id.item_approved_names) }
        private val divider: View by lazy { view.findViewById<View>(R.id.full_app_access_permission_divider) }

        /**
         * With three items, rows at positions 0 and 1 show the divider and the row at position 2
         * hides it.
         */
        override fun bind(item: ApprovedHostAddressUiModel) {
            approvedWebsiteViewTitle.text = item.title
            approvedPersonView.text = item.subtitle
            approvedPersonView.setTextColor(resolveViewHolderThemeColor(item.subtitleColorResId))
            timeView.text = item.timeDuration

            // The divider is hidden after the last item
            divider.visibility = if (absoluteAdapterPosition < items.size - 1) View.VISIBLE else View.GONE
        }
    }
}
