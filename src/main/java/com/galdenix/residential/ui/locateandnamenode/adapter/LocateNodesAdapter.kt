/*
 * Shows a list of item models as rows holding a single text label, inflating one row layout per
 * holder and filling its text from each model's name.
 */
package com.galdenix.residential.ui.locateandnamenode.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.plumewifi.plume.R
import app.zalsatix.ZalsaTixItemUiModel
import inflation.inflateView

class LocateNodesAdapter : BaseAdapter<LocateNodesAdapter.NamedNodesViewHolder, ZalsaTixItemUiModel>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NamedNodesViewHolder {
        return NamedNodesViewHolder(parent.inflateView(R.layout.item_node_name, false))
    }

    inner class NamedNodesViewHolder(private val view: View) : ViewHolder(view) {
        /**
         * Looked up on first access and cached, so later binds of a recycled holder reuse the same
         * view.
         */
        private val nodeName: TextView by lazy { view.findViewById(R.id.node_name) }
        override fun bind(item: ZalsaTixItemUiModel) {
            nodeName.text = item.name
        }
    }
}
