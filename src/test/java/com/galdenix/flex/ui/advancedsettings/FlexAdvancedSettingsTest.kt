package com.galdenix.flex.ui.advancedsettings

import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.call
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.settings.adapt.WifiPage
import com.google.android.material.tabs.TabLayout
import com.plumewifi.plume.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The work network's advanced settings: on a location with a work network, advanced settings show a "Work" tab
 * whose page reads the work network's subnet and DNS servers from its policy in the cloud.
 */
@RunWith(RobolectricTestRunner::class)
class FlexAdvancedSettingsTest {

    /** Signs in to the cloud as the seeded account: its token and the path of its location. */
    private fun session(): Pair<String, String> {
        val login = Json.parseToJsonElement(
            call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")
        ).jsonObject
        val token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        val locationId = Json.parseToJsonElement(call("GET", "$customerId/locations", null, token))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        return token to "$customerId/locations/$locationId"
    }

    /** The seeded home has no work network: the test's own one is removed again. */
    @After
    fun removeWorkNetwork() {
        val (token, location) = session()
        runCatching { call("PUT", location, """{"flex":false}""", token) }
        runCatching { call("DELETE", "$location/policy", null, token) }
    }

    @Test
    fun theWorkTabShowsTheWorkNetworksDnsServers() {
        // The test's own write: the location gets a work network, with its policy as the cloud keeps it.
        val (token, location) = session()
        call("PUT", location, """{"flex":true}""", token)
        call("PUT", "$location/policy",
            """{"wifi":{"ssid":"Work"},"network":{"subnet":"10.20.0.0","dns":["10.20.0.2","10.20.0.3"]}}""", token)

        val activity = SignedInStart.signInToHome()
        WifiPage.openAdvancedSettings(activity)
        val tabs = SignedInStart.waitFor { (activity.shown(R.id.advance_settings_tab_layout) as? TabLayout)?.takeIf { it.tabCount == 2 } }
        assertNotNull("a flex location's advanced settings show the home and work tabs", tabs)
        tabs!!.getTabAt(1)!!.select()
        val shown = SignedInStart.waitFor {
            SignedInStart.texts(activity.window.decorView).takeIf { "Primary: 10.20.0.2" in it && "Secondary: 10.20.0.3" in it }
        }
        println("Work network advanced settings: $shown")
        assertNotNull("the work page shows the policy's primary and secondary DNS servers", shown)
    }
}
