package com.galdenix.residential.ui.devicelist

import androidx.recyclerview.widget.RecyclerView
import com.galdenix.residential.ui.main.SignedInStart
import com.plumewifi.plume.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Devices tab: the location's connected devices, read from the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class DevicesTabTest {

    @Test
    fun theDevicesTabListsTheLocationsDevices() {
        val activity = SignedInStart.signIn()
        // The bottom bar's Devices item navigates to the graph that carries its id.
        activity.navHostFragment.navController.navigate(R.id.deviceListFragment)
        // The tab draws only the rows that fit below its zone tabs: the list is scrolled on, and what it drew is gathered.
        val seen = mutableSetOf<String>()
        val shown = SignedInStart.waitFor {
            seen += SignedInStart.texts(activity.window.decorView)
            seen.takeIf { texts -> texts.any { "Sam's tablet" in it } }
                ?: null.also { activity.findViewById<RecyclerView>(R.id.devices_list_container)?.scrollBy(0, 200) }
        }
        println("Devices tab: $shown")
        assertTrue("the devices of the seeded home show", shown != null && "Online (4)" in shown && shown.any { "Alex's phone" in it } && shown.none { "No devices" in it })
    }
}
