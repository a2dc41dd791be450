/*
 * Groups ValvaDorItemUiModel items under a single group name for one section.
 */
package app.device.typing2

data class ValvaDorSectionGroupUiModel(
    val groupName: String,
    val valvaDorItems: List<ValvaDorItemUiModel>
)
