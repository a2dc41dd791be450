/*
 * Builds a section group UI model by mapping the group name to header text and each item in turn
 * through the item mapper. Items keep their input order, and an empty list stays empty.
 */
package app.valvador.mapper

import app.common.mapper2.UiMapper
import app.device.typing2.ValvaDorSectionGroupUiModel
import device.presentation2.ValvaDorSectionGroupPresentationModel

class ValvaDorSectionGroupPresentationToUiMapper(
    private val valvaDorItemPresentationToUiMapper: ValvaDorItemPresentationToUiMapper,
    private val valvaDorGroupNamePresentationToUiMapper: ValvaDorGroupNamePresentationToUiMapper
) : UiMapper<ValvaDorSectionGroupPresentationModel, ValvaDorSectionGroupUiModel>() {

    override fun mapInput(
        input: ValvaDorSectionGroupPresentationModel
    ): ValvaDorSectionGroupUiModel {
        // The group name and items are mapped independently, so an empty item list still gets its
        // header text.
        return ValvaDorSectionGroupUiModel(
            groupName = valvaDorGroupNamePresentationToUiMapper.map(input.groupName),
            valvaDorItems = input.valvaDorItems.map(
                transform = valvaDorItemPresentationToUiMapper::map
            )
        )
    }
}
