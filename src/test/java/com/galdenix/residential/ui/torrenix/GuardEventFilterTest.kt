/*
 * Opens the Guard events filter from home through its navigation action, with the 7-day period and
 * the location as the data context. The first test reads the owner card and the period tabs, picks
 * a person and the third tab, applies, and reads the result the filter left in the home entry's
 * saved state. The second test swaps the fragment's analytics reporter for one whose vendor
 * records tracked events, then switches tabs and expects exactly one time-pill tap for 30 days.
 * Tab index 1 is asserted as the 7-day period and index 2 as the 30-day period.
 */
package com.galdenix.residential.ui.torrenix

import analytics.AnalyticsEvent
import analytics.AnalyticsReporter
import analytics.keys.GuardAction
import analytics.keys.TimeRange
import android.view.View
import app.torrenix.navigation.BelleTraToGuardEventFilterAction
import app.util.map.AnalyticsEvent2
import app.util.map.AnalyticsEvent3
import com.galdenix.common.analytics.vendor.AppAnalyticsVendorsProvider
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.torrenix.model.GuardEventsFilterNavigationArgument
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel
import com.google.android.material.tabs.TabLayout
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reporting.AnalyticsVendor

/**
 * The Guard events filter: it lists "All", "At home" and the location's people, preselects the period it was opened
 * with, and Apply hands the picked owner and period back to the screen it came from. Its first-commit caller, the Guard events
 * list, is not in the build, so it is opened by that list's navigation action from the home screen.
 */
@RunWith(RobolectricTestRunner::class)
class GuardEventFilterTest {

    /**
     * Id of the nav controller's current destination, or null when there is none.
     */
    private fun MainActivity.current() = navHostFragment.navController.currentDestination?.id

    @Test
    fun theFilterListsThePeopleAndApplyHandsBackTheOwnerAndPeriodPicked() {
        val activity = SignedInStart.signInToHome()
        val navController = activity.navHostFragment.navController
        // The action carries the period to preselect and the data context the filter starts from.
        navController.navigate(
            BelleTraToGuardEventFilterAction(TorreNixTimePeriodUiModel.Last7Days.instance, DataContextNavigationArgument.Location)
        )
        // Waiting until a person's name is among the card's texts ensures the people rows have
        // loaded, not only the fixed entries.
        val card = SignedInStart.waitFor {
            activity.shown(R.id.guard_event_filter_devices_belong_to_card)
                ?.takeIf { "Sam" in SignedInStart.texts(it) }
        }
        assertNotNull("the owner card lists the location's people", card)
        val owners = SignedInStart.texts(card!!)
        // containsAll ignores order and extra entries, so more people on the location still pass.
        assertTrue("with All, At home and each person: $owners", owners.containsAll(listOf("All", "At home", "Alex", "Sam")))
        val tabs = activity.findViewById<TabLayout>(R.id.guard_event_filter_history_filter)!!
        // The 7-day period passed in is expected at tab index 1.
        assertEquals("the period it was opened with (7 days) is preselected", 1, tabs.selectedTabPosition)

        // Pick Sam and the 30-day period, then apply.
        var row: View = SignedInStart.find(card, "Sam")!!
        // Climbs from the name's text view to the RecyclerView's direct child, the row that takes
        // the click; reaching a null parent first makes the cast throw.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.performClick()
        // Index 2 is the tab that the final assertion expects to yield Last30Days.
        tabs.getTabAt(2)!!.select()
        activity.shown(R.id.guard_event_filter_action_app_bar)!!
            .findViewById<View>(R.id.action_app_bar_save_button)!!.performClick()

        // Apply should pop the filter, leaving home as the current destination.
        assertNotNull("apply goes back home", SignedInStart.waitFor { activity.current()?.takeIf { it == R.id.homeFragment } })
        // The filter's result is read from the current entry, home, under this key; a null result
        // fails the next assertion.
        val result = navController.currentBackStackEntry!!.savedStateHandle
            .get<GuardEventsFilterNavigationArgument>("guardEventFilterNavigationResult")
        assertNotNull("and hands the filter back", result)
        // The cast throws unless the data context is a person owner; the id is compared with the
        // value expected for the person picked.
        assertEquals("the owner picked: Sam", "65a1f0c2d4e5f60718293a62",
            (result!!.dataContext as DataContextNavigationArgument.DeviceOwner.Person).id)
        assertTrue("the period picked: 30 days", result.timePeriod is TorreNixTimePeriodUiModel.Last30Days)
    }

    @Test
    fun switchingThePeriodPillReportsOneTapForThePeriodPicked() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(
            BelleTraToGuardEventFilterAction(TorreNixTimePeriodUiModel.Last7Days.instance, DataContextNavigationArgument.Location)
        )
        val tabs = SignedInStart.waitFor { activity.shown(R.id.guard_event_filter_history_filter) as? TabLayout }!!
        // The screen reports to a vendor that keeps what it is sent.
        val reported = mutableListOf<AnalyticsEvent>()
        // single() demands exactly one filter fragment among the nav host's children; the reporter
        // is replaced after the screen is built, so only events tracked afterwards are recorded.
        activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<GuardEventFilterFragment>().single()
            .analyticsReporter = AnalyticsReporter(AppAnalyticsVendorsProvider(object : AnalyticsVendor {
                override fun logEvent(event: AnalyticsEvent) {}
                // Only trackEvent records; the vendor's other members do nothing.
                override fun trackEvent(event: AnalyticsEvent) { reported += event }
                override fun setUserId(userId: String) {}
                override fun setUserProperties(properties: AnalyticsEvent3) {}
                override fun setSessionProperties(properties: AnalyticsEvent2) {}
                override fun reset() {}
            }))

        // From the 7-day pill the user picks the 30-day one.
        tabs.getTabAt(2)!!.select()

        // filterIsInstance keeps only time-pill taps, so other tracked events do not matter, while
        // list equality requires exactly one such tap carrying the 30-day range.
        assertEquals("one period tap, for 30 days",
            listOf(GuardAction.TapAction.ApplyFilterTimePills(TimeRange.Last30Days.INSTANCE)),
            reported.filterIsInstance<GuardAction.TapAction.ApplyFilterTimePills>())
    }
}
