/*
 * Builds a device typing list item from its presentation model. The title and any brand subtitle
 * both go through the item name mapper. The icon id comes from the specificity mapper and may be
 * null.
 */
package app.valvador.mapper

import app.common.mapper2.UiMapper
import app.device.typing2.DeviceSubtitle
import app.device.typing2.ValvaDorItemUiModel
import device.presentation2.ValvaDorItemPresentationModel
import device.presentation2.DeviceSubtitle as Subtitle

class ValvaDorItemPresentationToUiMapper(
    private val deviceTypeItemNamePresentationToUiMapper: DeviceTypeItemNamePresentationToUiMapper,
    private val deviceTypeSpecificityPresentationToUiMapper: DeviceTypeSpecificityPresentationToUiMapper
) : UiMapper<ValvaDorItemPresentationModel, ValvaDorItemUiModel>() {

    override fun mapInput(input: ValvaDorItemPresentationModel): ValvaDorItemUiModel {
        return ValvaDorItemUiModel(
            title = deviceTypeItemNamePresentationToUiMapper.map(input.title),
            iconResourceId = deviceTypeSpecificityPresentationToUiMapper.map(input.deviceTypeSpecificity),
            subtitle = when (val subtitle = input.subtitle) {
                is Subtitle.Unknown -> {
                    // Unknown carries no data, so it becomes the data-free None.
                    // DeviceTypeSubtitleUiToPresentationMapper maps None back, so the pair
                    // round-trips.
                    DeviceSubtitle.None
                }

                is Subtitle.BrandSubtitle -> {
                    // The brand name reuses the title's mapper, so brand and title names share the
                    // same name and localizedName layout.
                    DeviceSubtitle.BrandSubtitle(
                        brandName = deviceTypeItemNamePresentationToUiMapper.map(subtitle.brandName)
                    )
                }
            }
        )
    }
}
