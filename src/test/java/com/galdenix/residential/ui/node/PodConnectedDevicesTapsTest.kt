package com.galdenix.residential.ui.node

import android.view.View
import android.widget.TextView
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.openSettingsTab
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A pod's connected devices, from its details' "View all": a device's row opens that device's details, and the
 * row's person picture opens the details of the person who owns the device.
 */
@RunWith(RobolectricTestRunner::class)
class PodConnectedDevicesTapsTest {

    @Test
    fun aRowOpensItsDeviceAndItsPictureItsPerson() {
        val activity = SignedInStart.signInToHome()
        val controller = activity.navHostFragment.navController
        activity.openSettingsTab()
        tappable(SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "Living room") }).performClick()
        // "View all" shows only when the pod serves more than the card's three rows; the seeded gateway serves two.
        SignedInStart.waitFor { SignedInStart.texts(activity.window.decorView).takeIf { "Living room TV" in it } }
        activity.findViewById<View>(R.id.view_all_container)!!.performClick()
        fun row() = tappable(SignedInStart.waitFor { activity.shown(R.id.node_connected_devices_list_view)?.let { SignedInStart.find(it, "Alex's phone") } })

        row().performClick()
        val device = SignedInStart.waitFor { (activity.shown(R.id.device_details_device_name) as? TextView)?.text?.toString()?.ifEmpty { null } }
        assertEquals("the row opens that device's details", "Alex's phone" to R.id.deviceDetailsFragment, device to controller.currentDestination?.id)

        activity.onBackPressedDispatcher.onBackPressed()
        row().findViewById<View>(R.id.item_connected_person_icon).performClick()
        val person = SignedInStart.waitFor {
            activity.shown(R.id.person_details_toolbar)?.let { SignedInStart.texts(it) }?.takeIf { names -> names.any { "Alex" in it } }
        }
        println("Person details: $person")
        assertTrue("the picture opens the owner's details", person != null && controller.currentDestination?.id == R.id.personDetailsFragment)
    }

    /** The view that takes the tap on [shown]: itself or the nearest parent that listens. */
    private fun tappable(shown: View?): View = generateSequence(shown) { it.parent as? View }.first { it.hasOnClickListeners() }
}
