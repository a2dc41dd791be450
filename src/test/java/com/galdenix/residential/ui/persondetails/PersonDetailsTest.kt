package com.galdenix.residential.ui.persondetails

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.device.assignment.AssignedDeviceItem
import com.galdenix.residential.ui.assigndevice.adapter.AssignDeviceListAdapter
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.main.SignedInStart.tapTab
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A person's details: tapping Alex on the People tab opens his details, which show his name and the devices
 * the stand-in assigns to him in the device-list card. From there a device row opens that device's details, the
 * primary-device row the choice of his primary device, the card's "View all" his devices, and the app bar's set-timeout
 * item the timeout sheet.
 */
@RunWith(RobolectricTestRunner::class)
class PersonDetailsTest {

    @Test
    fun tappingAPersonShowsTheirNameAndDevices() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.peopleFragment)
        // The row's header is tapped once the cloud's person has drawn the row, so it carries Alex's id.
        val name = SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "Alex") }!!
        (name.parent as View).findViewById<View>(R.id.person_item_header).performClick()
        val card = SignedInStart.waitFor {
            activity.shown(R.id.person_details_assigned_device_card)
                ?.takeIf { SignedInStart.find(it, "Work laptop") != null }
        }
        assertNotNull("the device-list card shows Alex's devices from the stand-in", card)
        assertTrue("the details name the person",
            activity.navHostFragment.navController.currentDestination?.id == R.id.personDetailsFragment &&
                SignedInStart.texts(activity.findViewById(R.id.person_details_toolbar)).any { "Alex" in it })
    }

    @Test
    fun theDetailsRowsOpenThePersonsDevicePrimaryDeviceDevicesAndTimeout() {
        val activity = SignedInStart.signInToHome()
        val nav = activity.navHostFragment.navController
        activity.tapTab(R.id.peopleFragment)
        val name = SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "Alex") }!!
        (name.parent as View).findViewById<View>(R.id.person_item_header).performClick()
        // The details drop a tap within a second of the one before (their EventThrottler).
        fun back() = activity.onBackPressedDispatcher.onBackPressed().also { Thread.sleep(1100) }

        val row = SignedInStart.waitFor { activity.shown(R.id.person_details_assigned_device_card)?.let { SignedInStart.find(it, "Work laptop") } }!!
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertEquals("the row opens the device's details", "Work laptop", SignedInStart.waitFor {
            activity.findViewById<TextView>(R.id.device_details_device_name)?.text?.toString()?.ifEmpty { null }
        })
        back()
        SignedInStart.waitFor { activity.shown(R.id.primary_device_info_container) }!!.performClick()
        assertNotNull("the primary-device row opens his primary device's choice", SignedInStart.waitFor {
            SignedInStart.texts(activity.window.decorView).firstOrNull { "Primary device of Alex" in it }
        })
        back()
        SignedInStart.waitFor { activity.shown(R.id.person_details_device_list_view_all) }!!.performClick()
        val devices = SignedInStart.waitFor {
            ((activity.shown(R.id.household_devices_assigned_list_view) as? RecyclerView)?.adapter as? AssignDeviceListAdapter)
                ?.items?.filterIsInstance<AssignedDeviceItem.Device>()?.map { it.name }?.sorted()?.ifEmpty { null }
        }
        assertEquals("\"View all\" lists his devices", listOf("Alex's phone", "Work laptop"), devices)
        back()
        SignedInStart.waitFor { activity.shown(R.id.person_details_set_timeout_action) }!!.performClick()
        assertNotNull("the set-timeout item opens the timeout sheet", SignedInStart.waitFor {
            activity.dialogRoot()?.takeIf { nav.currentDestination?.id == R.id.lanmeRix }?.let { SignedInStart.find(it, "Freeze indefinitely") }
        })
    }
}
