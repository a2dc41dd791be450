/*
 * Checks that the Devices tab's two banners lead to their lists. The blocked card opens a screen
 * showing the seeded smart plug; after navigating back, the quarantine card opens a screen showing
 * the garage camera.
 */
package com.galdenix.residential.ui.devicelist

import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Devices tab's banners open the blocked devices and the quarantined devices. */
@RunWith(RobolectricTestRunner::class)
class DeviceScreensTest {

    private fun texts(activity: MainActivity) = SignedInStart.texts(activity.window.decorView)

    @Test
    fun theBannersOpenTheBlockedAndQuarantinedDevices() {
        val activity = SignedInStart.signIn()
        activity.navHostFragment.navController.navigate(R.id.deviceListFragment)
        SignedInStart.waitFor { activity.shown(R.id.device_list_blocked_devices_card) }!!.performClick()
        assertNotNull("the blocked list shows the blocked plug", SignedInStart.waitFor { texts(activity).takeIf { "Smart plug" in it } })
        // Goes back from the blocked list so the quarantine card is on screen again.
        activity.navHostFragment.navController.navigateUp()
        SignedInStart.waitFor { activity.shown(R.id.quarantine_devices_card) }!!.performClick()
        assertNotNull("the quarantined list shows the camera", SignedInStart.waitFor {
            // While the quarantine card itself is still shown, the result is forced to null, so
            // the camera's name counts only once the banner's own screen has been left.
            activity.shown(R.id.quarantine_devices_card)?.let { null } ?: texts(activity).takeIf { "Garage camera" in it }
        })
    }
}
