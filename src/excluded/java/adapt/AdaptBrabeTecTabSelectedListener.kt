package adapt

import com.google.android.material.tabs.TabLayout
import com.galdenix.residential.ui.settings.adapt.widget.AdaptBrabeTecSettingsCardView

/**
 * Only the third callback reacts; the other two ignore the tab.
 */
class AdaptBrabeTecTabSelectedListener(
    private val cardView: AdaptBrabeTecSettingsCardView
) : TabLayout.d_2 {

    override fun c(tab: TabLayout.g) = Unit

    override fun a(tab: TabLayout.g) = Unit

    override fun b(tab: TabLayout.g) {
        // The position is stored before the texts, password action and passwords are refreshed, so
        // those refresh steps see the new tab.
        cardView.apply {
            selectedTabPosition = tab.e
            cardEventListener.handleEvent(
                PresentationEvent.SelectedTabChanged(
                    tab.e
                )
            )
            updateTexts()
            setupNewPasswordAction()
            renderWifiPasswords(wifiDashboard, wifiName)
        }
    }
}
