/*
 * Checks that, after sign-in, the home screen's traffic-priority summary card shows a monitoring
 * row and that tapping it reaches the monitoring details. Those details must show the cloud's
 * class and device counts, a device name and the class names. The test only reads the seeded data
 * and writes nothing, so it has no clean-up.
 */
package com.galdenix.networktraffic.monitoring

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.galdenix.networktraffic.priority.ui.summary.CaldaNorSummaryCardView
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Network monitoring details: with the home's security cameras prioritized (as the cloud holds it), the home's
 * traffic-priority card shows its monitoring row, which opens the details: the cloud's traffic classes with their devices.
 */
@RunWith(RobolectricTestRunner::class)
class IxriNorDetailsTest {

    @Test
    fun theMonitoringRowOpensTheTrafficByCategoryAndDevice() {
        val activity = SignedInStart.signInToHome()
        // Only the section container's direct children are searched, and the first shown summary
        // card is taken. The chain yields null until both the card and its monitoring row are
        // shown, so waitFor keeps retrying.
        val row = SignedInStart.waitFor {
            (activity.shown(R.id.home_fragment_section_container) as? ViewGroup)?.children
                ?.filterIsInstance<CaldaNorSummaryCardView>()?.firstOrNull { it.isShown }
                ?.findViewById<View>(R.id.monitoring_state_view)?.takeIf { it.isShown }
        }
        assertNotNull("the traffic-priority card shows its monitoring row", row)
        row!!.performClick()
        val shown = SignedInStart.waitFor {
            // The destination, the templates view and the texts must each be present. The whole
            // window's texts are polled until the summary line and the device name both appear,
            // because the data can arrive after the screen opens.
            activity.navHostFragment.navController.currentDestination?.takeIf { it.id == R.id.ixriNorDetailsFragment }
                ?.let { activity.shown(R.id.network_traffic_monitoring_details_templates_view) }
                ?.let { SignedInStart.texts(activity.window.decorView) }
                ?.takeIf { "2 categories, 2 devices" in it && "Living room TV" in it }
        }
        assertNotNull("the row opens the details, counting the cloud's classes and devices", shown)
        assertTrue("the classes, got $shown", shown!!.containsAll(listOf("Gaming", "Video conferencing")))
    }
}
