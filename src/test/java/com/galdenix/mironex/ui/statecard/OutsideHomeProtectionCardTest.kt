package com.galdenix.mironex.ui.statecard

import android.content.Context
import android.net.wifi.WifiManager
import androidx.fragment.app.DialogFragment
import api.ApiEndpoint
import app.di8.ResidentialComponent
import app.network.HttpEndpoints
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.frames
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.source.network.model.NetworkRequest
import com.plumewifi.plume.R
import deeplink.RegistrationDeeplinkApiModel
import io.ktor.client.statement.bodyAsText
import java.net.InetAddress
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowWifiInfo
import vpnclient.VpnClient

/**
 * Protection outside the home from the home's Guard section: the card offers to turn protection on; a tap asks
 * the cloud for the location's identifier and the phone's registration link and hands over to the device's VPN client
 * (stubs/vpn-client), which switches on and registers with that link; the client's uuid then goes to the cloud, which
 * keeps it for the device at the phone's address (Alex's phone's, on the home's Wi-Fi), and no error is shown.
 */
@RunWith(RobolectricTestRunner::class)
class OutsideHomeProtectionCardTest {

    private val deeplinkPath = "{customerId}/locations/{locationId}/ohp/registrationDeeplink"
    private val phonePath = "{customerId}/locations/{locationId}/devices/a4:83:e7:11:22:01"

    @Test
    fun turningProtectionOnRegistersTheVpnClientAndSendsItsUuid() {
        val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setInetAddress(InetAddress.getByName("192.168.1.20"))
        })
        val activity = SignedInStart.signInToHome()
        val card = SignedInStart.waitFor {
            (activity.shown(R.id.outside_home_protection_card_view) as? MiroNexStateCardView)
                ?.takeIf { "Turn on" in SignedInStart.texts(it) }
        }
        assertNotNull("the Guard section shows the outside-home protection card offering to turn it on", card)
        assertTrue(SignedInStart.texts(card!!).containsAll(listOf("Outside-home protection is off", "Turn on")))

        val seededLink = call(ApiEndpoint.Get)
        val seededUuid = call(ApiEndpoint.Get, path = phonePath)["ohp"]!!.jsonObject["uuid"]!!.jsonPrimitive.content
        try {
            // An error dialog ending the set-up would keep an animation running, which would keep the looper busy for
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
            assertNotNull("the client's uuid goes to the cloud, for the device at the phone's address", frames {
                client.uuid?.takeIf { call(ApiEndpoint.Get, path = phonePath)["ohp"]?.jsonObject?.get("uuid")?.jsonPrimitive?.content == it }
            })
            val error = frames(100) {
                activity.navHostFragment.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .filterIsInstance<DialogFragment>().lastOrNull()?.dialog?.window?.decorView?.takeIf { it.isShown }
            }
            assertNull("no error is shown", error?.let { SignedInStart.texts(it) })
        } finally {
            ShadowChoreographer.setPaused(false)
            // The link request is kept by the shared stand-in: put the seeded answer back.
            val seeded = RegistrationDeeplinkApiModel(
                seededLink["deeplink"]!!.jsonPrimitive.content, seededLink["ttl"]?.jsonPrimitive?.longOrNull
            )
            call(ApiEndpoint.Delete)
            call(ApiEndpoint.Put, seeded)
            // So is the phone's uuid.
            call(ApiEndpoint.Patch, mapOf("uuid" to seededUuid), "$phonePath/ohp")
            runCatching { call(ApiEndpoint.Delete, path = "{customerId}/locations/{locationId}/ohp/deviceUuid") }
        }
    }

    private fun call(method: ApiEndpoint, body: Any? = null, path: String = deeplinkPath): JsonObject = runBlocking {
        val client = ((RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent).networkClientProvider.get()
        val request = NetworkRequest.Builder(method)
            .setEndpoint(HttpEndpoints.RequestPartNamed(path))
            .apply { if (body != null) setBody(body) }
            .build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)
        Json.parseToJsonElement(client.httpResponse(client.createHttpClient(), request).bodyAsText().ifBlank { "{}" }).jsonObject
    }
}
