/*
 * Signs in to home, polls the section container for a shown traffic-priority summary card, taps
 * its settings button, then polls until both the settings destination and its app bar are showing.
 */
package com.galdenix.residential.ui.home

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.galdenix.networktraffic.priority.ui.summary.CaldaNorSummaryCardView
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home traffic-priority card: the seeded location's home lays out the traffic-priority section, and the card's
 * settings button opens the traffic-priority settings.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTrafficPriorityCardTest {

    @Test
    fun theCardsSettingsButtonOpensThePrioritySettings() {
        val activity = SignedInStart.signInToHome()
        // Only the container's direct children are checked, and isShown skips a card that is laid
        // out but hidden; this stays null, and waitFor keeps polling, until one appears.
        val card = SignedInStart.waitFor {
            (activity.shown(R.id.home_fragment_section_container) as? ViewGroup)?.children
                ?.filterIsInstance<CaldaNorSummaryCardView>()?.firstOrNull { it.isShown }
        }
        assertNotNull("the home screen lays out the traffic-priority section", card)
        card!!.findViewById<View>(R.id.settings)!!.performClick()
        val settings = SignedInStart.waitFor {
            // Checking the app bar as well as the destination waits until the settings screen is
            // shown, not only navigated to.
            activity.navHostFragment.navController.currentDestination?.takeIf { it.id == R.id.midaNoSettingsFragment }
                ?.let { activity.shown(R.id.network_traffic_priority_app_bar) }
        }
        assertNotNull("the settings button leads to the traffic-priority settings screen", settings)
    }
}
