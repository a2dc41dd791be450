/*
 * Sits at the top of the device typing mapping chain. A section becomes a UI section by mapping
 * each group, in order, through the section group mapper, which in turn maps names and items.
 */
package app.valvador.mapper

import app.common.mapper2.UiMapper
import app.device.typing2.ValvaDorSectionUiModel
import device.presentation2.ValvaDorSectionPresentationModel

class ValvaDorSectionPresentationToUiMapper(
    private val valvaDorSectionGroupPresentationToUiMapper: ValvaDorSectionGroupPresentationToUiMapper
) : UiMapper<ValvaDorSectionPresentationModel, ValvaDorSectionUiModel>() {

    override fun mapInput(input: ValvaDorSectionPresentationModel): ValvaDorSectionUiModel {
        return ValvaDorSectionUiModel(
            sectionGroups = input.sectionGroups.map(
                transform = valvaDorSectionGroupPresentationToUiMapper::map
            )
        )
    }
}
