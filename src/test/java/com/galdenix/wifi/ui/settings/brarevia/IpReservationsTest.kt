package com.galdenix.wifi.ui.settings.brarevia

import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** IP reservations (job H3), opened from the advanced settings' "IP reservations" row. */
@RunWith(RobolectricTestRunner::class)
class IpReservationsTest {

    private fun texts(activity: MainActivity) = SignedInStart.texts(activity.window.decorView)

    /** The Settings tab's move to advanced settings (as AdvancedSettingsTest), then its "IP reservations" row. */
    private fun openIpReservations(activity: MainActivity) {
        activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
        SignedInStart.waitFor { texts(activity).takeIf { "Bedroom" in it } }
        activity.navHostFragment.navController.navigate(R.id.moreFragment_to_advancedSettingsFragment)
        SignedInStart.waitFor { activity.shown(R.id.advanced_settings_container) }
        activity.shown(R.id.advanced_settings_ip_reservations_item_view)!!.performClick()
    }

    @Test
    fun theListShowsTheCloudsReservation() {
        val activity = SignedInStart.signIn()
        openIpReservations(activity)
        val shown = SignedInStart.waitFor { texts(activity).takeIf { "Work laptop" in it && "192.168.1.21" in it } }
        println("IP reservations: $shown")
        assertNotNull("the list shows the cloud's reservation with its address", shown)
    }
}
