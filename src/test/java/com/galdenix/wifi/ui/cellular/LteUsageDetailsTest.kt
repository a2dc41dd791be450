package com.galdenix.wifi.ui.cellular

import android.widget.TextView
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The LTE usage details (job M3), opened by its destination id (nothing in the home opens it): the last 30 days' LTE
 * use (lteservice ispOutageInfo, 95 minutes), the devices that used it, busiest first (dataUsage), and the period's
 * newest speed test (speedTests).
 */
@RunWith(RobolectricTestRunner::class)
class LteUsageDetailsTest {

    @Test
    fun theLastThirtyDaysShowTheUsageTheBusiestDevicesAndTheNewestSpeedTest() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.cellularNetworkUsageDetailsFragment)
        fun text(id: Int) = SignedInStart.waitFor { (activity.shown(id) as? TextView)?.text?.toString()?.ifBlank { null } }
        assertEquals("the 30 days' LTE use", "1 h 35 min in the last 30 days", text(R.id.lteNetworkUsageTotal))
        val devices = SignedInStart.waitFor { activity.shown(R.id.cellular_network_most_active_devices_summary_list)
            ?.let { list -> SignedInStart.texts(list).filter { it.any(Char::isLetter) } }?.ifEmpty { null } }
        assertEquals("the devices that used the LTE data, busiest first", listOf("Alex's phone", "Work laptop"), devices)
        assertEquals("the newest speed test, download and upload", listOf("51.3 Mbps", "9.6 Mbps"), listOf(
            text(R.id.cellular_network_speed_test_history_download_result), text(R.id.cellular_network_speed_test_history_upload_result)))
    }
}
