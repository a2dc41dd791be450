package com.galdenix.residential.ui.torrenix

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Guard events list (job I1): the "View all" of Alex's Guard events card on his details opens the list of his
 * events: the stand-in's count (eventStats, 24 hours empty, so the list steps on to 7 days) and its websites.
 */
@RunWith(RobolectricTestRunner::class)
class GuardEventsListTest {

    @Test
    fun viewAllOnAPersonsGuardCardListsTheirEvents() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.peopleFragment)
        val name = SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "Alex") }!!
        (name.parent as View).findViewById<View>(R.id.person_item_header).performClick()
        SignedInStart.waitFor { activity.shown(R.id.security_events_graph_view_all) }!!.performClick()
        assertEquals(R.id.guardEventsListFragment, activity.navHostFragment.navController.currentDestination?.id)
        // The rows come with the cloud's summary; the list is scrolled down through them.
        val list = SignedInStart.waitFor {
            activity.findViewById<RecyclerView>(R.id.guard_events_list)?.takeIf { it.adapter!!.itemCount > 5 }
        }!!
        val seen = (0 until list.adapter!!.itemCount).flatMap {
            list.scrollToPosition(it)
            shadowOf(Looper.getMainLooper()).idle()
            SignedInStart.texts(list)
        }.toSet()
        assertNotNull("the count of the stand-in's events: $seen", seen.find { it == "53 events in the last 7 days" })
        assertNotNull("the stand-in's websites: $seen", seen.find { it == "doubleclick.example" })
    }
}
