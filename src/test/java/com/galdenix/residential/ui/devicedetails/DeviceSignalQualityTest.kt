/*
 * Opens a pod's details from the settings screen, taps its signal label, and checks that the
 * signal quality screen appears and that its show-more button hides once tapped.
 */
package com.galdenix.residential.ui.devicedetails

import android.view.View
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A pod's signal label, on its details card, explains the Wi-Fi signal quality to it. */
@RunWith(RobolectricTestRunner::class)
class DeviceSignalQualityTest {

    private fun texts(activity: MainActivity) = SignedInStart.texts(activity.window.decorView)

    @Test
    fun thePodsSignalLabelOpensTheSignalQuality() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
        var pod: View? = SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "Office") }
        // Walks up from the "Office" text to the nearest ancestor with a click listener; if there
        // is none, pod ends null and the next line throws.
        while (pod != null && !pod.hasOnClickListeners()) pod = pod.parent as? View
        pod!!.performClick()
        SignedInStart.waitFor { activity.shown(R.id.node_details_signal_strength_label)?.takeIf { it.hasOnClickListeners() } }!!.performClick()
        // The let runs only once the title is shown, so shown stays null until then and afterwards
        // holds every text on the screen.
        val shown = SignedInStart.waitFor { activity.shown(R.id.device_signal_quality_title)?.let { texts(activity) } }
        println("Signal quality: $shown at ${activity.navHostFragment.navController.currentDestination?.label}")
        assertNotNull("the pod's signal quality screen shows", shown?.takeIf { "Signal quality" in it })
        activity.shown(R.id.device_signal_quality_show_more)!!.performClick()
        // findViewById is used rather than shown because the button is expected to hide; the wait
        // succeeds once it is still found but no longer shown.
        assertNotNull("show more reveals the detailed signal levels", SignedInStart.waitFor { activity.findViewById<View>(R.id.device_signal_quality_show_more)?.takeIf { !it.isShown } })
    }
}
