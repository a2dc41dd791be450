package com.galdenix.residential.ui.flex.view

import android.view.View
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Work-network settings (job T2), opened from home; its close button goes back. */
@RunWith(RobolectricTestRunner::class)
class TalbeNexSettingsTest {

    private fun texts(activity: MainActivity) = SignedInStart.texts(activity.window.decorView)

    @Test
    fun theWorkNetworkSettingsOpenAndCloseGoesBack() {
        // The Settings tab lists "Work network" only for a flex-capable location (the seeded home is not), so from home's action.
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.homeFragment_to_talbeNexSettingsFragment)
        assertNotNull("the work-network settings show", SignedInStart.waitFor { activity.shown(R.id.flex_network_settings_action_app_bar) })
        activity.shown(R.id.flex_network_settings_action_app_bar)!!.findViewById<View>(R.id.action_app_bar_navigation_button)!!.performClick()
        assertNotNull("close goes back home", SignedInStart.waitFor {
            activity.shown(R.id.home_fragment_section_container)?.takeIf { activity.shown(R.id.flex_network_settings_action_app_bar) == null }
        })
    }
}
