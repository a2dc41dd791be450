package com.galdenix.wifi.ui.settings.advancedsettings

import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.call
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.settings.adapt.WifiPage
import com.google.android.material.switchmaterial.SwitchMaterial
import com.plumewifi.plume.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Turning UPnP off from advanced settings: the cloud holds it off and the screen, opened again, shows it off. */
@RunWith(RobolectricTestRunner::class)
class UpnpToggleTest {

    /** Calls the seeded location's UPnP setting as the signed-in account. */
    private fun upnp(method: String, body: String? = null): String {
        val login = Json.parseToJsonElement(
            call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")
        ).jsonObject
        val token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        val locationId = Json.parseToJsonElement(call("GET", "$customerId/locations", null, token))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        return call(method, "$customerId/locations/$locationId/networkConfiguration/upnp", body, token)
    }

    /** The seeded home has UPnP on: it is put back. */
    @After
    fun turnUpnpBackOn() {
        upnp("PUT", """{"enabled":true}""")
    }

    /** Taps the Wi-Fi page's "Advanced settings" entry; answers the UPnP switch once the screen shows. */
    private fun openAdvancedSettings(activity: MainActivity): SwitchMaterial? {
        SignedInStart.waitFor { activity.shown(R.id.adapt_settings_advanced_settings) }!!.performClick()
        return SignedInStart.waitFor {
            activity.shown(R.id.advanced_settings_container)?.let { activity.shown(R.id.advanced_settings_universal_plug_and_play_switch) as? SwitchMaterial }
        }
    }

    @Test
    fun theUpnpSwitchTurnsUpnpOffInTheCloud() {
        val activity = SignedInStart.signInToHome()
        WifiPage.open(activity)
        val switch = openAdvancedSettings(activity)!!
        assertNotNull("UPnP shows on, as seeded", SignedInStart.waitFor { switch.takeIf { it.isChecked } })

        switch.performClick()
        val stored = SignedInStart.waitFor {
            Json.parseToJsonElement(upnp("GET")).jsonObject["enabled"]?.jsonPrimitive?.content?.takeIf { it == "false" }
        }
        assertEquals("the cloud holds UPnP off", "false", stored)

        activity.navHostFragment.navController.popBackStack()
        // the container shows once the new screen's own read of the cloud has come back
        val reopened = openAdvancedSettings(activity)!!
        assertEquals("advanced settings, opened again, read UPnP off from the cloud", false, reopened.isChecked)
    }
}
