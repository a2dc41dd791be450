/*
 * Plain holder pairing a tooltip's title with its subtitle text.
 */
package ui.tooltip

data class TopToolTipUiModel(
    val title: String,
    val subTitle: String
)
