package com.galdenix.wifi.ui.isp

import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * ISP usage details (job L1), opened by the home screen's action: the screen shows the cloud's busiest devices of the
 * week (their count and data used) and the outage card with the day's outages. Its automatic speed test card and speed
 * history stay hidden here: the speed-test state the screen gets is hidden (see the README).
 */
@RunWith(RobolectricTestRunner::class)
class IspUsageDetailsTest {

    @Test
    fun theDetailsShowTheCloudsBusiestDevicesAndOutages() {
        val activity = SignedInStart.signInToHome()
        // The home internet card's tap asks for this action (HomeToSolmeLioUsageNavigation), but the card has no
        // command listener in the build (unlike the LTE card), so the test takes the action the card's destination names.
        activity.navHostFragment.navController.navigate(R.id.homeFragment_to_solmeLioUsageDetailsFragment)
        val texts = { activity.shown(R.id.isp_network_usage_details_action_bar)?.rootView?.let { SignedInStart.texts(it) }.orEmpty() }
        SignedInStart.waitFor { texts().takeIf { "1 most active device · 38.6 GB" in it && "3 new outages" in it } }
            ?: error("the busiest devices and the outages are not shown: ${texts()}")
    }
}
