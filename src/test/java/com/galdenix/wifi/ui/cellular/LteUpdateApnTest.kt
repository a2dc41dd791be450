package com.galdenix.wifi.ui.cellular

import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Updating the LTE access point name: the screen shows the cloud's APN, and a saved APN is the one it reads back. */
@RunWith(RobolectricTestRunner::class)
class LteUpdateApnTest {

    /** Opens the APN screen (its callers, the LTE settings screens, are not in the build) and waits for the APN it reads. */
    private fun open(activity: MainActivity): InputFieldView {
        activity.navHostFragment.navController.navigate(R.id.elriTiaFragment_to_lteNetworkUpdateApnFragment)
        return SignedInStart.waitFor { (activity.shown(R.id.lte_network_update_apn_input) as? InputFieldView)?.takeIf { it.text.isNotEmpty() } }!!
    }

    /** Types [apn], saves it from the app bar and waits until the screen has gone back (it does once the cloud took it). */
    private fun save(activity: MainActivity, input: InputFieldView, apn: String) {
        input.text = apn
        activity.shown(R.id.lte_network_update_apn_action_bar)!!.findViewById<android.view.View>(R.id.action_app_bar_save_button)!!.performClick()
        val controller = activity.navHostFragment.navController
        SignedInStart.waitFor { controller.currentDestination?.takeIf { it.id != R.id.lteNetworkUpdateApnFragment } }
            ?: error("the screen did not go back after saving")
    }

    @Test
    fun aSavedAccessPointNameIsTheOneReadBack() {
        val activity = SignedInStart.signInToHome()
        val first = open(activity)
        assertEquals("the screen shows the location's APN", "internet.metrofiber.example", first.text)
        save(activity, first, "lte.backup.example")
        assertEquals("the re-opened screen shows the saved APN", "lte.backup.example", open(activity).text)
        // The cloud stand-in serves other tests too: the old APN is put back the same way.
        save(activity, activity.shown(R.id.lte_network_update_apn_input) as InputFieldView, "internet.metrofiber.example")
    }
}
