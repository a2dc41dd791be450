package com.galdenix.residential.ui.home

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Personalize home (job C2): hiding a section and saving leaves the home screen with one section less. */
@RunWith(RobolectricTestRunner::class)
class PersonalizeHomeTest {

    @Test
    fun aHiddenSectionLeavesTheHomeScreen() {
        val activity = SignedInStart.signIn()
        val before = SignedInStart.waitFor {
            (activity.shown(R.id.home_fragment_section_container) as? ViewGroup)?.childCount?.takeIf { it > 1 }
        }!!
        activity.navHostFragment.navController.navigate(R.id.personalizeHomeFragment)
        val list = SignedInStart.waitFor {
            (activity.shown(R.id.personalize_home_user_preference_list) as? RecyclerView)?.takeIf { it.childCount > 1 }
        }!!
        val toggle = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.list_item_home_user_preference_status) }
            .first { it.isShown && it.text == "Hide" }
        toggle.performClick()
        SignedInStart.waitFor { toggle.takeIf { it.text == "Show" } }
        // The app bar's navigation button stores the order and visibility the list shows, then goes back.
        activity.shown(R.id.action_app_bar_navigation_button)!!.performClick()
        val after = SignedInStart.waitFor {
            (activity.shown(R.id.home_fragment_section_container) as? ViewGroup)?.childCount?.takeIf { it in 1 until before }
        }
        println("Home sections: $before before, $after after hiding one")
        assertEquals("the home screen lays out one section less", before - 1, after)
    }
}
