/*
 * Titles each tab that a TabLayoutMediator creates. It takes the settings item at the same
 * position and resolves that item's title resource through the container fragment's resources.
 */
package advancedsettings.tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galdenix.residential.ui.settings.advancedsettings.AdvancedSettingsContainerFragment

class TabConfigurationStrategy(
    private val fragment: AdvancedSettingsContainerFragment,
    private val availableSettings: List<SettingsItem>,
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // position indexes straight into availableSettings, so the list must have at least as many
        // entries as the mediator has tabs, or this throws.
        tab.setText(fragment.resources.getString(availableSettings[position].tabTitle))
    }
}
