/*
 * Gives each tab of the Guard home the title at the same position in TorreNixPagerAdapter.titles,
 * read through the fragment.
 */
package tabconfiguration

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import digitalsecuritypager.TorreNixPagerAdapter

/** Names each tab of the Guard home after its page. */
class DigitalSecurityTabConfigurationStrategy(private val fragment: Fragment) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // titles needs one entry for each page, because a position past its end throws.
        tab.text = fragment.getString(TorreNixPagerAdapter.titles[position])
    }
}
