/*
 * Unblocks the seeded plug from the blocked devices list through the UI, then checks both the
 * screen and the cloud's record, read over HTTP with SignedInStart.call. location logs in and
 * returns the first location's path together with a token; plugMode reads the plug's networkAccess
 * mode under that path. A finally block re-blocks the plug and removes it from the default
 * network's heaven list. The last assertion sits outside the try, so it runs only when the body
 * passed, and it confirms the cleanup left the plug blocked.
 */
package com.galdenix.residential.ui.dorvavel

import android.view.View
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.call
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The blocked devices list: the blocked plug is unblocked from its row and leaves the list. */
@RunWith(RobolectricTestRunner::class)
class UnblockDeviceTest {

    /**
     * The plug's device address, used both in the device URL and as the entry written to the
     * blocked list and removed from heaven.
     */
    private val plug = "d8:3a:dd:11:22:06"

    /** The seeded location's path in the cloud, with a token to call it. */
    private fun location(): Pair<String, String> {
        // The login response's id field serves as the token and its userId as the customer id; a
        // missing field fails at the !!.
        val login = Json.parseToJsonElement(
            call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")
        ).jsonObject
        val token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        // Only the first location returned is used; an empty array makes first() throw.
        val locationId = Json.parseToJsonElement(call("GET", "$customerId/locations", null, token))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        return "$customerId/locations/$locationId" to token
    }

    /** The plug's network access mode as the cloud holds it. */
    private fun plugMode(): String {
        // Each call logs in again, so every read gets its own token.
        val (path, token) = location()
        return Json.parseToJsonElement(call("GET", "$path/devices/$plug", null, token))
            .jsonObject["networkAccess"]!!.jsonObject["mode"]!!.jsonPrimitive.content
    }

    private fun texts(activity: MainActivity) = SignedInStart.texts(activity.window.decorView)

    @Test
    fun theBlockedPlugIsUnblockedAndLeavesTheList() {
        val activity = SignedInStart.signIn()
        activity.navHostFragment.navController.navigate(R.id.deviceListFragment)
        SignedInStart.waitFor { activity.shown(R.id.device_list_blocked_devices_card) }!!.performClick()
        val row = SignedInStart.waitFor {
            // Finds the name text, then climbs to its BlockedDeviceItemView so the approve button
            // clicked is the one in that row.
            SignedInStart.find(activity.window.decorView, "Smart plug")?.let { name ->
                generateSequence(name) { it.parent as? View }.firstOrNull { it is BlockedDeviceItemView }
            }
        }
        assertNotNull("the blocked list shows the plug", row)
        try {
            row!!.findViewById<View>(R.id.blocked_device_approve_button)!!.performClick()
            val gone = SignedInStart.waitFor {
                // The plug counts as gone when the list view is no longer shown, since the emptied
                // list closes, or when the list is shown without the plug; any other state gives
                // null and keeps waitFor polling.
                activity.shown(R.id.blocked_devices_list_view).let { list -> if (list == null || SignedInStart.find(list, "Smart plug") == null) true else null }
            }
            println("After unblocking: ${texts(activity)}")
            assertNotNull("the unblocked plug leaves the list (the empty list closes)", gone)
            // Checks the cloud, not only the screen: after approving, the plug's mode reads
            // approved.
            assertEquals("the cloud holds the plug approved", "approved", plugMode())
        } finally {
            // Block the plug again and take it off the approved list, so the cloud holds what it held
            val (path, token) = location()
            call("POST", "$path/networkAccess/blocked", """["$plug"]""", token)
            val network = Json.parseToJsonElement(call("GET", "$path/networkAccess/networks/default", null, token)).jsonObject
            // Every heaven entry except the plug is kept, and a missing heaven array becomes an
            // empty list; the PUT below sends only the heaven field.
            val heaven = network["heaven"]?.jsonArray?.filter { it.jsonPrimitive.content != plug } ?: emptyList()
            call("PUT", "$path/networkAccess/networks/default", buildJsonObject { put("heaven", JsonArray(heaven)) }.toString(), token)
        }
        // This line is reached only when the try block succeeded; it checks that the cleanup put
        // the plug back to blocked.
        assertEquals("blocked", plugMode())
    }
}
