/*
 * Checks the advanced settings screen opened from the Wi-Fi page: its rows show Router mode and
 * the UPnP row, and the UPnP switch is on as the cloud holds it. A second test opens the network
 * mode screen, checks that Router carries the check mark, and taps Auto, which must lead to the
 * restart screen. It then pops back and picks Router, which also restarts, so the mode the cloud
 * held is chosen again.
 */
package com.galdenix.wifi.ui.settings.advancedsettings

import android.widget.TextView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.settings.adapt.WifiPage
import com.google.android.material.switchmaterial.SwitchMaterial
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Advanced network settings with UPnP, opened from the Settings tab's Wi-Fi page, and its network mode screen. */
@RunWith(RobolectricTestRunner::class)
class AdvancedSettingsTest {

    private fun texts(activity: MainActivity) = SignedInStart.texts(activity.window.decorView)

    @Test
    fun advancedSettingsShowTheRouterModeAndUpnpOn() {
        val activity = SignedInStart.signInToHome()
        WifiPage.openAdvancedSettings(activity)
        // Polls until both texts are present together, since the rows fill in after the screen
        // opens.
        val shown = SignedInStart.waitFor { texts(activity).takeIf { "Router" in it && "Enable UPnP" in it } }
        println("Advanced settings: $shown")
        assertNotNull("the rows show the network's mode and settings", shown)
        assertTrue("UPnP is on, as the cloud holds it",
            (activity.shown(R.id.advanced_settings_universal_plug_and_play_switch) as SwitchMaterial).isChecked)
    }

    @Test
    fun theNetworkModeRowOpensTheModeChoiceAndASwitchRestarts() {
        val activity = SignedInStart.signInToHome()
        WifiPage.openAdvancedSettings(activity)
        activity.shown(R.id.advanced_settings_network_mode_item_view)!!.performClick()
        val shown = SignedInStart.waitFor {
            texts(activity).takeIf { activity.shown(R.id.network_mode_router_container) != null && "Auto" in it && "Router" in it }
        }
        println("Network mode: $shown")
        assertNotNull("the network mode screen lists auto and router", shown)
        val routerHeading = activity.shown(R.id.network_mode_router_container)!!.findViewById<TextView>(R.id.network_mode_heading)!!
        // compoundDrawables holds left, top, right and bottom; a non-null right-hand drawable at
        // index 2 is taken as the check mark.
        assertNotNull("router, the cloud's mode, carries the check mark", routerHeading.compoundDrawables[2])
        // The restart screen is recognised by the nav controller's current destination id, not by
        // its views.
        val nav = activity.navHostFragment.navController
        activity.shown(R.id.network_mode_auto_container)!!.performClick()
        assertNotNull("switching to auto goes on to the restart screen",
            SignedInStart.waitFor { nav.currentDestination?.takeIf { it.id == R.id.restartDeviceFragment } })
        // back to router, so the cloud holds what it held
        nav.popBackStack()
        SignedInStart.waitFor { activity.shown(R.id.network_mode_router_container) }!!.performClick()
        assertNotNull("switching back to router restarts again",
            SignedInStart.waitFor { nav.currentDestination?.takeIf { it.id == R.id.restartDeviceFragment } })
    }
}
