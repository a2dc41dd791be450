/*
 * Turns a category item picked in the UI back into a SelectableMode, keeping its isSelected flag.
 */
package app.midano.mapper

import app.mapping4.PresentationMapper
import app.mode.SelectableMode
import com.galdenix.networktraffic.priority.ui.details.model.PriorityCategoryItemUiModel

class PriorityCategoryItemDomainMapper : PresentationMapper<PriorityCategoryItemUiModel, SelectableMode>() {
    override fun map(
        input: PriorityCategoryItemUiModel
    ): SelectableMode {
        // No else is needed because every subtype of the UI model is listed, so adding a subtype
        // breaks compilation here until it is mapped.
        return when (input) {
            is PriorityCategoryItemUiModel.Default -> SelectableMode.Default(input.isSelected)
            is PriorityCategoryItemUiModel.Conferencing -> SelectableMode.Conferencing(input.isSelected)
            is PriorityCategoryItemUiModel.Gaming -> SelectableMode.Gaming(input.isSelected)
            is PriorityCategoryItemUiModel.Streaming -> SelectableMode.Streaming(input.isSelected)
            is PriorityCategoryItemUiModel.Automated -> SelectableMode.Streaming(input.isSelected)
        }
    }
}
