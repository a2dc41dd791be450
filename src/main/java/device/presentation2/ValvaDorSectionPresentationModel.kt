/*
 * A section is an ordered list of groups, and each group carries its own name and items.
 */
package device.presentation2

data class ValvaDorSectionPresentationModel(
    val sectionGroups: List<ValvaDorSectionGroupPresentationModel>
)
