/*
 * Lists the kinds of advanced-settings tabs, each with its own default title.
 */
package advancedsettings.tabs

import com.plumewifi.plume.R

sealed class SettingsItem {
    /**
     * A string resource id, not literal text; TabConfigurationStrategy resolves it when the tab is
     * configured.
     */
    abstract val tabTitle: Int

    data class HomePass(
        override val tabTitle: Int = R.string.advanced_settings_main_tab_title,
    ) : SettingsItem()

    data class Flex(
        override val tabTitle: Int = R.string.advanced_settings_flex_tab_title,
    ) : SettingsItem()
}
