package com.galdenix.mironex.ui.statecard

import android.content.Context
import android.net.wifi.WifiManager
import android.view.View
import api.ApiEndpoint
import app.di8.ResidentialComponent
import app.network.HttpEndpoints
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowWifiInfo
import vpnclient.VpnClient

/**
 * Where turning on protection outside the home from home's Guard card stops short. A phone whose address no
 * device of the home holds is not on the home's network: the cloud refuses its registration link (422), and home opens
 * the VPN permission rationale (`MiroNexPermissionRationaleFragment`, the first commit's answer to that network error).
 * A phone whose user refuses the VPN connection (the VPN client stand-in, told so by the test) is left not set up: the
 * card, shown again, offers to finish the set-up, and its tap opens the set-up error sheet (`MiroNexSetupErrorBottomSheet`).
 */
@RunWith(RobolectricTestRunner::class)
class MiroNexSetupStopsTest {

    private val deeplinkPath = "{customerId}/locations/{locationId}/ohp/registrationDeeplink"
    private var seededLink: JsonObject? = null

    @After
    fun putBack() {
        ShadowChoreographer.setPaused(false)
        // The link request is kept by the shared stand-in: put the seeded answer back.
        seededLink?.let {
            call(ApiEndpoint.Delete)
            call(ApiEndpoint.Put, RegistrationDeeplinkApiModel(it["deeplink"]!!.jsonPrimitive.content, it["ttl"]?.jsonPrimitive?.longOrNull))
        }
    }

    @Test
    fun aPhoneOffTheHomeNetworkIsRefusedItsLinkAndShownThePermissionRationale() {
        val activity = home("192.168.1.77")
        turnOn(activity)
        val rationale = frames { activity.shown(R.id.outside_home_protection_rational_request_button) }
        assertNotNull("home opens the VPN permission rationale", rationale)
        assertNotEquals("the cloud kept no link request for that address", "192.168.1.77",
            call(ApiEndpoint.Get)["lanIpv4"]?.jsonPrimitive?.content)
        assertEquals("and the VPN client was never switched on", 0, client().enablementRequests)
    }

    @Test
    fun aRefusedVpnLeavesTheSetUpUnfinishedAndItsTapShowsTheSetUpError() {
        val activity = home("192.168.1.20")
        client().vpnAllowed = false
        turnOn(activity)
        assertNotNull("the app asks the VPN client to switch on", frames { client().enablementRequests.takeIf { it > 0 } })
        assertNull("which, refused, registers nothing", client().registrationLink)

        // Home shown again: the card offers to finish the set-up.
        activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
        frames { activity.shown(R.id.outside_home_protection_card_view)?.let { null } ?: true }
        activity.navHostFragment.navController.popBackStack()
        val card = frames {
            (activity.shown(R.id.outside_home_protection_card_view) as? MiroNexStateCardView)?.takeIf { "Finish setup" in SignedInStart.texts(it) }
        }
        assertNotNull("home's card says the set-up isn't finished", card)
        card!!.performClick()
        val sheet = frames { activity.dialogRoot()?.findViewById<View>(R.id.outside_home_protection_error_description_text)?.takeIf { it.isShown } }
        assertNotNull("its tap opens the set-up error sheet", sheet)
        assertEquals("Something went wrong with outside-home protection.", SignedInStart.texts(sheet!!).single())
    }

    /** Signs in on the home's Wi-Fi at [ip]. */
    private fun home(ip: String): MainActivity {
        val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setInetAddress(InetAddress.getByName(ip)) })
        return SignedInStart.signInToHome().also { seededLink = call(ApiEndpoint.Get) }
    }

    /** Taps "Turn on" on home's outside-home protection card; from then on frames run only as the clock is moved on. */
    private fun turnOn(activity: MainActivity) {
        val card = SignedInStart.waitFor {
            (activity.shown(R.id.outside_home_protection_card_view) as? MiroNexStateCardView)?.takeIf { "Turn on" in SignedInStart.texts(it) }
        }
        ShadowChoreographer.setPaused(true)
        card!!.performClick()
    }

    private fun client() = ((RuntimeEnvironment.getApplication() as PlumeApplication)
        .componentManager.generatedComponent() as ResidentialComponent).dataTrafficClientProvider.get() as VpnClient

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
