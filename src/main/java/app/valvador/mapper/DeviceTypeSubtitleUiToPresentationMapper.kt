package app.valvador.mapper

import app.device.typing2.DeviceSubtitle
import app.mapping4.PresentationMapper
import device.presentation2.DeviceSubtitle as Subtitle

/**
 * Inverse of the subtitle branch in ValvaDorItemPresentationToUiMapper. Its None/Unknown and
 * brand pairings must stay matched with that mapper.
 */
class DeviceTypeSubtitleUiToPresentationMapper(
    private val deviceTypeItemNameUiToPresentationMapper: DeviceTypeItemNameUiToPresentationMapper
) : PresentationMapper<DeviceSubtitle, Subtitle>() {

    override fun map(input: DeviceSubtitle): Subtitle {
        // The when covers every DeviceSubtitle variant, so adding a variant makes this fail to
        // compile until it is handled.
        return when (input) {
            is DeviceSubtitle.None -> {
                Subtitle.Unknown
            }

            is DeviceSubtitle.BrandSubtitle -> {
                Subtitle.BrandSubtitle(
                    brandName = deviceTypeItemNameUiToPresentationMapper.map(input.brandName)
                )
            }
        }
    }
}
