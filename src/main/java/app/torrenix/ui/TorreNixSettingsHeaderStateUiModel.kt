/*
 * Holds a settings header's title and whether its description view is shown.
 */
package app.torrenix.ui

data class TorreNixSettingsHeaderStateUiModel(
    val title: String,
    val shouldShowDescriptionView: Boolean
)
