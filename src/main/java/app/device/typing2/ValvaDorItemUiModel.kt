/*
 * Describes one list item with a title, a nullable icon resource id and a subtitle.
 */
package app.device.typing2

data class ValvaDorItemUiModel(
    val title: DeviceTypeItemNameUiModel,
    val iconResourceId: Int?,
    val subtitle: DeviceSubtitle
)
