package com.galdenix.mironex.ui.statecard

import api.ApiEndpoint
import app.di8.ResidentialComponent
import app.network.HttpEndpoints
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.source.network.model.NetworkRequest
import com.plumewifi.plume.R
import deeplink.RegistrationDeeplinkApiModel
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Protection outside the home (job I6) from the home's Guard section: the card offers to turn protection on; a tap asks
 * the cloud for the location's identifier and the phone's registration link and hands over to the device's VPN client.
 * That client is the first commit's no-op stand-in (no VPN library here), which never answers: the card keeps offering
 * "Turn on", shows no error, and its view model stays waiting on the client.
 */
@RunWith(RobolectricTestRunner::class)
class OutsideHomeProtectionCardTest {

    private val deeplinkPath = "{customerId}/locations/{locationId}/ohp/registrationDeeplink"

    @Test
    fun turningProtectionOnHandsOverToTheVpnClientAndWaits() {
        val activity = SignedInStart.signInToHome()
        val card = SignedInStart.waitFor {
            (activity.shown(R.id.outside_home_protection_card_view) as? MiroNexStateCardView)
                ?.takeIf { "Turn on" in SignedInStart.texts(it) }
        }
        assertNotNull("the Guard section shows the outside-home protection card offering to turn it on", card)
        assertTrue(SignedInStart.texts(card!!).containsAll(listOf("Outside-home protection is off", "Turn on")))

        val seededLink = call(ApiEndpoint.Get)
        try {
            card.performClick()
            // The app posts this phone's LAN address for its registration link; the stand-in keeps what it was sent.
            val sent = SignedInStart.waitFor { call(ApiEndpoint.Get).takeIf { it.containsKey("lanIpv4") } }
            assertNotNull("the tap asks the cloud for the phone's registration link", sent)
            assertEquals(seededLink["deeplink"], sent!!["deeplink"])
            val waiting = SignedInStart.waitFor {
                card.viewModel.viewState.value?.takeIf { it.isInitializingDataTrafficProtection }
            }
            assertNotNull("the card waits on the VPN client", waiting)
            Thread.sleep(2_000)
            SignedInStart.waitFor { true }
            println("Outside-home protection card after the tap: ${SignedInStart.texts(card)}")
            assertTrue("the no-op VPN client never answers, so the card still waits",
                card.viewModel.viewState.value!!.isInitializingDataTrafficProtection)
            assertNull("no error is shown", activity.dialogRoot())
            assertTrue("and the card still offers to turn protection on", "Turn on" in SignedInStart.texts(card))
        } finally {
            // The link request is kept by the shared stand-in: put the seeded answer back.
            val seeded = RegistrationDeeplinkApiModel(
                seededLink["deeplink"]!!.jsonPrimitive.content, seededLink["ttl"]?.jsonPrimitive?.longOrNull
            )
            call(ApiEndpoint.Delete)
            call(ApiEndpoint.Put, seeded)
        }
    }

    private fun call(method: ApiEndpoint, body: RegistrationDeeplinkApiModel? = null): JsonObject = runBlocking {
        val client = ((RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent).networkClientProvider.get()
        val request = NetworkRequest.Builder(method)
            .setEndpoint(HttpEndpoints.RequestPartNamed(deeplinkPath))
            .apply { if (body != null) setBody(body) }
            .build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)
        Json.parseToJsonElement(client.httpResponse(client.createHttpClient(), request).bodyAsText().ifBlank { "{}" }).jsonObject
    }
}
