/*
 * One settings row; secondary subtitle and checked state are optional.
 */
package settings

data class SettingsItemUiModel(
    val id: String,
    val title: String,
    val subtitle: String,
    val secondarySubtitle: String = "",
    val isChecked: Boolean = false
)
