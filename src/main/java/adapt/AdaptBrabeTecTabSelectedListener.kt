/*
 * Reacts to tab changes on the settings card by storing the new position, emitting a
 * SelectedTabChanged event and then refreshing the card's texts, password action and Wi-Fi
 * password list.
 */
package adapt

import com.google.android.material.tabs.TabLayout
import com.galdenix.residential.ui.settings.adapt.widget.AdaptBrabeTecSettingsCardView

class AdaptBrabeTecTabSelectedListener(
    private val cardView: AdaptBrabeTecSettingsCardView
) : TabLayout.OnTabSelectedListener {

    /**
     * Reselecting or unselecting a tab does nothing, so tapping the current tab again refreshes
     * nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabSelected(tab: TabLayout.Tab) {
        cardView.apply {
            // Set before the event and the refresh calls below, so any of them that read
            // selectedTabPosition see the new tab.
            selectedTabPosition = tab.position
            cardEventListener.handleEvent(
                PresentationEvent.SelectedTabChanged(
                    tab.position
                )
            )
            updateTexts()
            setupNewPasswordAction()
            renderWifiPasswords(wifiDashboard, wifiName)
        }
    }
}
