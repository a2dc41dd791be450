/*
 * Forces the replace-WPA2-with-WPA3 recommendation in the cloud, accepts it in the app and reads
 * the network pair back to check the move. signInToCloud must run before read and write, which
 * build on the token and location it sets. The wpa3 capability and the network pair are read first
 * and written back in finally, so the cloud returns to its prior state whether or not the
 * assertions pass.
 */
package com.galdenix.residential.ui.networkrecommendation

import com.galdenix.residential.ui.home.HomeFragment
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.call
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

/**
 * The home's network recommendation: when the cloud recommends replacing the home's WPA2 network with
 * WPA3, the home shows the recommendation; accepting it moves the network to WPA3 in the cloud.
 * The recommendation and the WPA2-only network are set up here and put back afterwards, so other tests'
 * homes show no recommendation.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkRecommendationTest {

    private lateinit var token: String
    private lateinit var location: String

    private fun signInToCloud() {
        // The login reply's id is the token and userId the customer; the first of that customer's
        // locations is the one used.
        val login = Json.parseToJsonElement(
            call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")
        ).jsonObject
        token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        val locationId = Json.parseToJsonElement(call("GET", "$customerId/locations", null, token))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        location = "$customerId/locations/$locationId"
    }

    /**
     * Each GET reply must parse as a JSON object, or the call fails here.
     */
    private fun read(path: String) = Json.parseToJsonElement(call("GET", "$location/$path", null, token)).jsonObject

    private fun write(path: String, body: JsonObject) = call("PUT", "$location/$path", body.toString(), token)

    /** The recommendation dialog the home shows, once it is up. */
    private fun recommendationDialog(activity: MainActivity) =
        activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<ReplaceWpa2SsidWithWpa3SsidNetworkRecommendationDialog>()
            ?.firstOrNull()?.takeIf { it.dialog?.isShowing == true }

    @Test
    fun acceptingTheWpa3RecommendationMovesTheHomeNetworkToWpa3() {
        signInToCloud()
        // Snapshots taken before any write, so finally can put them back.
        val wpa3 = read("capabilities")["wpa3"]!!.jsonObject
        val networks = read("wifiNetwork/primarySecondaryNetworks")
        val ssid = read("wifiNetwork")["ssid"]!!.jsonPrimitive.content
        try {
            // Merging the pair into the existing wpa3 object keeps its other keys and replaces any
            // recommendation already there with replaceWpa2SsidWithWpa3Ssid.
            write("capabilities", JsonObject(mapOf("wpa3" to JsonObject(
                wpa3 + ("networkRecommendation" to JsonArray(listOf(JsonPrimitive("replaceWpa2SsidWithWpa3Ssid"))))))))
            // A WPA2-only home under the current name, with an empty and disabled WPA3 entry.
            write("wifiNetwork/primarySecondaryNetworks", JsonObject(mapOf(
                "wpa2ssid" to JsonPrimitive(ssid), "wpa2enabled" to JsonPrimitive(true),
                "wpa3ssid" to JsonPrimitive(""), "wpa3enabled" to JsonPrimitive(false))))

            val activity = SignedInStart.signInToHome()
            val dialog = SignedInStart.waitFor { recommendationDialog(activity) }
            assertNotNull("the home shows the WPA3 recommendation", dialog)
            val dialogView = dialog!!.dialog!!.window!!.decorView
            // Waits until the offer text is among the dialog's views before acting on it.
            assertNotNull("it offers the switch to WPA3",
                SignedInStart.waitFor { SignedInStart.find(dialogView, "Switch to WPA3") })

            dialogView.findViewById<android.view.View>(R.id.replace_wpa2_with_wpa3_network_recommendation_action)!!.performClick()

            // Both conditions must hold in the same attempt: the dialog is gone and the cloud
            // reports wpa3enabled as true; each attempt re-reads the cloud.
            assertNotNull("the recommendation closes once the network is moved",
                SignedInStart.waitFor { Unit.takeIf { recommendationDialog(activity) == null && read("wifiNetwork/primarySecondaryNetworks")["wpa3enabled"] == JsonPrimitive(true) } })
            val moved = read("wifiNetwork/primarySecondaryNetworks")
            // The move carries the name over: WPA3 takes the old WPA2 name and is enabled, and the
            // WPA2 entry becomes an empty name, disabled.
            assertEquals(ssid, moved["wpa3ssid"]!!.jsonPrimitive.content)
            assertEquals("true", moved["wpa3enabled"]!!.jsonPrimitive.content)
            assertEquals("", moved["wpa2ssid"]!!.jsonPrimitive.content)
            assertEquals("false", moved["wpa2enabled"]!!.jsonPrimitive.content)
        } finally {
            write("capabilities", JsonObject(mapOf("wpa3" to wpa3)))
            write("wifiNetwork/primarySecondaryNetworks", networks)
        }
    }
}
