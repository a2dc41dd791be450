/*
 * Drives the WPA3 add recommendation end to end against the live cloud API and the app together:
 * the cloud is prepared over REST, the UI is clicked through, and the cloud is read back to check
 * what the app saved. signInToCloud must run first, since read and write build their paths on the
 * token and location it sets. Each test snapshots the wpa3 capability and the network pair,
 * overwrites them to force the recommendation, and writes the snapshots back in finally whether or
 * not the assertions pass. The two tests share that setup and differ only in whether the primary
 * name is changed.
 */
package com.galdenix.residential.ui.networkrecommendation

import android.view.View
import android.widget.Button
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
 * The home's network recommendation, WPA3 add path: when the cloud recommends adding a WPA3 network to a
 * WPA2-only home, the home shows the recommendation; setting it up names the primary network (the current name is
 * shown), then lists the home's passwords to pick from; setting up saves the named WPA3 network with the picked
 * password beside the old WPA2 one. The recommendation and the networks are put back afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class AddPrimaryNetworkRecommendationTest {

    /**
     * Session token taken from the login reply's id field and sent with every read and write.
     */
    private lateinit var token: String
    private lateinit var location: String

    private fun signInToCloud() {
        // The login reply carries the token under id and the customer under userId; the first
        // location listed for that customer is the one every later path is built on.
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
     * Parses each GET reply as a JSON object, so a path whose body is an array or a scalar fails
     * here rather than in the test.
     */
    private fun read(path: String) = Json.parseToJsonElement(call("GET", "$location/$path", null, token)).jsonObject

    /**
     * PUTs the whole object to the path under the location; the reply text is returned but no
     * caller uses it.
     */
    private fun write(path: String, body: JsonObject) = call("PUT", "$location/$path", body.toString(), token)

    /**
     * Null until the home fragment's child manager holds an AddWpa3NetworkRecommendationDialog
     * whose dialog is showing, so it can be polled; a dialog that is added but not yet showing
     * also counts as absent.
     */
    private fun recommendationDialog(activity: MainActivity) =
        activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<AddWpa3NetworkRecommendationDialog>()
            ?.firstOrNull()?.takeIf { it.dialog?.isShowing == true }

    @Test
    fun settingUpTheWpa3RecommendationSavesTheNamedPrimaryNetwork() {
        signInToCloud()
        // Snapshots are all taken before any write so finally can put them back; the home key is
        // the first key of access zone 1, which the password step is expected to list.
        val wpa3 = read("capabilities")["wpa3"]!!.jsonObject
        val networks = read("wifiNetwork/primarySecondaryNetworks")
        val ssid = read("wifiNetwork")["ssid"]!!.jsonPrimitive.content
        val homeKey = read("wifiNetwork/accessZones/1/keys/1")["encryptionKey"]!!.jsonPrimitive.content
        try {
            // Map plus a pair keeps the other wpa3 keys and replaces any networkRecommendation
            // already there, so the list holds exactly one entry, addWpa3Ssid.
            write("capabilities", JsonObject(mapOf("wpa3" to JsonObject(
                wpa3 + ("networkRecommendation" to JsonArray(listOf(JsonPrimitive("addWpa3Ssid"))))))))
            // Forces a WPA2-only home under the current name with an empty, disabled WPA3 entry,
            // the state the add recommendation applies to.
            write("wifiNetwork/primarySecondaryNetworks", JsonObject(mapOf(
                "wpa2ssid" to JsonPrimitive(ssid), "wpa2enabled" to JsonPrimitive(true),
                "wpa3ssid" to JsonPrimitive(""), "wpa3enabled" to JsonPrimitive(false))))

            // The app is started only after both writes, so the home loads the prepared cloud
            // state.
            val activity = SignedInStart.signInToHome()
            val dialog = SignedInStart.waitFor { recommendationDialog(activity) }
            assertNotNull("the home shows the recommendation to add a WPA3 network", dialog)
            dialog!!.dialog!!.window!!.decorView
                .findViewById<View>(R.id.add_wpa3_network_recommendation_setup_network)!!.performClick()

            // Polls until the field is on screen and pre-filled with the current name; a field
            // that is shown but still empty keeps the poll going.
            val name = SignedInStart.waitFor {
                (activity.findViewById<View>(R.id.name_primary_wifi_input_field) as? InputFieldView)
                    ?.takeIf { it.isShown && it.text == ssid }
            }
            assertNotNull("setting it up opens the primary network's name, showing the current name", name)
            // Changing the name is what makes the password step's button read Set up password; the
            // second test keeps the name and gets Next instead.
            name!!.text = "Morgan Home WPA3"
            val next = activity.findViewById<Button>(R.id.name_primary_wifi_next_button)
            // The Next button must already be enabled for the typed name before it is clicked.
            assertEquals(true, next.isEnabled)
            next.performClick()

            // The password step counts as ready only when its button is shown and enabled and the
            // home key's text is somewhere in the window.
            val setUp = SignedInStart.waitFor {
                activity.findViewById<Button>(R.id.primary_wifi_password_selection_next_button)
                    ?.takeIf { it.isShown && it.isEnabled && SignedInStart.find(activity.window.decorView, homeKey) != null }
            }
            assertNotNull("the home's passwords are listed to pick from", setUp)
            assertNotNull("with the devices using them",
                SignedInStart.find(activity.window.decorView, "In use by 1 device"))
            assertEquals("Set up password", setUp!!.text.toString())
            setUp.performClick()

            // Unit.takeIf turns the check into a non-null value only once the cloud reports
            // wpa3enabled as the boolean true; every attempt re-reads the cloud.
            assertNotNull("the named WPA3 network is saved to the cloud", SignedInStart.waitFor {
                Unit.takeIf { read("wifiNetwork/primarySecondaryNetworks")["wpa3enabled"] == JsonPrimitive(true) }
            })
            val saved = read("wifiNetwork/primarySecondaryNetworks")
            // A changed name goes to the WPA3 network with the picked home key, while the WPA2
            // network keeps its old name and stays enabled; content renders the boolean as the
            // string true.
            assertEquals("Morgan Home WPA3", saved["wpa3ssid"]!!.jsonPrimitive.content)
            assertEquals(homeKey, saved["wpa3encryptionKey"]!!.jsonPrimitive.content)
            assertEquals(ssid, saved["wpa2ssid"]!!.jsonPrimitive.content)
            assertEquals("true", saved["wpa2enabled"]!!.jsonPrimitive.content)
        } finally {
            // Writes the wpa3 object back exactly as first read, which replaces the forced
            // recommendation, then restores the network pair.
            write("capabilities", JsonObject(mapOf("wpa3" to wpa3)))
            write("wifiNetwork/primarySecondaryNetworks", networks)
        }
    }

    /**
     * Same setup as the first test, but the primary name is left as it is, which routes through
     * naming a secondary network.
     */
    @Test
    fun keepingThePrimaryNameLeadsToNamingTheSecondaryNetwork() {
        signInToCloud()
        val wpa3 = read("capabilities")["wpa3"]!!.jsonObject
        val networks = read("wifiNetwork/primarySecondaryNetworks")
        val ssid = read("wifiNetwork")["ssid"]!!.jsonPrimitive.content
        val homeKey = read("wifiNetwork/accessZones/1/keys/1")["encryptionKey"]!!.jsonPrimitive.content
        try {
            write("capabilities", JsonObject(mapOf("wpa3" to JsonObject(
                wpa3 + ("networkRecommendation" to JsonArray(listOf(JsonPrimitive("addWpa3Ssid"))))))))
            write("wifiNetwork/primarySecondaryNetworks", JsonObject(mapOf(
                "wpa2ssid" to JsonPrimitive(ssid), "wpa2enabled" to JsonPrimitive(true),
                "wpa3ssid" to JsonPrimitive(""), "wpa3enabled" to JsonPrimitive(false))))

            val activity = SignedInStart.signInToHome()
            SignedInStart.waitFor { recommendationDialog(activity) }!!.dialog!!.window!!.decorView
                .findViewById<View>(R.id.add_wpa3_network_recommendation_setup_network)!!.performClick()
            assertNotNull("the primary network's name shows the current name", SignedInStart.waitFor {
                (activity.findViewById<View>(R.id.name_primary_wifi_input_field) as? InputFieldView)
                    ?.takeIf { it.isShown && it.text == ssid }
            })
            // Clicks Next without editing, so the primary name stays the current one.
            activity.findViewById<Button>(R.id.name_primary_wifi_next_button).performClick()

            val next = SignedInStart.waitFor {
                activity.findViewById<Button>(R.id.primary_wifi_password_selection_next_button)
                    ?.takeIf { it.isShown && it.isEnabled && SignedInStart.find(activity.window.decorView, homeKey) != null }
            }
            assertNotNull("the home's passwords are listed", next)
            // With the name kept, the password step's button reads Next rather than Set up
            // password.
            assertEquals("Next", next!!.text.toString())
            next.performClick()

            // The secondary name field only has to be shown; unlike the primary field there is no
            // pre-filled value to wait for.
            val secondary = SignedInStart.waitFor {
                (activity.findViewById<View>(R.id.name_secondary_wifi_input_field) as? InputFieldView)?.takeIf { it.isShown }
            }
            assertNotNull("keeping the name leads to naming the secondary network", secondary)
            secondary!!.text = "Morgan Things"
            activity.findViewById<Button>(R.id.name_secondary_wifi_setup_button).performClick()

            assertNotNull("both networks are saved to the cloud", SignedInStart.waitFor {
                Unit.takeIf { read("wifiNetwork/primarySecondaryNetworks")["wpa3enabled"] == JsonPrimitive(true) }
            })
            val saved = read("wifiNetwork/primarySecondaryNetworks")
            // Keeping the name puts the current name on WPA3 with the home key and gives the WPA2
            // network the entered secondary name, still enabled.
            assertEquals(ssid, saved["wpa3ssid"]!!.jsonPrimitive.content)
            assertEquals(homeKey, saved["wpa3encryptionKey"]!!.jsonPrimitive.content)
            assertEquals("Morgan Things", saved["wpa2ssid"]!!.jsonPrimitive.content)
            assertEquals("true", saved["wpa2enabled"]!!.jsonPrimitive.content)
        } finally {
            write("capabilities", JsonObject(mapOf("wpa3" to wpa3)))
            write("wifiNetwork/primarySecondaryNetworks", networks)
        }
    }
}
