/*
 * Binds a MonitoringCategory row by forwarding it to the MonitoringCategoryCardView inside the
 * item view. That card is found on first bind and reused afterwards, and its setData rebuilds the
 * header and the device list.
 */
package com.galdenix.networktraffic.monitoring.ui.details.viewholder

import android.view.View
import com.galdenix.networktraffic.monitoring.ui.details.widget.MonitoringCategoryCardView
import com.galdenix.widget.item.ItemsListAdapter
import com.plumewifi.plume.R
import app.monitoring.model.MonitoringCategory

class MonitoringTemplateViewHolder(
    itemView: View
) : ItemsListAdapter.ItemViewHolder<MonitoringCategory>(itemView) {

    private val monitoringCategoryView by lazy {
        itemView.findViewById<MonitoringCategoryCardView>(R.id.monitoring_category_item_card)
    }

    override fun bind(item: MonitoringCategory) {
        monitoringCategoryView.setData(item)
    }
}
