package integrationlist

import androidx.recyclerview.widget.DiffUtil
import app.homeassistant4.HomeAssistantIntegrationUiModel

/** Compares integration rows: the same row is the same assistant application; its contents are all its fields. */
class IntegrationDiffCallback : DiffUtil.ItemCallback<HomeAssistantIntegrationUiModel>() {
    override fun areItemsTheSame(oldItem: HomeAssistantIntegrationUiModel, newItem: HomeAssistantIntegrationUiModel) =
        oldItem.homeAssistantApplication == newItem.homeAssistantApplication

    override fun areContentsTheSame(oldItem: HomeAssistantIntegrationUiModel, newItem: HomeAssistantIntegrationUiModel) =
        oldItem == newItem
}
