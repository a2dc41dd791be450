package com.galdenix.residential.ui.settings.adapt

import androidx.appcompat.widget.SwitchCompat
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Wi-Fi (adapt) settings: the Settings tab's "Wi-Fi" row opens the network settings, whose Wi-Fi page
 * shows the home network's name and the secondary (WPA2) network on, as the cloud holds them, with the location's home
 * key in its access zones.
 */
@RunWith(RobolectricTestRunner::class)
class AdaptSettingsTest {

    @Test
    fun theWifiRowShowsTheNetworksAndTheHomeKey() {
        val activity = SignedInStart.signInToHome()
        WifiPage.open(activity)
        val shown = SignedInStart.waitFor {
            SignedInStart.texts(activity.window.decorView).takeIf {
                "Morgan Home" in it && "Morgan Devices" in it && activity.shown(R.id.adapt_settings_secondary_network_wpa2_details) != null
            }
        }
        assertNotNull("the Wi-Fi page shows the home and secondary networks' names", shown)
        val secondary = activity.findViewById<SwitchCompat>(R.id.adapt_secondary_network_details_state_toggle)
        assertTrue("the secondary network shows on, as the cloud holds it", secondary.isChecked)
        assertTrue("its home tab lists the home key, in use by Alex's phone",
            "In use by 1 device" in SignedInStart.texts(WifiPage.keyRow(activity, 0)))
    }
}
