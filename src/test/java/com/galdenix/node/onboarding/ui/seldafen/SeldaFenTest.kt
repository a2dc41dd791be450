package com.galdenix.node.onboarding.ui.seldafen

import android.os.Bundle
import android.view.View
import api.ApiEndpoint
import app.di8.ResidentialComponent
import app.network.HttpEndpoints
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.source.network.model.NetworkRequest
import com.plumewifi.plume.R
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The advanced set-up over Bluetooth, opened as users open it: the set-up options sheet of the gateway's
 * connect-the-pieces step offers it once the remote configuration turns advanced onboarding on (as its seed does).
 * The screen looks for the claimed pod. With the location's pods offline and a PPPoE configuration waiting in the
 * cloud, the pod near the phone ([PodRadio]) is found, paired with the cloud's PIN and the configuration written to
 * it, and the screen's footer goes on to the WAN type choice.
 */
@RunWith(RobolectricTestRunner::class)
class SeldaFenTest {

    private val pods = listOf("GW2304A1B2C3", "PD2311D4E5F6", "PD2311A7B8C9", "PD2311C1D2E3")

    @Test
    fun withTheLocationOfflineThePodIsPairedConfiguredAndTheWanTypeChoiceFollows() {
        val activity = SignedInStart.signInToHome()
        // the shared stand-in keeps what is written: the pods are put back online and the configuration emptied
        try {
            pods.forEach { put("{customerId}/locations/{locationId}/nodes/$it", buildJsonObject { put("connectionState", "disconnected") }) }
            put("{customerId}/locations/{locationId}/wanConfiguration", wanConfiguration {
                putJsonObject("pppoe") { put("enabled", true); put("username", "isp-user"); put("password", "isp-secret") }
            })
            // the phone's Bluetooth on and the claimed pod nearby, the user starts the advanced set-up
            val pod = PodRadio()
            pod.advertise()
            openTheAdvancedSetup(activity)
            val footer = SignedInStart.waitFor { activity.shown(R.id.advanced_setup_configure_manually_view_title) }
            assertNotNull("the pod found and configured, the footer offers the connection type", footer)
            assertNotNull(activity.shown(R.id.advanced_setup_pod_found_indicator))
            assertEquals("the pod paired with the cloud's PIN", pod.pin, pod.offeredPin)
            assertTrue("the cloud's PPPoE configuration reached the pod: ${pod.received()}", pod.received().orEmpty().contains("isp-user"))

            activity.shown(R.id.advanced_onboarding_action_view)!!.performClick()
            assertNotNull("the footer opens the WAN type choice",
                SignedInStart.waitFor { activity.shown(R.id.advanced_settings_fixed_ip_item_view) })
        } finally {
            pods.forEach { put("{customerId}/locations/{locationId}/nodes/$it", buildJsonObject { put("connectionState", "connected") }) }
            put("{customerId}/locations/{locationId}/wanConfiguration", wanConfiguration { })
        }
    }

    private fun openTheAdvancedSetup(activity: MainActivity) {
        activity.navHostFragment.navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.GATEWAY_CONNECT_PIECES) }
        )
        SignedInStart.waitFor { activity.shown(R.id.gateway_connect_pieces_setup_options_button) }!!.performClick()
        val advanced = SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, "Advanced configuration") } }
        generateSequence(advanced) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    private fun wanConfiguration(data: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit): JsonObject =
        buildJsonObject { putJsonObject("wanConfiguration") { putJsonObject("data", data) } }

    private fun put(path: String, body: JsonObject) = runBlocking {
        val client = ((RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent).networkClientProvider.get()
        val request = NetworkRequest.Builder(ApiEndpoint.Put)
            .setEndpoint(HttpEndpoints.RequestPartNamed(path))
            .setBody(TextContent(body.toString(), ContentType.Application.Json))
            .build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)
        client.httpResponse(client.createHttpClient(), request).bodyAsText()
    }
}
