package com.galdenix.residential.ui.devicelist

import android.widget.TextView
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.main.SignedInStart.tapTab
import com.google.android.material.tabs.TabLayout
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Devices tab's network tabs show when the multi-password check reads the location as capable, as it does for the
 * seeded home, whose `cyviVanSSID` capability is on. The guest tab holds no devices; its "Open Wi-Fi settings" opens the
 * Wi-Fi page on the guest tab.
 */
@RunWith(RobolectricTestRunner::class)
class EmptyNetworkTabWifiSettingsTest {

    @Test
    fun anEmptyNetworkTabOpensTheWifiSettings() {
        val activity = SignedInStart.signInToHome()
        activity.tapTab(R.id.deviceListFragment)
        SignedInStart.waitFor { activity.shown(R.id.devices_list_tab_layout) as TabLayout? }!!.getTabAt(1)!!.view.performClick()
        assertEquals("No devices are connected to the guest network yet.", SignedInStart.waitFor {
            activity.findViewById<TextView>(R.id.empty_state_wifiInfo)?.takeIf { it.isShown }?.text?.toString()
        })
        activity.findViewById<TextView>(R.id.open_wifi_settings_view).apply { assertEquals("Open Wi-Fi settings", text.toString()) }.performClick()
        val navController = activity.navHostFragment.navController
        assertEquals(R.id.adaptSettingsFragment, SignedInStart.waitFor {
            navController.currentDestination?.id?.takeIf { it == R.id.adaptSettingsFragment }
        })
        assertEquals(1, navController.currentBackStackEntry?.arguments?.getInt("selectedTabPosition"))
    }
}
