package com.galdenix.residential.ui.devicelist

import com.galdenix.residential.ui.main.SignedInStart
import com.plumewifi.plume.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Devices tab (job D1): the location's connected devices, read from the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class DevicesTabTest {

    @Test
    fun theDevicesTabListsTheLocationsDevices() {
        val activity = SignedInStart.signIn()
        // The bottom bar's Devices item navigates to the graph that carries its id.
        activity.navHostFragment.navController.navigate(R.id.deviceListFragment)
        val shown = SignedInStart.waitFor {
            SignedInStart.texts(activity.window.decorView).takeIf { texts -> texts.any { "Sam's tablet" in it } }
        }
        println("Devices tab: $shown")
        assertTrue("the devices of the seeded home show", shown != null && "Online (4)" in shown && shown.any { "Alex's phone" in it } && shown.none { "No devices" in it })
    }
}
