package adaptpager

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.password.AdaptSettingsViewPagerUiModel
import com.galdenix.residential.ui.elritia.AdaptLteNetworkSettingsFragment
import com.galdenix.residential.ui.settings.adapt.AdaptCableNetworkSettingsFragment
import com.galdenix.residential.ui.settings.adapt.AdaptNetwork

/**
 * One page per network of the Wi-Fi settings, in list order: the cable network's settings (given the
 * initial tab of its password list and the first-password sharing flag) or the LTE network's.
 */
class AdaptSettingsPagerAdapter(
    fragment: Fragment,
    private val selectedTabPosition: Int,
    private val autoShareHomeWifiFirstPassword: Boolean,
    private val availableAdaptNetworks: List<AdaptSettingsViewPagerUiModel>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = availableAdaptNetworks.size

    override fun createFragment(position: Int): Fragment =
        when (availableAdaptNetworks[position].adaptNetwork) {
            AdaptNetwork.CABLE_NETWORK -> AdaptCableNetworkSettingsFragment().apply {
                arguments = bundleOf(
                    "HOME_NETWORK_SELECTED_TAB_ARG" to selectedTabPosition,
                    "AUTO_SHARE_HOME_WIFI_FIRST_PASSWORD_ARG" to autoShareHomeWifiFirstPassword
                )
            }
            AdaptNetwork.LTE_NETWORK -> AdaptLteNetworkSettingsFragment()
        }
}
