/*
 * Opens the Guard event list for one website through its navigation directions with a 7-day
 * filter, and judges the rows by the host names shown. The `rows` helper polls the recycler until
 * its host names are exactly an expected set. The first test checks the location-wide list, then
 * pops it and reopens it for one device. The second test appends an event of type "none" to the
 * cloud's event data over the API, checks the icon its row shows, and in finally PUTs the original
 * body back.
 */
package com.galdenix.residential.ui.torrenix

import android.view.View
import android.widget.ImageView
import app.torrenix.navigation.DigitalGuardEventListDirections
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.call
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.torrenix.model.TorreNixEventFilterModel
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel
import com.plumewifi.plume.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Guard events of one website: the list opened by the events list's action shows the cloud's events of
 * that website only, one row for each host name and device; opened for one device, it narrows to that device's events.
 * Its first-commit caller, the Guard events list, is not in the build, so the action is taken from the home screen.
 */
@RunWith(RobolectricTestRunner::class)
class GuardEventListTest {

    /**
     * Filter shared by both tests; only the period is set, and every other field keeps its
     * default.
     */
    private val last7Days = TorreNixEventFilterModel(timePeriod = TorreNixTimePeriodUiModel.Last7Days.instance)

    /**
     * Only texts ending in ".example" count as host names, so device names pass through; the set
     * must match exactly, so a missing or extra host keeps waitFor polling and the helper can
     * answer null.
     */
    private fun MainActivity.rows(hosts: Set<String>): List<String>? = SignedInStart.waitFor {
        (shown(R.id.guard_event_list_recycler_view) as? androidx.recyclerview.widget.RecyclerView)
            ?.let { SignedInStart.texts(it) }?.takeIf { texts -> texts.filter { it.endsWith(".example") }.toSet() == hosts }
    }

    @Test
    fun theListShowsTheWebsitesEventsFromTheCloudAndNarrowsToTheDevicePicked() {
        val activity = SignedInStart.signInToHome()
        val navController = activity.navHostFragment.navController
        // The third argument names the website the list is limited to.
        navController.navigate(DigitalGuardEventListDirections(last7Days, DataContextNavigationArgument.Location, "doubleclick.example"))

        val all = activity.rows(setOf("ads.doubleclick.example", "stats.doubleclick.example"))
        println("Guard events of doubleclick.example: $all")
        assertNotNull("the website's two host names, and no other website's events", all)
        // Device names come from the same row texts that rows returned.
        assertTrue("each row names the device: $all", all!!.containsAll(listOf("Alex's phone", "Sam's tablet")))
        // Texts of the list's app bar, where the title is expected.
        val title = SignedInStart.texts(activity.findViewById<View>(R.id.guard_event_list_action_app_bar))
        assertTrue("the title is the website: $title", "doubleclick.example" in title)

        // Popping the first list before reopening leaves only one list's views in the window for
        // rows to search.
        navController.popBackStack()
        navController.navigate(
            DigitalGuardEventListDirections(last7Days, DataContextNavigationArgument.Device("f0:99:b6:11:22:03"), "doubleclick.example")
        )
        assertNotNull("for Sam's tablet only its host name", activity.rows(setOf("stats.doubleclick.example")))
    }

    /** On a tall screen, so the list lays out its third row. */
    @Test
    @Config(qualifiers = "h1600dp")
    fun anEventOfTypeNoneShowsTheAllEventsIcon() {
        val activity = SignedInStart.signInToHome()
        // The cloud holds one more event of the website, of type "none", from Alex's phone.
        val login = Json.parseToJsonElement(
            call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")
        ).jsonObject
        // Same login sequence as elsewhere: "id" is the token, "userId" the customer id, and the
        // first location is used.
        val token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        val locationId = Json.parseToJsonElement(call("GET", "$customerId/locations", null, token))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        val path = "$customerId/locations/$locationId/securityPolicy/guard/events"
        // The raw body is kept unchanged so the finally block can restore exactly what the cloud
        // held.
        val held = call("GET", path, null, token)
        // The body is parsed as an array of days, each holding an "events" array.
        val days = Json.parseToJsonElement(held).jsonArray
        // One extra event for a new host of the same website, with event type "none" and a count
        // of 1.
        val none = Json.parseToJsonElement(
            """{"reportedAt": "2024-12-02T22:10:00.000Z", "localStartDate": "2024-12-02T00:00:00.000Z", "localStartTime": "2024-12-02T22:00:00.000Z", "mac": "a4:83:e7:11:22:01", "fqdn": "cdn.doubleclick.example", "tldOrIp": "doubleclick.example", "eventType": "none", "eventCount": 1, "categoryId": 0, "protectionType": "ihp"}"""
        )
        // last() throws on an empty array, before any PUT, so nothing would need restoring.
        val day = days.last().jsonObject
        // Rebuilds the array as every day but the last, plus the last day with its other fields
        // kept and the new event appended to its events.
        call("PUT", path, JsonArray(days.dropLast(1) + JsonObject(day + ("events" to JsonArray(day["events"]!!.jsonArray + none)))).toString(), token)
        // The try starts only after the PUT succeeds, so the restore runs only when the cloud data
        // was changed.
        try {
            activity.navHostFragment.navController.navigate(DigitalGuardEventListDirections(last7Days, DataContextNavigationArgument.Location, "doubleclick.example"))

            // The list must now show exactly the three hosts, the new one included.
            val rows = activity.rows(setOf("ads.doubleclick.example", "stats.doubleclick.example", "cdn.doubleclick.example"))
            assertNotNull("the event of type none has its row", rows)
            val name = SignedInStart.find(activity.shown(R.id.guard_event_list_recycler_view)!!, "cdn.doubleclick.example")!!
            // Climbs from the host name's view to the first ancestor that contains the type icon,
            // the row itself.
            val icon = generateSequence(name) { it.parent as? View }.first { it.findViewById<View>(R.id.item_guard_events_type_icon) != null }
                .findViewById<ImageView>(R.id.item_guard_events_type_icon)
            // createdFromResId is the resource id that Robolectric's shadow records for a
            // drawable; a null drawable yields null and fails the comparison.
            assertEquals("its row shows the all-events icon", R.drawable.ic_graph, icon.drawable?.let { shadowOf(it).createdFromResId })
        } finally {
            // The cloud holds the website's events as it held them
            call("PUT", path, held, token)
        }
    }
}
