/*
 * Turns a SelectableMode plus a prioritizing flag into the category item shown in the UI.
 * Conferencing, Gaming and Streaming keep their selected state and take the flag. Every other mode
 * falls to the shared Default item, which drops both values.
 */
package app.midano.mapper

import app.common.mapper2.UiMapper
import app.mode.SelectableMode
import com.galdenix.networktraffic.priority.ui.details.model.PriorityCategoryItemUiModel

class PriorityCategoryItemUiMapper :
    UiMapper<PriorityCategoryItemUiMapper.MapperInput, PriorityCategoryItemUiModel>() {
    override fun mapInput(input: MapperInput): PriorityCategoryItemUiModel {
        return when (
            val trafficPrioritizationCategory = input.category
        ) {
            is SelectableMode.Conferencing -> {
                PriorityCategoryItemUiModel.Conferencing(
                    isSelected = trafficPrioritizationCategory.selected,
                    isPrioritizing = input.isPrioritizing
                )
            }

            is SelectableMode.Gaming -> {
                PriorityCategoryItemUiModel.Gaming(
                    isSelected = trafficPrioritizationCategory.selected,
                    isPrioritizing = input.isPrioritizing
                )
            }

            is SelectableMode.Streaming -> {
                PriorityCategoryItemUiModel.Streaming(
                    isSelected = trafficPrioritizationCategory.selected,
                    isPrioritizing = input.isPrioritizing
                )
            }

            else -> {
                // Default takes no arguments, so the input's selection and isPrioritizing are
                // lost; for example, SelectableMode.Default(true) and Default(false) give the same
                // item.
                PriorityCategoryItemUiModel.Default
            }
        }
    }

    /**
     * Bundles the two values that mapInput needs, because the mapper takes a single input.
     */
    data class MapperInput(
        val category: SelectableMode,
        val isPrioritizing: Boolean
    )
}
