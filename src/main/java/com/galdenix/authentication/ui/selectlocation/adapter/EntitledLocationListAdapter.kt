/*
 * Shows entitled locations as rows that read as a "switch to" prompt with the location name, plus
 * either an icon or a progress indicator. The adapter inflates each row, and its inner view holder
 * overrides BaseAdapter's bind and onItemClick to fill the row and pass a tapped item to
 * onLocationSelected.
 */
package com.galdenix.authentication.ui.selectlocation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import app.locationlist.EntitledLocationUiModel
import com.galdenix.common.ui.adapter.BaseAdapter
import com.plumewifi.plume.R

class EntitledLocationListAdapter :
    BaseAdapter<EntitledLocationListAdapter.ViewHolder, EntitledLocationUiModel>() {

    /**
     * Defaults to a no-op, so taps do nothing until a handler is assigned; holders read it at tap
     * time, so reassigning it also covers rows already shown.
     */
    var onLocationSelected : (location: EntitledLocationUiModel) -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_entitled_location, parent, false)

        return ViewHolder(view)
    }

    /**
     * Inner so onItemClick can reach the adapter's onLocationSelected.
     */
    inner class ViewHolder(view: View) :
        BaseAdapter<ViewHolder, EntitledLocationUiModel>.ViewHolder(view) {

        /**
         * Each lookup runs once per holder on first use and is cached for later binds of recycled
         * rows.
         */
        private val nameView : TextView by lazy { itemView.findViewById(R.id.entitled_location_item_name) }
        private val iconView : View by lazy { itemView.findViewById(R.id.entitled_location_icon) }
        private val progressIndicator : View by lazy { itemView.findViewById(R.id.entitled_location_progress_indicator) }

        override fun bind(item: EntitledLocationUiModel) {
            nameView.text = itemView.context.getString(R.string.select_location_switch_to_x, item.name)
            // While the location is loading, the progress indicator replaces the icon
            iconView.isVisible = !item.showLoading
            // Both visibilities are set on every bind, so a recycled row never keeps the previous
            // item's loading state.
            progressIndicator.isVisible = item.showLoading
        }

        override fun onItemClick(item: EntitledLocationUiModel) {
            onLocationSelected(item)
        }

    }
}
