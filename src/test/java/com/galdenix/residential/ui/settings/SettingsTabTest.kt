package com.galdenix.residential.ui.settings

import com.galdenix.residential.ui.main.SignedInStart
import com.plumewifi.plume.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Settings tab (job P1): the signed-in account, its location and the location's pods, read from the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {

    @Test
    fun theSettingsTabShowsTheAccountAndItsLocation() {
        val activity = SignedInStart.signIn()
        activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
        val shown = SignedInStart.waitFor {
            SignedInStart.texts(activity.window.decorView).takeIf { texts -> texts.any { "alex.morgan@home.example" in it } && "Bedroom" in texts }
        }
        println("Settings tab: $shown")
        assertTrue("the signed-in account, its location and its pods show", shown != null && "Home" in shown && "Office" in shown)
    }
}
