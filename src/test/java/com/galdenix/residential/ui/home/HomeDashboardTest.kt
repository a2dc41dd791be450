package com.galdenix.residential.ui.home

import android.view.ViewGroup
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home dashboard: after sign-in the home screen lays out the location's sections with the cloud's data. */
@RunWith(RobolectricTestRunner::class)
class HomeDashboardTest {

    @Test
    fun signingInOpensTheHomeDashboardWithItsSections() {
        val activity = SignedInStart.signIn()
        val sections = SignedInStart.waitFor {
            (activity.shown(R.id.home_fragment_section_container) as? ViewGroup)?.takeIf { it.childCount > 0 }
        }
        // The internet card names the seeded provider; the Guard section counts the seeded events.
        val shown = SignedInStart.waitFor {
            SignedInStart.texts(activity.window.decorView).takeIf { texts -> "Metro Fiber" in texts && "3 events" in texts }
        }
        println("Home: $shown")
        assertTrue("the home screen shows its sections with the location's data", sections != null && shown != null && "Network control" in shown)
    }
}
