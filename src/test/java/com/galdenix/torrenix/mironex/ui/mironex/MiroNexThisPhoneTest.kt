package com.galdenix.torrenix.mironex.ui.mironex

import android.content.Context
import android.net.wifi.WifiManager
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import api.ApiEndpoint
import app.di8.ResidentialComponent
import app.network.HttpEndpoints
import com.galdenix.mironex.ui.onboarding.MiroNexBottomSheet
import com.galdenix.residential.application.PlumeApplication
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
 * Outside-home protection for THIS phone: the phone is on the home's Wi-Fi at Alex's phone's address, so the
 * Guard settings' outside-home card counts that row as this phone, not set up yet. Tapping it opens home, whose Guard
 * card starts the set-up with the onboarding sheet; going on asks the cloud for the location's identifier and this
 * phone's registration link, and the VPN client (stubs/vpn-client) switches on and registers with them; the client's
 * uuid then goes to the cloud, which keeps it in this phone's device record, and the set-up ends without an error.
 */
@RunWith(RobolectricTestRunner::class)
class MiroNexThisPhoneTest {

    private val deeplinkPath = "{customerId}/locations/{locationId}/ohp/registrationDeeplink"
    private val phonePath = "{customerId}/locations/{locationId}/devices/a4:83:e7:11:22:01"
    private var seededLink: JsonObject? = null
    private var seededUuid: String? = null

    @After
    fun putBack() {
        ShadowChoreographer.setPaused(false)
        // The link request is kept by the shared stand-in: put the seeded answer back.
        seededLink?.let {
            call(ApiEndpoint.Delete)
            call(ApiEndpoint.Put, RegistrationDeeplinkApiModel(it["deeplink"]!!.jsonPrimitive.content, it["ttl"]?.jsonPrimitive?.longOrNull))
        }
        // So is the phone's uuid: put the seeded one back.
        seededUuid?.let {
            call(ApiEndpoint.Patch, mapOf("uuid" to it), "$phonePath/ohp")
            runCatching { call(ApiEndpoint.Delete, path = "{customerId}/locations/{locationId}/ohp/deviceUuid") }
        }
    }

    @Test
    fun settingUpThisPhoneRegistersItsVpnClientAndTellsTheCloudItsUuid() {
        val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setInetAddress(InetAddress.getByName("192.168.1.20"))
        })
        val activity = SignedInStart.signInToHome()
        seededLink = call(ApiEndpoint.Get)
        seededUuid = call(ApiEndpoint.Get, path = phonePath)["ohp"]!!.jsonObject["uuid"]!!.jsonPrimitive.content
        activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
        var security = SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "Security") }
        while (security != null && security.id != R.id.settings_feature_view) security = security.parent as? View
        security!!.findViewById<View>(R.id.setting_feature_card_view).performClick()

        val card = SignedInStart.waitFor { activity.shown(R.id.card_outside_home_protection_people) as? RecyclerView }
        var row = SignedInStart.waitFor { card?.let { SignedInStart.find(it, "Alex's phone") } }
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()

        val sheet = SignedInStart.waitFor {
            activity.dialogRoot()?.findViewById<View>(R.id.outside_home_protection_allow_enable_button)?.takeIf { it.isShown }
        }
        assertNotNull("this phone, not set up, opens home and the set-up's onboarding sheet", sheet)
        assertTrue("Turn on protection" in SignedInStart.texts(activity.dialogRoot()!!))
        // An error dialog ending the set-up would keep an animation running, which would keep the looper busy for good:
        // from here frames run only as the clock is moved on.
        ShadowChoreographer.setPaused(true)
        sheet!!.performClick()

        val component = (RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent
        val client = component.dataTrafficClientProvider.get() as VpnClient
        val locationId = runBlocking { component.locationRepositoryProvider.get().currentLocationId() }
        assertEquals("the VPN client registers this phone for the cloud's location identifier",
            "ohp-$locationId", frames { client.registeredLocationIdentifier })
        assertEquals("with the registration link the cloud gave", seededLink!!["deeplink"]!!.jsonPrimitive.content, client.registrationLink)
        assertEquals("which the app asked for with this phone's address", "192.168.1.20",
            call(ApiEndpoint.Get)["lanIpv4"]?.jsonPrimitive?.content)

        val held = frames {
            call(ApiEndpoint.Get, path = phonePath)["ohp"]?.jsonObject?.get("uuid")?.jsonPrimitive?.content?.takeIf { it == client.uuid }
        }
        assertNotNull("the cloud now holds the client's uuid in this phone's outside-home protection record", held)
        assertNotEquals(seededUuid, held)
        val error = frames(100) {
            activity.navHostFragment.childFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<DialogFragment>().lastOrNull { it !is MiroNexBottomSheet }?.dialog?.window?.decorView?.takeIf { it.isShown }
        }
        assertNull("the set-up ends without an error", error?.let { SignedInStart.texts(it) })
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
