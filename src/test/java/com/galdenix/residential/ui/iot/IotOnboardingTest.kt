/*
 * Opens the two IoT onboarding destinations directly through the NavController with the
 * thermostat's MAC address, and checks each screen's texts. The setup screen's action must move
 * the controller off its destination. The found-devices screen needs its delayed polls to run, so
 * waitWithClock moves the main looper's clock on 100 ms before each check. The found-devices list
 * is read both as visible texts and through the adapter's items. "Done" must again move the
 * controller off the screen's destination.
 */
package com.galdenix.residential.ui.iot

import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import iot.onboarding.IotAddDevicesAdapter
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * IoT onboarding: the smart-device setup screen of the thermostat, then the devices seen while its
 * temporary 2.4 GHz steering lasts, with the countdown; "Done" turns the steering off in the cloud.
 * No built screen leads here (the device details screen is missing), so the screens are opened by their destinations.
 */
@RunWith(RobolectricTestRunner::class)
class IotOnboardingTest {

    /**
     * Passed as the macAddress argument to both destinations; the test expects the name
     * "Thermostat" for this address.
     */
    private val mac = "b8:27:eb:11:22:05"

    /**
     * Blank or missing text gives null, so callers inside waitFor keep polling until the screen
     * fills the view.
     */
    private fun text(activity: MainActivity, id: Int): String? =
        (activity.shown(id) as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }

    /** Waits, letting the screens' delayed polls come due, until [what] holds. */
    private fun <T> waitWithClock(what: () -> T?): T? = SignedInStart.waitFor {
        // idleFor also runs tasks posted up to 100 ms ahead, while the plain idle inside waitFor
        // runs only tasks that are due now, which would leave the delayed polls waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        what()
    }

    @Test
    fun theSetupScreenShowsTheDeviceAndTheFoundDevicesCountDownUntilDone() {
        val activity = SignedInStart.signInToHome()
        val controller = activity.navHostFragment.navController

        controller.navigate(R.id.ixtaTraFragment, bundleOf("macAddress" to mac))
        assertEquals("the device's name from the cloud", "Thermostat",
            SignedInStart.waitFor { text(activity, R.id.iot_onboarding_device_name) })
        assertEquals("Thermostat needs a 2.4 GHz network. We'll open one for a short time.",
            text(activity, R.id.iot_onboarding_device_details))
        // Only the prefix is checked, since the time after it depends on the clock.
        assertTrue(text(activity, R.id.iot_onboarding_time).orEmpty().startsWith("Online since "))
        activity.shown(R.id.iot_onboarding_action)!!.performClick()
        SignedInStart.waitFor { controller.currentDestination?.takeIf { it.id != R.id.ixtaTraFragment } }
            ?: error("the setup screen did not close")

        controller.navigate(R.id.ixtaTraAddDevicesFragment, bundleOf("macAddress" to mac, "deviceName" to "Thermostat"))
        val left = waitWithClock { text(activity, R.id.iot_onboarding_devices_minutes_left) }
            ?: error("no countdown of the steering shown")
        // The whole text must match, so "12 left" passes but "12 minutes left" does not.
        assertTrue("minutes left of the steering the cloud holds: $left", Regex("\\d+ left").matches(left))
        val list = activity.shown(R.id.iot_onboarding_devices_recycler_view)!!
        val rows = SignedInStart.texts(list)
        assertTrue("connected devices are listed as found: $rows", "Found Alex's phone" in rows)
        val items = ((list as RecyclerView).adapter as IotAddDevicesAdapter).items
        // Checks the adapter's last item, not a laid-out row, so the check holds even when that
        // row is outside the visible part of the list.
        assertEquals("the last row keeps looking", "Looking for your device…", items.last().getLabel())
        assertEquals("Looking for more devices…", text(activity, R.id.iot_onboarding_devices_progress_description))

        activity.shown(R.id.iot_onboarding_devices_action)!!.performClick()
        SignedInStart.waitFor { controller.currentDestination?.takeIf { it.id != R.id.ixtaTraAddDevicesFragment } }
            ?: error("Done did not turn the steering off and close the screen")
    }
}
