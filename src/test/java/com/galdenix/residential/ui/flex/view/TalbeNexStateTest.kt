package com.galdenix.residential.ui.flex.view

import androidx.appcompat.widget.SwitchCompat
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.call
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The work network's state: its settings show the state the cloud holds for the location's work network
 * (its policy), and turning the switch writes the new state back.
 */
@RunWith(RobolectricTestRunner::class)
class TalbeNexStateTest {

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

    private fun cloudSuspended(): Boolean? = runCatching {
        val (token, location) = session()
        Json.parseToJsonElement(call("GET", "$location/policy", null, token)).jsonObject["suspended"]!!.jsonPrimitive.boolean
    }.getOrNull()

    /** The seeded home has no work network: the test's own one is removed again. */
    @After
    fun removeWorkNetwork() {
        val (token, location) = session()
        runCatching { call("DELETE", "$location/policy", null, token) }
    }

    @Test
    fun theWorkNetworkSettingsShowTheCloudsStateAndTheSwitchWritesIt() {
        // The test's own write: the location's work network, with its policy as the cloud keeps it.
        val (token, location) = session()
        call("PUT", "$location/policy", """{"suspended":true}""", token)

        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.homeFragment_to_talbeNexSettingsFragment)
        val toggle = SignedInStart.waitFor { (activity.shown(R.id.flex_network_state_toggle) as? SwitchCompat)?.takeIf { it.isChecked } }
        assertNotNull("the work network's switch shows the cloud's state", toggle)

        toggle!!.performClick()
        assertNotNull("turning the switch writes the new state to the cloud", SignedInStart.waitFor { cloudSuspended()?.takeIf { !it } })
    }
}
