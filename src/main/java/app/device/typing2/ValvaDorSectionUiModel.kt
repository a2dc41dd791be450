/*
 * Holds an ordered list of section group UI models with data class equality.
 */
package app.device.typing2

data class ValvaDorSectionUiModel(
    val sectionGroups: List<ValvaDorSectionGroupUiModel>
)
