/*
 * Opens the Guard home through its deep link on a tall screen, waits for the month summary card's
 * statistics list to fill from the cloud, and checks its labels and counts in order. It then
 * clicks the ad blocking row. The test checks both that the Guard home view model's filter changes
 * and that the card marks that item as active.
 */
package com.galdenix.residential.ui.torrenix

import android.content.Intent
import android.net.Uri
import android.view.View
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.torrenix.domain.model.SecurityEventFilterType
import com.galdenix.widget.datastatistics.DataStatisticsListView
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The protected events page's month summary card: it counts the month's protected events per category from
 * the cloud's hourly counts (one ad, one phishing site, one content event), and picking a category on it filters the
 * Guard home's events by that category.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp") // a screen tall enough for the Guard home's header, the whole card and the page's events
class ProtectedEventsMonthCardTest {

    @Test
    fun theMonthCardCountsTheCloudsEventsAndPickingACategoryFiltersTheGuardHome() {
        val activity = SignedInStart.signInToHome()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.deeplink_to_torreNixFragment)))
        // Reflection reaches the protected onNewIntent, so the link goes to the running activity.
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, link))

        // The safe cast skips a view with this id that is not a DataStatisticsListView, and
        // waiting for the labels and the total ensures the counts have arrived.
        val list = SignedInStart.waitFor {
            (activity.shown(R.id.card_security_event_month_summary_data_statistics_list_view) as? DataStatisticsListView)
                ?.takeIf { SignedInStart.texts(it).containsAll(listOf("All security events", "3", "Ad blocking")) }
        }
        // Prints the whole card's texts to the test log, which shows what was rendered when the
        // assertions below fail.
        println("Month card: ${activity.shown(R.id.digital_security_events_card)?.let { SignedInStart.texts(it) }}")
        assertNotNull("the card counts the month's protected events", list)
        assertTrue("it is the month's card", "Protected this month" in SignedInStart.texts(activity.shown(R.id.digital_security_events_card)!!))
        val counts = SignedInStart.texts(list!!)
        // The exact list pins both order and values. The total of 3 is the sum of the three single
        // events, and the last category shows -- instead of a count.
        assertTrue("one event each for ads, online protection and content: $counts",
            counts == listOf("All security events", "3", "Ad blocking", "1", "Online protection", "1",
                "Content access", "1", "Advanced IoT protection", "--"))

        var row = SignedInStart.find(list, "Ad blocking")!!
        val recycler = list.findViewById<View>(R.id.view_data_statistics_recycler_view)
        // Climbs to the recycler view's direct child, the row that takes the click.
        while (row.parent !== recycler) row = row.parent as View
        row.performClick()
        val guardHome = activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<TorreNixFragment>().single()
        val filtered = SignedInStart.waitFor {
            // The view model's filterChanged value is polled until its filter type is ad blocking;
            // a null value, or any other type, keeps waiting.
            guardHome.viewModel.filterChanged.value?.takeIf { it.securityEventFilterType == SecurityEventFilterType.AD_BLOCKING }
        }
        assertNotNull("the Guard home's events are now filtered to ads", filtered)
        assertNotNull("the card marks Ad blocking as chosen", SignedInStart.waitFor {
            (activity.shown(R.id.card_security_event_month_summary_data_statistics_list_view) as? DataStatisticsListView)
                ?.items?.getOrNull(1)?.takeIf { it.active }
        })
    }
}
