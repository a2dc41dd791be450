/*
 * Renames the home and secondary networks through the app and confirms each new name in the cloud
 * with direct HTTP calls. The test logs in over HTTP, stores the token and the networks path, and
 * snapshots the networks before driving the app. rename carries out one edit flow, and networks()
 * is polled until the cloud shows the result. The @After hook restores part of the snapshot, and
 * does nothing when the test stopped before the snapshot was taken.
 */
package com.galdenix.residential.ui.settings.adapt

import android.view.View
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Renaming the Wi-Fi networks from the Wi-Fi page of the network settings: the home network's edit button opens
 * its name screen (`EditPrimaryWifiNameFragment`), and the saved name reaches the cloud's
 * `wifiNetwork/primarySecondaryNetworks` (`wpa3ssid`); the secondary network's edit button does the same through
 * `EditSecondaryWifiNameFragment` for `wpa2ssid`. The seeded names are put back afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class EditWifiNamesTest {

    private val cloud = "https://api-gamma.prod.example/api/Customers"
    /**
     * Empty until login; while empty, call sends no Authorization header, as the login request
     * needs.
     */
    private var token = ""
    private var networksPath = ""
    /**
     * Stays null until the snapshot; putTheNamesBack uses that to skip restoring.
     */
    private var networks: JsonObject? = null

    /**
     * Reading inputStream throws on an HTTP error status, so any failed call fails the test or the
     * hook.
     */
    private fun call(method: String, path: String, body: String? = null): String =
        (URL("$cloud/$path").openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Content-Type", "application/json")
            if (token.isNotEmpty()) setRequestProperty("Authorization", token)
            body?.let { doOutput = true; outputStream.use { out -> out.write(it.toByteArray()) } }
            inputStream.use { it.readBytes().decodeToString() }.also { disconnect() }
        }

    /**
     * Needs networksPath set first; each call is a fresh GET, which is why it can be polled.
     */
    private fun networks() = Json.parseToJsonElement(call("GET", networksPath)).jsonObject

    @After
    fun putTheNamesBack() {
        // Sends only the wpa2-prefixed keys and wpa3ssid. For example, a snapshot of wpa2ssid,
        // wpa2enabled, wpa3ssid and wpa3enabled goes back without wpa3enabled.
        networks?.let { seeded -> call("PUT", networksPath, JsonObject(seeded.filterKeys { it.startsWith("wpa2") || it == "wpa3ssid" }).toString()) }
    }

    /** Taps [edit] on the Wi-Fi page once it shows [current], types [name] on the name screen that opens and saves it. */
    private fun rename(activity: MainActivity, edit: Int, current: String, name: String) {
        // Waits until the button is shown and the page text holds the current name, so the tap
        // lands on a loaded page.
        SignedInStart.waitFor { activity.shown(edit)?.takeIf { current in SignedInStart.texts(activity.window.decorView) } }!!.performClick()
        // Requiring the field to hold the current name shows the screen loaded the existing name
        // before it is overwritten.
        val input = SignedInStart.waitFor {
            (activity.findViewById<View>(R.id.edit_wifi_name_input) as? InputFieldView)?.takeIf { it.isShown && it.text == current }
        }!!
        input.text = name
        val bar = activity.findViewById<View>(R.id.edit_wifi_name_action_bar)
        // Looks up save inside this screen's bar and clicks it only once it reports enabled.
        SignedInStart.waitFor { bar.findViewById<View>(R.id.action_app_bar_save_button)?.takeIf { it.isEnabled } }!!.performClick()
    }

    @Test
    fun theHomeAndSecondaryNetworksAreRenamedFromTheWifiPage() {
        val login = Json.parseToJsonElement(call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")).jsonObject
        token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        val locationId = Json.parseToJsonElement(call("GET", "$customerId/locations")).jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        // Set before the snapshot, because networks() and the @After hook both build on it.
        networksPath = "$customerId/locations/$locationId/wifiNetwork/primarySecondaryNetworks"
        networks = networks()

        val activity = SignedInStart.signInToHome()
        WifiPage.open(activity)

        rename(activity, R.id.adapt_primary_network_details_edit_ssid, "Morgan Home", "Morgan Loft")
        // Unit.takeIf turns the check into a non-null value only once the cloud's wpa3ssid equals
        // the new name.
        assertNotNull("the home network's new name reaches the cloud",
            SignedInStart.waitFor { Unit.takeIf { networks()["wpa3ssid"] == JsonPrimitive("Morgan Loft") } })
        rename(activity, R.id.adapt_secondary_network_details_edit_wifi_name, "Morgan Devices", "Morgan Gadgets")
        // Checks both names at once, so a second save that reverted the first name would fail
        // here.
        assertNotNull("the secondary network's new name reaches the cloud, the home network's kept",
            SignedInStart.waitFor { networks().takeIf { it["wpa2ssid"] == JsonPrimitive("Morgan Gadgets") && it["wpa3ssid"] == JsonPrimitive("Morgan Loft") } })
        assertNotNull("the Wi-Fi page shows both names", SignedInStart.waitFor {
            SignedInStart.texts(activity.window.decorView).takeIf { "Morgan Loft" in it && "Morgan Gadgets" in it }
        })
    }
}
