/*
 * Pairs a settings item with the callback that runs when it is tapped.
 */
package app.nodesettings

data class SettingsActionUiModel(
  val settingsType: SettingsItem,
  val onClickAction: () -> Unit
)
