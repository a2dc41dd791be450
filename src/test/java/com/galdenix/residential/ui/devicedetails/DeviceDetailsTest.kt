package com.galdenix.residential.ui.devicedetails

import android.view.View
import android.widget.TextView
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A device's details: on the Devices tab, a tap on Alex's phone's row opens its details, which show the device read
 * from the cloud stand-in; its Guard card shows the stand-in's event count; the device card's more-information row opens the
 * device's address as the stand-in holds it, and its freeze card's action opens the device's freeze schedules. The Guard card's
 * view-all opens the device's Guard events and its settings icon the device's Guard settings. Nothing is written.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceDetailsTest {

    @Test
    fun aDevicesRowOpensItsDetailsAndTheFreezeCardOpensItsSchedules() {
        val activity = SignedInStart.signIn()
        val navController = activity.navHostFragment.navController
        navController.navigate(R.id.deviceListFragment)
        val row = SignedInStart.waitFor {
            SignedInStart.find(activity.window.decorView, "Alex's phone")?.takeIf { it.id == R.id.device_list_item_name }
        }
        assertNotNull("the Devices tab lists Alex's phone", row)
        // A tap on the name reaches the row's info container, the nearest view that takes taps.
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        val name = SignedInStart.waitFor {
            activity.findViewById<TextView>(R.id.device_details_device_name)?.text?.toString()?.takeIf { it.isNotEmpty() }
        }
        assertEquals(R.id.deviceDetailsFragment, navController.currentDestination?.id)
        assertEquals("the details show the device's name", "Alex's phone", name)
        // Its Guard card's all-events count: the stand-in's eventStats narrowed to the device's MAC address.
        val guard = activity.findViewById<View>(R.id.device_details_security_events_graph)
        val count = SignedInStart.waitFor {
            guard.findViewById<TextView>(R.id.item_guard_event_filter_value)?.text?.toString()?.takeIf { it.firstOrNull()?.isDigit() == true }
        }
        assertEquals("the device's Guard card shows the stand-in's count of its own events", "26", count)

        activity.findViewById<View>(R.id.device_details_more_info_action).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.device_more_information).visibility)
        val ip = SignedInStart.waitFor {
            activity.findViewById<TextView>(R.id.more_info_ip_address).text?.toString()?.takeIf { it.isNotEmpty() }
        }
        assertEquals("the device card's more information shows the device's address", "192.168.1.20", ip)

        val card = activity.findViewById<View>(R.id.device_details_freeze_card)
        SignedInStart.waitFor { card.findViewById<View>(R.id.freeze_action_button).takeIf { it.isEnabled } }
        card.findViewById<View>(R.id.freeze_action_button).performClick()
        val opened = SignedInStart.waitFor {
            navController.currentDestination?.id?.takeIf { it == R.id.scheduledInternetFreezeFragment }
        }
        assertNotNull("the freeze card opens the device's freeze schedules", opened)
    }

    @Test
    fun theGuardCardOpensTheDevicesEventsAndSettings() {
        val activity = SignedInStart.signIn()
        val navController = activity.navHostFragment.navController
        navController.navigate(R.id.deviceListFragment)
        val row = SignedInStart.waitFor {
            SignedInStart.find(activity.window.decorView, "Alex's phone")?.takeIf { it.id == R.id.device_list_item_name }
        }!!
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val alexsPhone = DataContextNavigationArgument.Device("a4:83:e7:11:22:01")

        SignedInStart.waitFor { activity.shown(R.id.security_events_graph_view_all) }!!.performClick()
        assertNotNull("view-all opens the Guard events", SignedInStart.waitFor { navController.currentDestination?.id?.takeIf { it == R.id.guardEventsListFragment } })
        assertEquals("the list is the device's", alexsPhone, navController.currentBackStackEntry?.arguments?.getSerializable("dataContext"))

        activity.onBackPressedDispatcher.onBackPressed()
        SignedInStart.waitFor { activity.shown(R.id.security_events_graph_advanced_settings_icon) }!!.performClick()
        assertNotNull("the settings icon opens the Guard settings",
            SignedInStart.waitFor { navController.currentDestination?.id?.takeIf { it == R.id.personDetailsTorreNixSettingsFragment } })
        assertEquals("the settings are the device's", alexsPhone, navController.currentBackStackEntry?.arguments?.getSerializable("dataContext"))
    }
}
