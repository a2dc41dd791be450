/*
 * Checks that tapping a row of the reservations list opens the reservation editor filled from the
 * cloud. The test waits for the seeded "Work laptop" entry, climbs from its text to the clickable
 * row and taps it. It then polls until the editor's MAC view is shown and the texts contain the
 * device's MAC, its address and its port forward name.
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
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** Editing an IP reservation: a row of the reservations list opens the reservation with its address. */
@RunWith(RobolectricTestRunner::class)
class IpReservationEditTest {

    private fun texts(activity: MainActivity) = SignedInStart.texts(activity.window.decorView)

    /** As SignedInStart.waitFor, letting the frames pass too, so lists filled after the screen opened get laid out. */
    private fun <T> waitFor(what: () -> T?): T? = SignedInStart.waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        what()
    }

    @Test
    fun aRowOpensTheReservationWithItsMacIpAndPortForward() {
        val activity = SignedInStart.signInToHome()
        WifiPage.openAdvancedSettings(activity)
        activity.shown(R.id.advanced_settings_ip_reservations_item_view)!!.performClick()
        // Waiting for the text first keeps the non-null find below from failing on a list that has
        // not filled yet.
        waitFor { texts(activity).takeIf { "Work laptop" in it } }
        var row: android.view.View = SignedInStart.find(activity.window.decorView, "Work laptop")!!
        while (!row.hasOnClickListeners()) row = row.parent as android.view.View
        row.performClick()
        // The editor's MAC view must be present, so the matching texts cannot come from the list
        // screen left behind.
        val shown = waitFor {
            texts(activity).takeIf { activity.shown(R.id.add_edit_ip_reservation_mac_view) != null &&
                "3c:22:fb:11:22:02" in it && "192.168.1.21" in it && "Remote desktop" in it }
        }
        println("IP reservation: ${texts(activity)}")
        assertNotNull("the reservation shows its device's MAC, its address and its port forward", shown)
    }
}
