/*
 * Opens the debug menu straight from the launch screen, with no sign-in, then checks that its
 * configurations row navigates to the configurations screen.
 */
package com.galdenix.residential.ui.debug

import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.main.SignedInStart.waitFor
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Developer debug menu: opened by its id from the launch screen (it needs no session); its rows lead on. */
@RunWith(RobolectricTestRunner::class)
class DebugMenuTest {

    @Test
    fun theConfigurationsRowOpensTheConfigurationsScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waiting for the sign-in button makes sure the launch screen is up before navigating away
        // from it.
        waitFor { activity.shown(R.id.launch_sign_in_button) }!!
        val navController = activity.navHostFragment.navController
        navController.navigate(R.id.debugSettingsHomeFragment)

        waitFor { activity.shown(R.id.debug_settings_selection_configurations) }!!.performClick()
        assertTrue("the configurations screen shows", waitFor { activity.shown(R.id.debug_override_access_token_switch) } != null)
        // The destination id is checked as well as the shown view.
        assertEquals(R.id.debugConfigurationsFragment, navController.currentDestination?.id)
    }
}
