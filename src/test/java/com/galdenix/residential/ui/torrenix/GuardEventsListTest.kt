package com.galdenix.residential.ui.torrenix

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.torrenix.adapter.GuardEventsAdapter
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import torrenix.ui.events.GuardEventUiModel

/**
 * The Guard events list: the "View all" of Alex's Guard events card on his details opens the list of his
 * events: the stand-in's count (eventStats, 24 hours empty, so the list steps on to 7 days) and its websites. An event row
 * whose name is cut off copies its URL: the URL sheet opens with it.
 */
@RunWith(RobolectricTestRunner::class)
class GuardEventsListTest {

    @After
    fun restore() = SignedInStart.remoteSettings()

    /** Alex's details; his Guard card shows while the Guard feature state is capable, which `ai_security_enabled` on gives. */
    private fun MainActivity.openAlexsDetails() {
        navHostFragment.navController.navigate(R.id.peopleFragment)
        val name = SignedInStart.waitFor { SignedInStart.find(window.decorView, "Alex") }!!
        (name.parent as View).findViewById<View>(R.id.person_item_header).performClick()
    }

    @Test
    fun viewAllOnAPersonsGuardCardListsTheirEvents() {
        val activity = SignedInStart.signInToHome()
        activity.openAlexsDetails()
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

    @Test
    fun anEventsCopyUrlOpensTheUrlSheet() {
        val activity = SignedInStart.signInToHome()
        activity.openAlexsDetails()
        SignedInStart.waitFor { activity.shown(R.id.security_events_graph_view_all) }!!.performClick()
        val list = SignedInStart.waitFor { activity.findViewById<RecyclerView>(R.id.guard_events_list)?.takeIf { it.adapter!!.itemCount > 5 } }!!
        // A row's tap copies the URL when its name is cut off, which the test's layout never does: the row's report is sent.
        (list.adapter as GuardEventsAdapter).onEventItemEventDetailsItemSelectedAction(
            GuardEventUiModel(0, "Alex's phone", "doubleclick.example", "", ""), true
        )
        val url = SignedInStart.waitFor {
            activity.dialogRoot()?.findViewById<TextView>(R.id.guard_event_bottom_sheet_url)?.text?.toString()
        }
        assertEquals(R.id.guardEventUrlBottomSheet, activity.navHostFragment.navController.currentDestination?.id)
        assertEquals("the URL sheet shows the event's URL", "doubleclick.example", url)
    }
}
