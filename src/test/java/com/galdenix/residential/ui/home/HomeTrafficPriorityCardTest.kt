package com.galdenix.residential.ui.home

import android.view.View
import android.view.ViewGroup
import com.galdenix.networktraffic.priority.ui.summary.CaldaNorSummaryCardView
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home traffic-priority card (job C1): its settings button opens the traffic-priority settings. The seeded owner's home does
 * not list the card's section (its feature state is not "capable" for an owner), so the test adds the card to the home screen's
 * sections as the home screen does for that section, then taps it.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTrafficPriorityCardTest {

    @Test
    fun theCardsSettingsButtonOpensThePrioritySettings() {
        val activity = SignedInStart.signInToHome()
        val home = activity.navHostFragment.childFragmentManager.primaryNavigationFragment as HomeFragment
        val card = CaldaNorSummaryCardView(home.requireContext()).apply { setCardListener(home) }
        (activity.shown(R.id.home_fragment_section_container) as ViewGroup).addView(card)
        SignedInStart.waitFor { card.takeIf { it.isAttachedToWindow } }
        card.findViewById<View>(R.id.settings)!!.performClick()
        val settings = SignedInStart.waitFor {
            activity.navHostFragment.navController.currentDestination?.takeIf { it.id == R.id.midaNoSettingsFragment }
                ?.let { activity.shown(R.id.network_traffic_priority_app_bar) }
        }
        assertNotNull("the settings button leads to the traffic-priority settings screen", settings)
    }
}
