package com.galdenix.mironex.ui.statecard

import android.os.Looper
import androidx.fragment.app.DialogFragment
import api.ApiEndpoint
import app.di8.ResidentialComponent
import app.network.HttpEndpoints
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.source.network.model.NetworkRequest
import com.plumewifi.plume.R
import deeplink.RegistrationDeeplinkApiModel
import io.ktor.client.statement.bodyAsText
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import vpnclient.VpnClient

/**
 * Protection outside the home (job I6) from the home's Guard section: the card offers to turn protection on; a tap asks
 * the cloud for the location's identifier and the phone's registration link and hands over to the device's VPN client
 * (stubs/vpn-client), which switches on and registers with that link. The first commit's success path of that
 * registration is a `throw NullPointerException()`, so home shows an error and the card still offers "Turn on".
 */
@RunWith(RobolectricTestRunner::class)
class OutsideHomeProtectionCardTest {

    private val deeplinkPath = "{customerId}/locations/{locationId}/ohp/registrationDeeplink"

    @Test
    fun turningProtectionOnRegistersTheVpnClientAndEndsInAnError() {
        val activity = SignedInStart.signInToHome()
        val card = SignedInStart.waitFor {
            (activity.shown(R.id.outside_home_protection_card_view) as? MiroNexStateCardView)
                ?.takeIf { "Turn on" in SignedInStart.texts(it) }
        }
        assertNotNull("the Guard section shows the outside-home protection card offering to turn it on", card)
        assertTrue(SignedInStart.texts(card!!).containsAll(listOf("Outside-home protection is off", "Turn on")))

        val seededLink = call(ApiEndpoint.Get)
        try {
            // The error dialog that ends the set-up keeps an animation running, which would keep the looper busy for
            // good: from here frames run only as the clock is moved on.
            ShadowChoreographer.setPaused(true)
            card.performClick()
            // The app posts this phone's LAN address for its registration link; the stand-in keeps what it was sent.
            val sent = frames { call(ApiEndpoint.Get).takeIf { it.containsKey("lanIpv4") } }
            assertNotNull("the tap asks the cloud for the phone's registration link", sent)
            assertEquals(seededLink["deeplink"], sent!!["deeplink"])
            val client = (RuntimeEnvironment.getApplication() as PlumeApplication).componentManager.generatedComponent()
                .let { it as ResidentialComponent }.dataTrafficClientProvider.get() as VpnClient
            assertEquals("the VPN client registers with that link", sent["deeplink"]!!.jsonPrimitive.content,
                frames { client.registrationLink })
            val error = frames {
                activity.navHostFragment.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .filterIsInstance<DialogFragment>().lastOrNull()?.dialog?.window?.decorView?.takeIf { it.isShown }
            }
            assertNotNull("the registration's success path throws, so an error is shown", error)
            assertTrue("Something went wrong" in SignedInStart.texts(error!!))
            assertTrue("and the card still offers to turn protection on", "Turn on" in SignedInStart.texts(card))
        } finally {
            ShadowChoreographer.setPaused(false)
            // The link request is kept by the shared stand-in: put the seeded answer back.
            val seeded = RegistrationDeeplinkApiModel(
                seededLink["deeplink"]!!.jsonPrimitive.content, seededLink["ttl"]?.jsonPrimitive?.longOrNull
            )
            call(ApiEndpoint.Delete)
            call(ApiEndpoint.Put, seeded)
        }
    }

    private fun <T> frames(what: () -> T?): T? {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            what()?.let { return it }
            Thread.sleep(20)
        }
        return null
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
