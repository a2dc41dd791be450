/*
 * Opens the quarantined devices card from the Devices tab, taps a quarantined camera's row, and
 * checks that the suspicious activity screen names the contacted site and offers a one-hour
 * unquarantine.
 */
package com.galdenix.residential.ui.quarantine

import android.view.View
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A quarantined device's suspicious activity: reached from the Devices tab, it names the site the device contacted. */
@RunWith(RobolectricTestRunner::class)
class SuspiciousActivityTest {

    /**
     * All texts under the decor view; the wait condition and the printed dump both use them.
     */
    private fun texts(activity: MainActivity) = SignedInStart.texts(activity.window.decorView)

    @Test
    fun theQuarantinedCameraShowsTheSiteItContacted() {
        val activity = SignedInStart.signIn()
        activity.navHostFragment.navController.navigate(R.id.deviceListFragment)
        SignedInStart.waitFor { activity.shown(R.id.quarantine_devices_card) }!!.performClick()
        // The user taps the camera's row (the name sits inside it).
        val name = SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "Garage camera") }!!
        // The tap goes to the nearest view with a click listener, the label itself or an ancestor.
        generateSequence(name) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val shown = SignedInStart.waitFor { texts(activity).takeIf { t -> t.any { "bad.example" in it } } }
        println("Suspicious activity: " + texts(activity))
        assertNotNull("the quarantined camera's suspicious activity names the site it contacted", shown)
        // Checked without waiting, because the site's name is already shown.
        assertNotNull("it offers to unquarantine for 1 hour", SignedInStart.find(activity.window.decorView, "Unquarantine for 1 hour"))
    }
}
