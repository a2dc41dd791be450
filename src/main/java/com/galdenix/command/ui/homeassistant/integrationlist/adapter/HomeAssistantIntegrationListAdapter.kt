/*
 * Shows Home Assistant integrations as RecyclerView rows. The ListAdapter diffs each submitted
 * list of HomeAssistantIntegrationUiModel with the injected IntegrationDiffCallback.
 * onCreateViewHolder inflates one row layout and hands each holder the current click callback.
 * bind then fills the title, status text, status color and icon from resource IDs on the model. A
 * row click passes the model's homeAssistantApplication out through that callback.
 */
package com.galdenix.command.ui.homeassistant.integrationlist.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.color.resolveViewThemeColor
import com.plumewifi.plume.R
import integrationlist.IntegrationDiffCallback
import app.homeassistant4.HomeAssistantIntegrationUiModel
import app.homeassistant4.IntegrationItem
import inflation.inflateView as inflate

class HomeAssistantIntegrationListAdapter(
    diffUtilCallback: IntegrationDiffCallback
) : ListAdapter<HomeAssistantIntegrationUiModel, RecyclerView.ViewHolder>(diffUtilCallback) {

    /**
     * Defaults to a no-op. Each holder captures this lambda when it is created, so assign it
     * before the list is first shown. A later assignment only reaches holders created after it.
     */
    var onHomeAssistantIntegrationClicked: (IntegrationItem) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return IntegrationViewHolder(
            itemView = parent.inflate(
                R.layout.list_item_home_assistant_integration,
                false
            ),
            onHomeAssistantIntegrationClicked = onHomeAssistantIntegrationClicked
        )
    }

    /**
     * The cast holds because onCreateViewHolder ignores viewType and only ever builds
     * IntegrationViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as IntegrationViewHolder).bind(getItem(position))
    }

    class IntegrationViewHolder(
        itemView: View,
        var onHomeAssistantIntegrationClicked: (IntegrationItem) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView =
            itemView.findViewById(R.id.home_assistant_integration_title)
        private val statusView: TextView =
            itemView.findViewById(R.id.home_assistant_integration_status)
        private val iconView: ImageView =
            itemView.findViewById(R.id.home_assistant_integration_icon)

        fun bind(item: HomeAssistantIntegrationUiModel) {
            // This is set again on every bind, so a recycled row reports the item it now shows,
            // not the item it was first bound to.
            itemView.setOnClickListener {
                onHomeAssistantIntegrationClicked.invoke(item.homeAssistantApplication)
            }
            titleView.text = titleView.resources.getString(item.homeAssistantApplication.titleRes)
            statusView.text = statusView.resources.getString(item.integrationStatusResourceId)
            statusView.setTextColor(statusView.resolveViewThemeColor(item.integrationStatusColorResourceId))
            iconView.setImageResource(item.homeAssistantApplication.iconRes)
        }
    }
}
