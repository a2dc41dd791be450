/*
 * Checks the work-network settings screen against the cloud. Before each test setWorkNetwork(true)
 * rewrites the seeded location to host a work network, and after each test setWorkNetwork(false)
 * writes it back. The @Before write runs before signInToHome, so the app loads the location
 * already changed. The test opens the settings from the settings icon in home's work-network
 * section and leaves them with the app bar's navigation button. setWorkNetwork logs in afresh each
 * time and talks to the cloud directly through SignedInStart.call.
 */
package com.galdenix.residential.ui.flex.view

import android.view.View
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.call
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Work-network settings, opened by taps from home's work-network section; its close button goes back. */
@RunWith(RobolectricTestRunner::class)
class TalbeNexSettingsTest {

    /** Writes the seeded location as one with a work network (or puts it back as seeded): its flex flag, its capability to host one and the network's policy. */
    private fun setWorkNetwork(on: Boolean) {
        val login = Json.parseToJsonElement(
            call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")
        ).jsonObject
        // The login's id is used as the token and its userId as the customer id; the first listed
        // location is taken as the seeded one.
        val token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        val locationId = Json.parseToJsonElement(call("GET", "$customerId/locations", null, token))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        val location = "$customerId/locations/$locationId"
        call("PUT", location, """{"flex":$on}""", token)
        // Turning the network off deletes the policy inside runCatching, so a policy that is
        // already gone does not fail the clean-up.
        if (on) call("PUT", "$location/policy", """{"wifi":{"ssid":"Acme Work"},"network":{"subnet":"10.20.0.0","dns":["10.20.0.2"]}}""", token)
        else runCatching { call("DELETE", "$location/policy", null, token) }
        val state = Json.parseToJsonElement(call("GET", "$location/v2/configAndState", null, token)).jsonObject["state"]!!.jsonObject
        // Only the flex entry of the capabilities is replaced; merging the maps keeps every other
        // capability and state key as read, and the whole state is written back under "state".
        val capabilities = JsonObject(state["capabilities"]!!.jsonObject + ("flex" to JsonPrimitive(on)))
        call("PUT", "$location/v2/configAndState", JsonObject(mapOf("state" to JsonObject(state + ("capabilities" to capabilities)))).toString(), token)
    }

    @Before
    fun withWorkNetwork() = setWorkNetwork(true)

    @After
    fun putBack() = setWorkNetwork(false)

    @Test
    fun theWorkNetworkSettingsOpenAndCloseGoesBack() {
        val activity: MainActivity = SignedInStart.signInToHome()
        // waitFor polls until the flex section exists and its settings icon is shown, then returns
        // that icon.
        val settingsIcon = SignedInStart.waitFor {
            activity.shown(R.id.home_flex_section)?.findViewById<View>(R.id.home_section_settings_view)?.takeIf { it.isShown }
        }
        assertNotNull("home shows the work network's section with its settings icon", settingsIcon)
        settingsIcon!!.performClick()
        assertNotNull("the work-network settings show", SignedInStart.waitFor { activity.shown(R.id.flex_network_settings_action_app_bar) })
        activity.shown(R.id.flex_network_settings_action_app_bar)!!.findViewById<View>(R.id.action_app_bar_navigation_button)!!.performClick()
        // Home counts as back only when its section container is shown and the settings app bar is
        // gone, so a settings screen still drawn over home does not pass.
        assertNotNull("close goes back home", SignedInStart.waitFor {
            activity.shown(R.id.home_fragment_section_container)?.takeIf { activity.shown(R.id.flex_network_settings_action_app_bar) == null }
        })
    }
}
