package com.galdenix.residential.ui.torrenix

import android.view.View
import app.torrenix.navigation.DigitalGuardEventListDirections
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.torrenix.model.TorreNixEventFilterModel
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Guard events of one website: the list opened by the events list's action shows the cloud's events of
 * that website only, one row for each host name and device; opened for one device, it narrows to that device's events.
 * Its first-commit caller, the Guard events list, is not in the build, so the action is taken from the home screen.
 */
@RunWith(RobolectricTestRunner::class)
class GuardEventListTest {

    private val last7Days = TorreNixEventFilterModel(timePeriod = TorreNixTimePeriodUiModel.Last7Days.instance)

    private fun MainActivity.rows(hosts: Set<String>): List<String>? = SignedInStart.waitFor {
        (shown(R.id.guard_event_list_recycler_view) as? androidx.recyclerview.widget.RecyclerView)
            ?.let { SignedInStart.texts(it) }?.takeIf { texts -> texts.filter { it.endsWith(".example") }.toSet() == hosts }
    }

    @Test
    fun theListShowsTheWebsitesEventsFromTheCloudAndNarrowsToTheDevicePicked() {
        val activity = SignedInStart.signInToHome()
        val navController = activity.navHostFragment.navController
        navController.navigate(DigitalGuardEventListDirections(last7Days, DataContextNavigationArgument.Location, "doubleclick.example"))

        val all = activity.rows(setOf("ads.doubleclick.example", "stats.doubleclick.example"))
        println("Guard events of doubleclick.example: $all")
        assertNotNull("the website's two host names, and no other website's events", all)
        assertTrue("each row names the device: $all", all!!.containsAll(listOf("Alex's phone", "Sam's tablet")))
        val title = SignedInStart.texts(activity.findViewById<View>(R.id.guard_event_list_action_app_bar))
        assertTrue("the title is the website: $title", "doubleclick.example" in title)

        navController.popBackStack()
        navController.navigate(
            DigitalGuardEventListDirections(last7Days, DataContextNavigationArgument.Device("f0:99:b6:11:22:03"), "doubleclick.example")
        )
        assertNotNull("for Sam's tablet only its host name", activity.rows(setOf("stats.doubleclick.example")))
    }
}
