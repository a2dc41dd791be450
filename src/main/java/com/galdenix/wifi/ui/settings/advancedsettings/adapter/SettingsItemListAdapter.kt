/*
 * Renders settings entries as SettingsItemView rows built in code rather than inflated from a
 * layout. Each bind copies the item's texts and checked state onto the view. Taps are forwarded to
 * onSettingsItemClickListener.
 */
package com.galdenix.wifi.ui.settings.advancedsettings.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.common.ui.settings.widget.SettingsItemView
import settings.SettingsItemUiModel

class SettingsItemListAdapter :
    BaseAdapter<SettingsItemListAdapter.SettingsItemViewHolder, SettingsItemUiModel>() {

    var onSettingsItemClickListener: (SettingsItemUiModel) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsItemViewHolder {
        // The view is built from the parent's context with no layout parameters.
        val settingsItemView = SettingsItemView(parent.context)

        return SettingsItemViewHolder(settingsItemView)
    }

    inner class SettingsItemViewHolder(private val settingsItemView: SettingsItemView) :
        ViewHolder(settingsItemView) {

        override fun bind(item: SettingsItemUiModel) {
            // Every field is written on each bind, including null or empty ones, so a recycled
            // view never keeps text or a check state from its previous item.
            with(settingsItemView) {
                title = item.title
                subtitle = item.subtitle
                secondarySubtitle = item.secondarySubtitle
                setChecked(item.isChecked)
            }
        }

        /**
         * This only reports the tapped item. Toggling the check happens only through new items and
         * a rebind.
         */
        override fun onItemClick(item: SettingsItemUiModel) {
            onSettingsItemClickListener(item)
        }
    }
}
