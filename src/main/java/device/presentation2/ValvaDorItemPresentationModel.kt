package device.presentation2

/**
 * Presentation model for Device Typing Item
 */
data class ValvaDorItemPresentationModel(
    val title: DeviceTypeItemNamePresentationModel,
    val subtitle: DeviceSubtitle,
    val deviceTypeSpecificity: DeviceType
)
