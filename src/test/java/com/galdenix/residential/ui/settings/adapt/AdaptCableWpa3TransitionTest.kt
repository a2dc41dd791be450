/*
 * Runs the WPA2-to-WPA3 transition against the live cloud. The test logs in over plain HTTP and
 * snapshots the location's wpa3 capability and its primary/secondary networks. It then rewrites
 * them so the cloud recommends the transition and only a WPA2 network exists. Next it drives the
 * app from the settings row through the transition card, and checks both the reloaded page and the
 * cloud's networks. The HTTP helpers need token and location set by the login steps first, and the
 * finally block writes both snapshots back whatever the outcome.
 */
package com.galdenix.residential.ui.settings.adapt

import android.view.View
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.settings.adapt.widget.AdaptPrimaryNetworkDetailsCardView
import com.plumewifi.plume.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/**
 * The cable network page's WPA2→WPA3 transition: when the cloud recommends replacing the home's WPA2
 * network with WPA3, the page shows the transition card; tapping it moves the network to WPA3 in the cloud and the
 * page reloads with the WPA3 network. The recommendation and the WPA2-only network are put back afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class AdaptCableWpa3TransitionTest {

    /**
     * Base for every REST call; call joins it to the given path with a slash.
     */
    private val cloud = "https://api-gamma.prod.example/api/Customers"
    /**
     * Set from the login response's id; until then call sends no Authorization header, which is
     * what lets the login POST itself go out.
     */
    private lateinit var token: String
    /**
     * Holds the "customer/locations/id" prefix that read and write put before their path, so it
     * must be set before either is used.
     */
    private lateinit var location: String

    /**
     * Sends one request and returns the whole response body as text. Reading inputStream throws
     * for an HTTP error status, so a failed request fails the test rather than returning an error
     * body.
     */
    private fun call(method: String, path: String, body: String? = null): String =
        (URL("$cloud/$path").openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Content-Type", "application/json")
            if (::token.isInitialized) setRequestProperty("Authorization", token)
            // doOutput has to be set before the output stream is opened; GET calls pass no body
            // and skip this.
            body?.let { doOutput = true; outputStream.use { out -> out.write(it.toByteArray()) } }
            inputStream.use { it.readBytes().decodeToString() }.also { disconnect() }
        }

    /**
     * Parses the response as a JSON object; a response that is not an object throws.
     */
    private fun read(path: String) = Json.parseToJsonElement(call("GET", "$location/$path")).jsonObject

    private fun write(path: String, body: JsonObject) = call("PUT", "$location/$path", body.toString())

    @Test
    fun theTransitionCardMovesTheHomeNetworkToWpa3() {
        val login = Json.parseToJsonElement(
            call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")).jsonObject
        // The id is sent as the Authorization value exactly as returned, with no scheme prefix.
        token = login["id"]!!.jsonPrimitive.content
        val customer = login["userId"]!!.jsonPrimitive.content
        // Only the first location in the list is used.
        location = "$customer/locations/" + Json.parseToJsonElement(call("GET", "$customer/locations"))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        // These snapshots are taken before the try so the finally block always has the seeded
        // state to restore.
        val wpa3 = read("capabilities")["wpa3"]!!.jsonObject
        val networks = read("wifiNetwork/primarySecondaryNetworks")
        val ssid = read("wifiNetwork")["ssid"]!!.jsonPrimitive.content
        try {
            // Map plus pair keeps every other wpa3 field and adds or replaces
            // networkRecommendation.
            write("capabilities", JsonObject(mapOf("wpa3" to JsonObject(
                wpa3 + ("networkRecommendation" to JsonArray(listOf(JsonPrimitive("replaceWpa2SsidWithWpa3Ssid"))))))))
            // Forces the WPA2-only starting point: the current name on WPA2, an empty and disabled
            // WPA3 network.
            write("wifiNetwork/primarySecondaryNetworks", JsonObject(mapOf(
                "wpa2ssid" to JsonPrimitive(ssid), "wpa2enabled" to JsonPrimitive(true),
                "wpa3ssid" to JsonPrimitive(""), "wpa3enabled" to JsonPrimitive(false))))

            val activity = SignedInStart.signInToHome()
            activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
            // Finds the "Wi-Fi" text, climbs parents to the settings_feature_view row, then clicks
            // that row's card view. If no ancestor has that id, row ends null and this attempt
            // yields nothing.
            SignedInStart.waitFor {
                var row = SignedInStart.find(activity.window.decorView, "Wi-Fi")
                while (row != null && row.id != R.id.settings_feature_view) row = row.parent as? View
                row?.findViewById<View>(R.id.setting_feature_card_view)
            }!!.performClick()
            val card = SignedInStart.waitFor { activity.shown(R.id.transition_to_wpa3_cardview) }
            assertNotNull("the cable page offers the transition to WPA3", card)

            card!!.performClick()

            // Matching on the original name and the enabled flag keeps an earlier state of the
            // card from passing.
            val primary = SignedInStart.waitFor {
                (activity.shown(R.id.adapt_settings_primary_network_details) as? AdaptPrimaryNetworkDetailsCardView)
                    ?.takeIf { it.wifiName == ssid && it.isWifiEnabled }
            }
            assertNotNull("the page reloads with the home network on WPA3", primary)
            // Read fresh from the cloud. Booleans are compared through content, so true becomes
            // the string "true".
            val moved = read("wifiNetwork/primarySecondaryNetworks")
            assertEquals(ssid, moved["wpa3ssid"]!!.jsonPrimitive.content)
            assertEquals("true", moved["wpa3enabled"]!!.jsonPrimitive.content)
            assertEquals("false", moved["wpa2enabled"]!!.jsonPrimitive.content)
        } finally {
            // Sends the capabilities body with only the saved wpa3 object, which drops the added
            // recommendation.
            write("capabilities", JsonObject(mapOf("wpa3" to wpa3)))
            write("wifiNetwork/primarySecondaryNetworks", networks)
        }
    }
}
