/*
 * Shows locations as card views and forwards taps to two caller-set listeners: a card tap sends
 * the location id, and the card's overflow action sends the id, the name and false.
 * showOverflowMenu is read on every bind, so changing it only affects rows when they are bound
 * again.
 */
package com.galdenix.residential.ui.location.adapter

import inflation.inflateView
import android.view.View
import android.view.ViewGroup
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.residential.ui.location.widgets.LocationCardView
import com.plumewifi.plume.R
import app.location2.LocationUiModel

class LocationsAdapter : BaseAdapter<LocationsAdapter.LocationsViewHolder, LocationUiModel>() {
    /**
     * Both defaults are no-ops, so taps are dropped until a caller assigns listeners.
     */
    var onLocationOverflowClicked: OverflowClickListener = { _, _, _ -> }
    var onLocationClicked: LocationClickListener = {}

    var showOverflowMenu: Boolean = true

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LocationsViewHolder {
        return LocationsViewHolder(parent.inflateView(R.layout.list_item_location, false))
    }

    inner class LocationsViewHolder(private val view: View) : ViewHolder(view) {
        private val locationCard: LocationCardView by lazy { view.findViewById(R.id.location_card_view) }

        override fun bind(item: LocationUiModel) {
            // Reassigned on every bind so a recycled card reports the id of the item it now shows.
            locationCard.onLocationClicked = {
                onLocationClicked.invoke(item.id)
            }

            locationCard.bind(item, showOverflowMenu) {
                // The third argument is false on this path.
                onLocationOverflowClicked.invoke(item.id, item.name, false)
            }
        }
    }
}

/**
 * Receives the id of the tapped location.
 */
typealias LocationClickListener = (String) -> Unit
typealias OverflowClickListener = (String, String, Boolean) -> Unit
