/*
 * Labels each tab that a TabLayoutMediator creates with the string resource title of the network
 * model at the same position in the supplied list.
 */
package app.settings.adapt

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galdenix.residential.ui.settings.adapt.AdaptSettingsFragment
import app.password.AdaptSettingsViewPagerUiModel

class AdaptSettingsTabConfigurator(
    private val fragment: AdaptSettingsFragment,
    private val availableAdaptNetworks: List<AdaptSettingsViewPagerUiModel>
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The mediator's tab count must not exceed the list size, or this indexing throws.
        tab.text = fragment.resources.getString(availableAdaptNetworks[position].tabTitle)
    }
}
