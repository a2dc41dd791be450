package com.galdenix.residential.ui.people

import android.view.ViewGroup
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The People tab: the location's people, read from the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class PeopleTabTest {

    @Test
    fun thePeopleTabListsTheLocationsPeople() {
        val activity = SignedInStart.signIn()
        // The user comes from the home screen, which has loaded the location's dashboard.
        SignedInStart.waitFor { (activity.shown(R.id.home_fragment_section_container) as? ViewGroup)?.takeIf { it.childCount > 0 } }
        activity.navHostFragment.navController.navigate(R.id.peopleFragment)
        val shown = SignedInStart.waitFor {
            SignedInStart.texts(activity.window.decorView).takeIf { texts -> texts.any { "Alex" in it } }
        }
        println("People tab: $shown")
        assertTrue("the people of the seeded home show", shown != null)
    }
}
