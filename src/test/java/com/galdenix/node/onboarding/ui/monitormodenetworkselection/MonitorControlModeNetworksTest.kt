package com.galdenix.node.onboarding.ui.monitormodenetworkselection

import android.view.View
import api.ApiEndpoint
import app.network.HttpEndpoints
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.component
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.source.network.model.NetworkRequest
import com.galdenix.wifi.data.location.LocationControlModeTypeApiModel
import com.plumewifi.plume.R
import controlmodeservice.LocationControlModeService
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A gateway in monitor mode: the screen lists the networks the gateway found on the ISP's router; the user
 * takes one over (its name and the home password, as the screen fills them in) and the location switches to full
 * control in the cloud.
 */
@RunWith(RobolectricTestRunner::class)
class MonitorControlModeNetworksTest {

    @Test
    fun takingOverAFoundNetworkSwitchesToFullControl() {
        val activity = SignedInStart.signInToHome()
        put("{customerId}/locations/{locationId}/controlMode", mapOf("mode" to "monitor"))
        activity.navHostFragment.navController.navigate(R.id.globalAction_to_monitorControlModeNetworksFragment)
        val row = SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "Metrofiber-5G") }
        assertNotNull("the network found in monitor mode is listed", row)
        (row!!.parent.parent as View).performClick()
        val next = activity.shown(R.id.monitor_control_mode_networks_primary_button)!!
        next.performClick()
        val name = SignedInStart.waitFor { activity.shown(R.id.monitor_control_mode_networks_input_wifi_name) } as InputFieldView
        assertEquals("the chosen network's name is filled in", "Metrofiber-5G", name.text)
        next.performClick()
        assertNotNull("the location is in full control",
            SignedInStart.waitFor { runBlocking { controlModeService().getControlMode() }.mode.takeIf { it == LocationControlModeTypeApiModel.FULL } })
    }

    @Test
    fun signingOutLeavesTheSetupForSignIn() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.globalAction_to_monitorControlModeNetworksFragment)
        SignedInStart.waitFor { activity.shown(R.id.monitor_control_mode_networks_secondary_button) }!!.performClick()
        assertNotNull("signed out, the launch screen offers sign-in",
            SignedInStart.waitFor { activity.shown(R.id.launch_sign_in_button) })
    }

    /** The shared cloud stand-in keeps what was written: the seed's control mode and home network, the key as an alias of the home zone's key. */
    @After
    fun putTheHomeNetworkBack() {
        runCatching {
            put("{customerId}/locations/{locationId}/controlMode", mapOf("mode" to "full"))
            // the stand-in reads an alias as written, so its ids are filled in here
            val keyAlias = component().networkClientProvider.get().defaultPathParameters.pairs
                .fold("=/api/Customers/{customerId}/locations/{locationId}/wifiNetwork/accessZones/1/keys/1/encryptionKey") { alias, (name, value) ->
                    alias.replace("{$name}", value.orEmpty())
                }
            put("{customerId}/locations/{locationId}/wifiNetwork", mapOf("ssid" to "Morgan Home", "encryptionKey" to keyAlias))
        }
    }

    private fun controlModeService() = LocationControlModeService(component().networkClientProvider.get())

    private fun put(path: String, body: Map<String, String>) = runBlocking {
        val client = component().networkClientProvider.get()
        val request = NetworkRequest.Builder(ApiEndpoint.Put)
            .setEndpoint(HttpEndpoints.RequestPartNamed(path))
            .setBody(body)
            .build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)
        client.httpResponse(client.createHttpClient(), request).bodyAsText()
    }
}
