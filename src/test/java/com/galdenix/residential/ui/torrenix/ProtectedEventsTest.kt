/*
 * Opens the Guard home by deep link and waits for the protected events list to show three seeded
 * hosts. It then checks an ad event's reason text and the dot colours of the ad and phishing rows,
 * taps the ad event and approves it in the dialog. Success is measured in the cloud: `approvedIn`
 * checks the location's whitelist and then the person's, returning the first path that holds the
 * website. The @After hook deletes the website from that path so the next run starts clean. The
 * lazy `whitelists` logs in once and builds both paths and the token.
 */
package com.galdenix.residential.ui.torrenix

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.call
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The Guard home's protected events page: its first tab lists the location's protected events from the
 * cloud, each row's dot in the colour of its category's filter; tapping an event opens the dialog that approves its
 * website for the owner of the event's device, Sam, and approving puts the website in Sam's whitelist in the cloud.
 * The test takes it out.
 */
@RunWith(RobolectricTestRunner::class)
class ProtectedEventsTest {

    private val website = "doubleclick.example"

    /** The whitelists of the seeded location and of Sam, and a token of the signed-in account. */
    private val whitelists: Pair<List<String>, String> by lazy {
        // Logs in over the cloud API. The answer's id serves as the token and its userId as the
        // customer id, and the account's first location is taken as the seeded one.
        val login = Json.parseToJsonElement(
            call("POST", "login", body = """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")).jsonObject
        val token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        val location = "$customerId/locations/" + Json.parseToJsonElement(call("GET", "$customerId/locations", token = token))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        // Order matters: index 0 is the location's list and index 1 the seeded person's, which the
        // final assertion expects.
        listOf("$location/securityPolicy/websites/whitelist",
            "$location/persons/65a1f0c2d4e5f60718293a62/securityPolicy/websites/whitelist") to token
    }

    /**
     * A failing request counts as not holding the website, so one unreachable list does not throw.
     * The result is the first path whose raw answer contains the website, or null if none does.
     */
    private fun approvedIn(): String? =
        whitelists.first.firstOrNull { runCatching { website in call("GET", it, token = whitelists.second) }.getOrDefault(false) }

    @After
    fun takeTheWebsiteOut() {
        // Errors are swallowed so cleanup cannot mask the test's own result; only the first list
        // found holding the website is cleaned.
        approvedIn()?.let { runCatching { call("DELETE", "$it/$website", token = whitelists.second) } }
    }

    @Test
    fun approvingAProtectedEventPutsItsWebsiteInTheCloudsWhitelist() {
        val activity = SignedInStart.signInToHome()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.deeplink_to_torreNixFragment)))
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, link))

        // An ad host, a content host and a phishing host, one for each category of seeded event.
        val hosts = listOf(website, "mature-videos.example", "phish-login.example")
        val list = SignedInStart.waitFor {
            activity.shown(R.id.protected_security_events_list)?.takeIf { SignedInStart.texts(it).containsAll(hosts) }
        }
        // Logs the list's texts, which shows what was rendered when the following assertions fail.
        println("Protected events: ${activity.shown(R.id.protected_security_events_list)?.let { SignedInStart.texts(it) }}")
        assertNotNull("the Protected tab lists the cloud's protected events", list)
        assertTrue("an ad event says why it was blocked", "Blocked as an ad" in SignedInStart.texts(list!!))

        // Climbs from the host's text to the list's direct child; find's !! fails if the host is
        // not shown.
        fun row(host: String): View {
            var row = SignedInStart.find(list, host)!!
            while (row.parent !== list) row = row.parent as View
            return row
        }
        // The dot's background must be a GradientDrawable with a colour state list, whose
        // defaultColor gives the plain colour to compare with the filter's colour resource.
        fun dotColor(host: String) =
            (row(host).findViewById<View>(R.id.security_event_color_circle).background as GradientDrawable).color!!.defaultColor
        assertEquals("an ad event's dot has the ad blocking filter's colour",
            activity.getColor(R.color.cold_tint001), dotColor(website))
        assertEquals("a phishing event's dot has the online protection filter's colour",
            activity.getColor(R.color.sore_tint001), dotColor("phish-login.example"))

        row(website).performClick()
        // ShadowDialog.getLatestDialog returns the most recently created dialog, and takeIf waits
        // until that dialog is an AlertDialog and is showing.
        val dialog = SignedInStart.waitFor {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        }
        assertNotNull("tapping the event opens the approval dialog", dialog)
        val dialogTexts = SignedInStart.texts(dialog!!.window!!.decorView)
        println("Approval dialog: $dialogTexts")
        assertTrue("the dialog names the website: $dialogTexts", dialogTexts.any { website in it })
        assertTrue("the dialog names the device's owner: $dialogTexts", "Sam" in dialogTexts)

        // The positive button confirms the approval.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until some whitelist holds the website, then asserts that it is the person's list
        // and not the location's.
        assertEquals("Sam's whitelist in the cloud holds the website", whitelists.first[1], SignedInStart.waitFor { approvedIn() })
    }
}
