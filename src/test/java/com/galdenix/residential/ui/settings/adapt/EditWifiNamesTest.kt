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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Renaming the Wi-Fi networks (job G2) from the Wi-Fi page of the network settings: the home network's edit button opens
 * its name screen, and the saved name reaches the cloud's `wifiNetwork/primarySecondaryNetworks` (`wpa3ssid`); the
 * secondary network's edit button does the same for `wpa2ssid`. The seeded home has no secondary network, so the test
 * gives it one first; the networks are put back afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class EditWifiNamesTest {

    private val cloud = "https://api-gamma.prod.example/api/Customers"
    private lateinit var token: String
    private lateinit var location: String
    private var networks: JsonObject? = null

    private fun call(method: String, path: String, body: String? = null): String =
        (URL("$cloud/$path").openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Content-Type", "application/json")
            if (::token.isInitialized) setRequestProperty("Authorization", token)
            body?.let { doOutput = true; outputStream.use { out -> out.write(it.toByteArray()) } }
            inputStream.use { it.readBytes().decodeToString() }.also { disconnect() }
        }

    private fun networks() = Json.parseToJsonElement(call("GET", "$location/wifiNetwork/primarySecondaryNetworks")).jsonObject

    @After
    fun putTheNetworksBack() {
        networks?.let { call("PUT", "$location/wifiNetwork/primarySecondaryNetworks", it.toString()) }
    }

    /** Taps [edit] on the Wi-Fi page, types [name] on the name screen that opens and saves it. */
    private fun rename(activity: MainActivity, edit: Int, name: String) {
        SignedInStart.waitFor { activity.shown(edit) }!!.performClick()
        val input = SignedInStart.waitFor {
            (activity.findViewById<View>(R.id.edit_wifi_name_input) as? InputFieldView)?.takeIf { it.isShown && it.text.isNotEmpty() }
        }!!
        input.text = name
        val bar = activity.findViewById<View>(R.id.edit_wifi_name_action_bar)
        SignedInStart.waitFor { bar.findViewById<View>(R.id.action_app_bar_save_button)?.takeIf { it.isEnabled } }!!.performClick()
    }

    @Test
    fun theHomeAndSecondaryNetworksAreRenamedFromTheWifiPage() {
        val login = Json.parseToJsonElement(
            call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")
        ).jsonObject
        token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        location = "$customerId/locations/" + Json.parseToJsonElement(call("GET", "$customerId/locations"))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        networks = networks()
        call("PUT", "$location/wifiNetwork/primarySecondaryNetworks", JsonObject(mapOf(
            "wpa2ssid" to JsonPrimitive("Morgan Things"), "wpa2enabled" to JsonPrimitive(true))).toString())

        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
        var row: View? = SignedInStart.waitFor {
            SignedInStart.texts(activity.window.decorView).takeIf { "Bedroom" in it }?.let { SignedInStart.find(activity.window.decorView, "Wi-Fi") }
        }
        while (row != null && row.id != R.id.settings_feature_view) row = row.parent as? View
        row!!.findViewById<View>(R.id.setting_feature_card_view)!!.performClick()

        rename(activity, R.id.adapt_primary_network_details_edit_ssid, "Morgan Loft")
        assertNotNull("the home network's new name reaches the cloud",
            SignedInStart.waitFor { Unit.takeIf { networks()["wpa3ssid"] == JsonPrimitive("Morgan Loft") } })
        rename(activity, R.id.adapt_secondary_network_details_edit_wifi_name, "Morgan Gadgets")
        assertNotNull("the secondary network's new name reaches the cloud",
            SignedInStart.waitFor { Unit.takeIf { networks()["wpa2ssid"] == JsonPrimitive("Morgan Gadgets") } })
        assertEquals("the home network keeps its new name", "Morgan Loft", networks()["wpa3ssid"]!!.jsonPrimitive.content)
        assertNotNull("the Wi-Fi page shows both names", SignedInStart.waitFor {
            SignedInStart.texts(activity.window.decorView).takeIf { "Morgan Loft" in it && "Morgan Gadgets" in it }
        })
    }
}
