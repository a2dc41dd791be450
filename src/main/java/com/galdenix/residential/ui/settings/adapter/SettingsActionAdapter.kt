/*
 * Adapter that renders each SettingsActionUiModel as a feature card in a list. All rows share one
 * layout, and each bind rewrites the card's click handler, title, icon, visibility and enabled
 * state from the item's settings type.
 */
package com.galdenix.residential.ui.settings.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.residential.ui.settings.widgets.SettingsFeatureCardView
import com.plumewifi.plume.R
import inflation.inflateView
import app.nodesettings.SettingsActionUiModel

class SettingsActionAdapter : BaseAdapter<SettingsActionAdapter.SettingsActionViewHolder, SettingsActionUiModel>() {

    inner class SettingsActionViewHolder(private val view: View) : ViewHolder(view) {

        val settingsFeatureView: SettingsFeatureCardView by lazy { view.findViewById<SettingsFeatureCardView>(R.id.settings_feature_view) }

        override fun bind(item: SettingsActionUiModel) {
            // Reassigned on every bind so a recycled holder runs the current item's action, not
            // the one it showed before.
            settingsFeatureView.onFeatureClicked = { item.onClickAction() }
            val settingsType = item.settingsType
            settingsFeatureView.setFeature(view.context.getString(settingsType.titleRes), settingsType.iconRes, settingsType.type)
            // Visibility and enabled state are set on each bind rather than once, so a recycled
            // card never keeps a previous item's hidden or disabled state.
            settingsFeatureView.isVisible = settingsType.isShown
            settingsFeatureView.isEnabled = settingsType.isEnabled
        }
    }

    /**
     * viewType is ignored because every row uses the same layout; attachToRoot is false since
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsActionViewHolder {
        return SettingsActionViewHolder(
            parent.inflateView(
                R.layout.list_item_feature_settings,
                attachToRoot = false
            )
        )
    }
}
