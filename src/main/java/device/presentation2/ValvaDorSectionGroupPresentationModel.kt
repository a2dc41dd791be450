package device.presentation2

/**
 * Presentation model for Device Typing Section's Group
 */
data class ValvaDorSectionGroupPresentationModel(
        val groupName: ValvaDorGroupName,
        val valvaDorItems: List<ValvaDorItemPresentationModel>
)
