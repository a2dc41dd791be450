/*
 * Checks that the IP reservations list, opened from advanced settings, shows the reservation the
 * cloud holds for the seeded location. The test signs in, opens the list, and polls the window's
 * texts until the seeded device name and its address both appear.
 */
package com.galdenix.wifi.ui.settings.brarevia

import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.settings.adapt.WifiPage
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** IP reservations, opened from the advanced settings' "IP reservations" row. */
@RunWith(RobolectricTestRunner::class)
class IpReservationsTest {

    private fun texts(activity: MainActivity) = SignedInStart.texts(activity.window.decorView)

    /** Advanced settings from the Settings tab's Wi-Fi page (as AdvancedSettingsTest), then its "IP reservations" row. */
    private fun openIpReservations(activity: MainActivity) {
        WifiPage.openAdvancedSettings(activity)
        activity.shown(R.id.advanced_settings_ip_reservations_item_view)!!.performClick()
    }

    @Test
    fun theListShowsTheCloudsReservation() {
        val activity = SignedInStart.signInToHome()
        openIpReservations(activity)
        // Both the name and the address must appear, which shows that a row has been filled from
        // the cloud and not just titled.
        val shown = SignedInStart.waitFor { texts(activity).takeIf { "Work laptop" in it && "192.168.1.21" in it } }
        println("IP reservations: $shown")
        assertNotNull("the list shows the cloud's reservation with its address", shown)
    }
}
