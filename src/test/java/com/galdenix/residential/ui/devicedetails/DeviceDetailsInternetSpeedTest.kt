package com.galdenix.residential.ui.devicedetails

import android.view.View
import android.widget.TextView
import com.galdenix.residential.ui.device.DeviceInternetSpeedFragment
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A device's details, its internet speed card: with the remote configuration's `device_speed_test_enabled` on
 * (as its seed gives), Alex's phone's details show the card, still empty; a tap opens this phone's
 * speed test for the pod the phone is connected to, and once the test page reports the test done, the details shown
 * again give the kept result: its speeds, and its time and pod. Nothing is written to the cloud.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceDetailsInternetSpeedTest {

    @Test
    fun theSpeedCardShowsThisPhonesLastSpeedTest() {
        val activity = SignedInStart.signIn()
        val navController = activity.navHostFragment.navController
        navController.navigate(R.id.deviceListFragment)
        val row = SignedInStart.waitFor {
            SignedInStart.find(activity.window.decorView, "Alex's phone")?.takeIf { it.id == R.id.device_list_item_name }
        }
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        val card = SignedInStart.waitFor { activity.shown(R.id.device_details_internet_speed_card) }
        assertNotNull("the details show the speed card", card)
        card!!.performClick()
        val screen = SignedInStart.waitFor {
            activity.navHostFragment.childFragmentManager.primaryNavigationFragment as? DeviceInternetSpeedFragment
        }!!
        assertEquals("Connected to Living room", (activity.shown(R.id.internet_speed_test_connected_node_label) as TextView).text.toString())
        screen.speedTestJavaScriptInterface.resultHandler("completed")
        SignedInStart.waitFor { screen.viewModel.currentViewState().timestampInMilliseconds.takeIf { it > 0 } }

        navController.popBackStack()
        val place = SignedInStart.waitFor {
            (activity.shown(R.id.device_details_internent_speed_date_time_label) as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
        }
        assertEquals("the card gives the kept speeds", "0.0 down · 0.0 up",
            (activity.shown(R.id.device_details_internent_speed_download_label) as TextView).text.toString())
        assertEquals("and the test's pod", true, place?.endsWith(" · Living room"))
    }
}
