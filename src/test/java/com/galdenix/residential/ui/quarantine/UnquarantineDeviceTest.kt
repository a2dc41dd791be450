/*
 * Unquarantines a quarantined camera for one hour through the UI and checks the result both on
 * screen and on the server. The test opens the quarantined list and the camera's suspicious
 * activity, taps the one-hour card and confirms its dialog. It then waits for the card and the
 * camera's row to disappear and reads the device and its anomaly whitelist straight from the
 * server through call. A finally block puts the camera back in quarantine and empties its
 * whitelist, and the last two assertions check that restore.
 */
package com.galdenix.residential.ui.quarantine

import android.view.View
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.call
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A quarantined device unquarantined for 1 hour: the camera leaves the quarantined list. */
@RunWith(RobolectricTestRunner::class)
class UnquarantineDeviceTest {

    /**
     * The camera's device id, used in both the device path and the whitelist path.
     */
    private val camera = "e4:5f:01:11:22:07"

    /** The seeded location's path in the cloud, with a token to call it. */
    private fun location(): Pair<String, String> {
        // Logs in directly against the server to get a token, independent of the app's own
        // session.
        val login = Json.parseToJsonElement(
            call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")
        ).jsonObject
        // The login answer's id is used as the token and its userId as the customer id.
        val token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        // Takes the customer's first listed location.
        val locationId = Json.parseToJsonElement(call("GET", "$customerId/locations", null, token))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        // For example, customer c and location l give the path "c/locations/l", paired with the
        // token.
        return "$customerId/locations/$locationId" to token
    }

    /** Whether the cloud holds the camera quarantined. */
    private fun cameraQuarantined(): Boolean {
        // Each call logs in again and gets a new token.
        val (path, token) = location()
        // Fails with a null-pointer error if the answer lacks the quarantine object or its enable
        // field.
        return Json.parseToJsonElement(call("GET", "$path/devices/$camera", null, token))
            .jsonObject["quarantine"]!!.jsonObject["enable"]!!.jsonPrimitive.boolean
    }

    /** The hosts the cloud holds on the camera's anomaly whitelist. */
    private fun whitelist(): JsonArray {
        val (path, token) = location()
        return Json.parseToJsonElement(call("GET", "$path/devices/$camera/securityPolicy/anomaly/websites/whitelist", null, token)).jsonArray
    }

    private fun texts(activity: MainActivity) = SignedInStart.texts(activity.window.decorView)

    @Test
    fun theCameraUnquarantinedForOneHourLeavesTheList() {
        val activity = SignedInStart.signIn()
        activity.navHostFragment.navController.navigate(R.id.deviceListFragment)
        SignedInStart.waitFor { activity.shown(R.id.quarantine_devices_card) }!!.performClick()
        val name = SignedInStart.waitFor { activity.shown(R.id.quarantined_devices_list_view)?.let { SignedInStart.find(it, "Garage camera") } }!!
        generateSequence(name) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        SignedInStart.waitFor { texts(activity).takeIf { t -> t.any { "bad.example" in it } } }
        // The tap goes to the one-hour card, found by its id among the label's ancestors.
        SignedInStart.find(activity.window.decorView, "Unquarantine for 1 hour")!!.let { label ->
            generateSequence(label) { it.parent as? View }.first { it.id == R.id.suspicious_activity_unquarantine_1h_card }
        }.performClick()
        // The try block makes the restore in finally run even when an assertion fails.
        try {
            val button = SignedInStart.waitFor {
                // The confirmation is the latest dialog, taken only while it is showing.
                ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.dialog_button_unquarantine_action)
            }
            assertNotNull("the 1-hour unquarantine asks first", button)
            button!!.performClick()
            val gone = SignedInStart.waitFor {
                // Yields true once both the card and the camera's row are gone, and null
                // otherwise, so waitFor keeps polling.
                true.takeIf {
                    activity.shown(R.id.suspicious_activity_unquarantine_1h_card) == null &&
                        activity.shown(R.id.quarantined_devices_list_view)?.let { SignedInStart.find(it, "Garage camera") } == null
                }
            }
            println("After unquarantining: ${texts(activity)}")
            assertNotNull("the camera leaves the quarantined list", gone)
            // Expects exactly one whitelist entry, whose hostName is the contacted site.
            assertEquals("the cloud holds the camera's site whitelisted", listOf("bad.example"),
                whitelist().map { it.jsonObject["hostName"]!!.jsonPrimitive.content })
            assertEquals("the cloud no longer holds the camera quarantined", false, cameraQuarantined())
        } finally {
            // Quarantine the camera again and empty its whitelist, so the cloud holds what it held
            val (path, token) = location()
            // Empties the whitelist first, then sets quarantine on again with the site back on the
            // anomaly blacklist.
            call("PUT", "$path/devices/$camera/securityPolicy/anomaly/websites/whitelist", "[]", token)
            call("PUT", "$path/devices/$camera", """{"quarantine":{"enable":true,"anomalyBlacklist":[{"fqdn":"bad.example"}]}}""", token)
        }
        // Runs only when the try block passed, and checks that the restore took hold.
        assertEquals(true, cameraQuarantined())
        assertEquals(0, whitelist().size)
    }
}
