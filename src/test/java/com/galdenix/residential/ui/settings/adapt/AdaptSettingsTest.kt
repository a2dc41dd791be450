package com.galdenix.residential.ui.settings.adapt

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Wi-Fi (adapt) settings (job G1): the Settings tab's "Wi-Fi" row opens the network settings, whose Wi-Fi page
 * shows the home network's name and the secondary (WPA2) network off, as the cloud holds them.
 */
@RunWith(RobolectricTestRunner::class)
class AdaptSettingsTest {

    @Test
    fun theWifiRowShowsTheHomeNetworkAndTheSecondaryNetworkOff() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
        SignedInStart.waitFor {
            var row = SignedInStart.find(activity.window.decorView, "Wi-Fi")
            while (row != null && row.id != R.id.settings_feature_view) row = row.parent as? View
            row?.findViewById<View>(R.id.setting_feature_card_view)
        }!!.performClick()
        val shown = SignedInStart.waitFor {
            SignedInStart.texts(activity.window.decorView).takeIf {
                "Morgan Home" in it && activity.shown(R.id.adapt_settings_secondary_network_wpa2_details) != null
            }
        }
        assertNotNull("the Wi-Fi page shows the home network's name", shown)
        val secondary = activity.findViewById<SwitchCompat>(R.id.adapt_secondary_network_details_state_toggle)
        assertFalse("the secondary network shows off, as the cloud holds it", secondary.isChecked)
    }
}
