/*
 * Adapter that renders each NodeUiModel as a node card in a list. Every row uses the same layout,
 * and binding passes the node's icon, name, signal strength and two colours to the card in one
 * call.
 */
package com.galdenix.residential.ui.settings.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.residential.ui.settings.widgets.SettingsNodeCardView
import com.plumewifi.plume.R
import inflation.inflateView
import app.nodesettings.NodeUiModel

class SettingsNodeAdapter : BaseAdapter<SettingsNodeAdapter.SettingsNodeViewHolder, NodeUiModel>() {

    inner class SettingsNodeViewHolder(private val view: View) : ViewHolder(view) {

        /**
         * Looked up once per holder on first bind and reused across rebinds of recycled rows.
         */
        private val settingsNodeCardView: SettingsNodeCardView by lazy { view.findViewById<SettingsNodeCardView>(R.id.settings_node_card_view) }

        /**
         * The signal strength is shown as the subtitle, coloured with the accent colour, while the
         * name uses the text colour.
         */
        override fun bind(item: NodeUiModel) {
            settingsNodeCardView.bindNode(
                nodeIconRid = item.iconRes,
                nodeTitle = item.name,
                nodeSubtitle = item.signalStrength,
                nodeTitleColor = item.textColor,
                nodeSubtitleColor = item.accentColor
            )
        }
    }

    /**
     * viewType is not used; each holder gets a fresh, unattached row for RecyclerView to attach.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsNodeViewHolder {
        return SettingsNodeViewHolder(
            parent.inflateView(
                R.layout.list_item_node_settings,
                attachToRoot = false
            )
        )
    }
}
