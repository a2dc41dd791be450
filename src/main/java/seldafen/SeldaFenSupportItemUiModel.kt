/*
 * Display data for one support list item: title resource, subtitle, images.
 */
package seldafen

data class SeldaFenSupportItemUiModel(
    val titleResourceId: Int,
    val subtitle: String,
    val imageResources: List<Int>,
    val bottomSheetTitle: String = ""
)
