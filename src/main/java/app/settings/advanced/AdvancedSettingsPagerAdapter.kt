/*
 * Supplies ViewPager2 with one fragment per entry in availableSettings, in list order. HomePass
 * pages get the flex-provisioned flag, and Flex pages are created without arguments.
 */
package app.settings.advanced

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import advancedsettings.tabs.SettingsItem
import com.galdenix.flex.ui.advancedsettings.FlexAdvancedSettingsFragment
import com.galdenix.wifi.ui.settings.advancedsettings.AdvancedSettingsFragment

class AdvancedSettingsPagerAdapter(
    fragment: Fragment,
    private val flexProvisioned: Boolean,
    private val availableSettings: List<SettingsItem>
) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = availableSettings.size

    override fun createFragment(position: Int): Fragment {
        // The page type is chosen by the item's class; flexProvisioned reaches only the HomePass
        // fragment.
        return when (availableSettings[position]) {
            is SettingsItem.HomePass ->
                AdvancedSettingsFragment.newInstance(isFlexProvisioned = flexProvisioned)

            is SettingsItem.Flex ->
                FlexAdvancedSettingsFragment.newInstance()
        }
    }
}
