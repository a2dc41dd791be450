/*
 * Checks the add-WPA2 recommendation by forcing it in the cloud over REST, accepting the dialog in
 * the app and reading the cloud back. signInToCloud sets the token and location that read and
 * write build on, so it runs first. Unlike the WPA3 add test, the network pair is not rewritten
 * beforehand: the new network is added beside the home's existing WPA3 network, and the result is
 * compared with the snapshot. Three snapshots, the wpa3 capability, the network pair and the home
 * key, are written back in finally.
 */
package com.galdenix.residential.ui.networkrecommendation

import android.view.View
import com.galdenix.common.ui.core.widgets.input.InputFieldView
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
 * The home's network recommendation, add path: when the cloud recommends adding a WPA2 network beside the
 * home's WPA3 one, the home shows the recommendation; accepting it opens the secondary network's screen, and the name
 * and password entered there are saved to the cloud. The recommendation, the networks and the home key are put back
 * afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class AddSecondaryNetworkRecommendationTest {

    private lateinit var token: String
    private lateinit var location: String

    private fun signInToCloud() {
        val login = Json.parseToJsonElement(
            call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")
        ).jsonObject
        token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        val locationId = Json.parseToJsonElement(call("GET", "$customerId/locations", null, token))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        location = "$customerId/locations/$locationId"
    }

    private fun read(path: String) = Json.parseToJsonElement(call("GET", "$location/$path", null, token)).jsonObject

    private fun write(path: String, body: JsonObject) = call("PUT", "$location/$path", body.toString(), token)

    /**
     * Yields the AddWpa2SsidNetworkRecommendationDialog only once its dialog is showing, otherwise
     * null, so it can be polled.
     */
    private fun recommendationDialog(activity: MainActivity) =
        activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<AddWpa2SsidNetworkRecommendationDialog>()
            ?.firstOrNull()?.takeIf { it.dialog?.isShowing == true }

    @Test
    fun acceptingTheAddNetworkRecommendationSavesTheNamedNetwork() {
        signInToCloud()
        val wpa3 = read("capabilities")["wpa3"]!!.jsonObject
        val networks = read("wifiNetwork/primarySecondaryNetworks")
        // Kept as the raw JSON element rather than its content, so finally writes back exactly the
        // value that was read.
        val homeKey = read("wifiNetwork/accessZones/1/keys/1")["encryptionKey"]!!
        try {
            // Only the recommendation is forced; the network pair stays as the cloud has it.
            write("capabilities", JsonObject(mapOf("wpa3" to JsonObject(
                wpa3 + ("networkRecommendation" to JsonArray(listOf(JsonPrimitive("addWpa2Ssid"))))))))

            val activity = SignedInStart.signInToHome()
            val dialog = SignedInStart.waitFor { recommendationDialog(activity) }
            assertNotNull("the home shows the recommendation to add a network", dialog)
            val dialogView = dialog!!.dialog!!.window!!.decorView
            // Waits until the offer text is present among the dialog's views before clicking its
            // action.
            val accept = SignedInStart.waitFor { SignedInStart.find(dialogView, "Secondary network") }
            assertNotNull("it offers the secondary network", accept)
            dialogView.findViewById<View>(R.id.add_wpa2_ssid_network_recommendation_create_secondary_network)!!.performClick()

            val name = SignedInStart.waitFor {
                (activity.findViewById<View>(R.id.create_secondary_network_wifi_name_input) as? InputFieldView)?.takeIf { it.isShown }
            }
            assertNotNull("accepting opens the secondary network's screen", name)
            name!!.text = "Morgan Things"
            activity.findViewById<InputFieldView>(R.id.name_secondary_network_wifi_password_input).text = "Morgan-Things-2024"
            activity.findViewById<View>(R.id.create_secondary_network_create).performClick()

            // Polls the cloud until the WPA2 name matches the entered one; the password is checked
            // separately below because it is stored as the home key, not in the network pair.
            assertNotNull("the new network is saved to the cloud", SignedInStart.waitFor {
                Unit.takeIf { read("wifiNetwork/primarySecondaryNetworks")["wpa2ssid"] == JsonPrimitive("Morgan Things") }
            })
            val saved = read("wifiNetwork/primarySecondaryNetworks")
            assertEquals("Morgan Things", saved["wpa2ssid"]!!.jsonPrimitive.content)
            // The existing WPA3 network keeps its snapshot name and stays enabled.
            assertEquals(networks["wpa3ssid"]!!.jsonPrimitive.content, saved["wpa3ssid"]!!.jsonPrimitive.content)
            assertEquals("true", saved["wpa3enabled"]!!.jsonPrimitive.content)
            // The entered password replaces the first key of access zone 1.
            assertNotNull("its password is saved as the home key", SignedInStart.waitFor {
                Unit.takeIf { read("wifiNetwork/accessZones/1/keys/1")["encryptionKey"] == JsonPrimitive("Morgan-Things-2024") }
            })
        } finally {
            // Restores all three snapshots, including the home key the new network's password
            // replaced.
            write("capabilities", JsonObject(mapOf("wpa3" to wpa3)))
            write("wifiNetwork/accessZones/1/keys/1", JsonObject(mapOf("encryptionKey" to homeKey)))
            write("wifiNetwork/primarySecondaryNetworks", networks)
        }
    }
}
