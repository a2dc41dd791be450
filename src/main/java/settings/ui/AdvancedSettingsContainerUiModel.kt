/*
 * Holds what the advanced settings container shows: provisioning, tab visibility and the available
 * settings items.
 */
package settings.ui

import advancedsettings.tabs.SettingsItem

data class AdvancedSettingsContainerUiModel(
    val isFlexProvisioned: Boolean,
    val showSettingsTabs: Boolean,
    val availableSettings: Collection<SettingsItem>,
)
