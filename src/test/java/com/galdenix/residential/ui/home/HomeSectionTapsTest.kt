/*
 * Both tests start from a signed-in home, find a view inside one home section by polling with
 * SignedInStart.waitFor, click it, then poll the nav controller until its current destination is
 * the expected screen; the second test also checks the argument that screen was opened with.
 */
package com.galdenix.residential.ui.home

import android.view.View
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Home's sections: the network section's settings icon opens the Wi-Fi settings; a person's row in the Guard
 * section's online protection card ("Alex 2": his name and his count of events) opens that person's Guard events.
 */
@RunWith(RobolectricTestRunner::class)
class HomeSectionTapsTest {

    @Test
    fun theNetworkSectionsSettingsIconOpensTheWifiSettings() {
        val activity = SignedInStart.signInToHome()
        // The icon is looked up only inside the adapt section, and waitFor keeps polling while
        // that section or its icon is not laid out yet; the !! fails the test if it never appears.
        SignedInStart.waitFor {
            activity.findViewById<View>(R.id.home_adapt_section)?.findViewById<View>(R.id.home_section_settings_view)
        }!!.performClick()
        assertNotNull("the settings icon opens the Wi-Fi settings", SignedInStart.waitFor {
            activity.navHostFragment.navController.currentDestination?.id?.takeIf { it == R.id.adaptSettingsFragment }
        })
    }

    @Test
    fun aPersonsRowInTheGuardSectionOpensTheirGuardEvents() {
        val activity = SignedInStart.signInToHome()
        val name = SignedInStart.waitFor {
            activity.findViewById<View>(R.id.home_digital_security_section)?.let { SignedInStart.find(it, "Alex 2") }
        }!!
        // The label itself need not take clicks, so its parents are walked up to the first view
        // with a click listener, which is the row; first throws if none has one.
        generateSequence(name) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val navController = activity.navHostFragment.navController
        assertNotNull("Alex's row opens the Guard events", SignedInStart.waitFor {
            navController.currentDestination?.id?.takeIf { it == R.id.guardEventsListFragment }
        })
        // The events screen must be opened for Alex as a person, so the dataContext argument on
        // the current back stack entry must equal a Person owner with his id.
        assertEquals("the events are Alex's", DataContextNavigationArgument.DeviceOwner.Person("65a1f0c2d4e5f60718293a61"),
            navController.currentBackStackEntry?.arguments?.getSerializable("dataContext"))
    }
}
