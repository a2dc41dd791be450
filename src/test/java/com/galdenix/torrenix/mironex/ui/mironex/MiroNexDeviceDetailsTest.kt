package com.galdenix.torrenix.mironex.ui.mironex

import android.content.Context
import android.net.wifi.WifiManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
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
import org.junit.Assert.assertNotNull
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
 * This phone's outside-home protection details: once the phone is set up (on the home's Wi-Fi at Alex's phone's
 * address, through the Guard settings card, home's onboarding sheet and the VPN client stand-in, as MiroNexThisPhoneTest
 * does), the Guard settings card's row for it opens its details, with protection on. Switching it off and saving changes
 * it where the first commit changes this phone's protection: on its own VPN client (the cloud is written only for
 * another device), and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class MiroNexDeviceDetailsTest {

    private val deeplinkPath = "{customerId}/locations/{locationId}/ohp/registrationDeeplink"
    private val phonePath = "{customerId}/locations/{locationId}/devices/a4:83:e7:11:22:01"
    private var seededLink: JsonObject? = null
    private var seededUuid: String? = null

    @After
    fun putBack() {
        ShadowChoreographer.setPaused(false)
        // The shared stand-in keeps the link request and the phone's uuid: put the seeded ones back.
        seededLink?.let {
            call(ApiEndpoint.Delete)
            call(ApiEndpoint.Put, RegistrationDeeplinkApiModel(it["deeplink"]!!.jsonPrimitive.content, it["ttl"]?.jsonPrimitive?.longOrNull))
        }
        seededUuid?.let {
            call(ApiEndpoint.Patch, mapOf("uuid" to it), "$phonePath/ohp")
            runCatching { call(ApiEndpoint.Delete, path = "{customerId}/locations/{locationId}/ohp/deviceUuid") }
        }
    }

    @Test
    fun thisPhoneOnceSetUpOpensItsDetailsAndSwitchesProtectionOnItsClient() {
        val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setInetAddress(InetAddress.getByName("192.168.1.20"))
        })
        val activity = SignedInStart.signInToHome()
        seededLink = call(ApiEndpoint.Get)
        seededUuid = call(ApiEndpoint.Get, path = phonePath)["ohp"]!!.jsonObject["uuid"]!!.jsonPrimitive.content

        // Set up: the phone's row opens home's onboarding sheet, whose button registers the VPN client.
        tapThisPhone(activity) { SignedInStart.waitFor(it) }
        val sheet = SignedInStart.waitFor {
            activity.dialogRoot()?.findViewById<View>(R.id.outside_home_protection_allow_enable_button)?.takeIf { it.isShown }
        }
        // Frames run from here only as the clock is moved on (an animation could keep the looper busy for good).
        ShadowChoreographer.setPaused(true)
        sheet!!.performClick()
        val client = ((RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent).dataTrafficClientProvider.get() as VpnClient
        assertNotNull("the set-up ends with the client's uuid in the cloud", frames {
            client.uuid?.takeIf { call(ApiEndpoint.Get, path = phonePath)["ohp"]?.jsonObject?.get("uuid")?.jsonPrimitive?.content == it }
        })

        // Set up, the phone's row opens its details.
        tapThisPhone(activity) { frames(what = it) }
        val name = frames {
            (activity.shown(R.id.outside_home_protection_device_details_device_name) as? TextView)?.text?.toString()?.ifEmpty { null }
        }
        assertEquals("this phone's details open", "Alex's phone", name)
        val switch = activity.findViewById<SwitchCompat>(R.id.outside_home_protection_enablement_switch)
        assertTrue("its protection is on", switch.isShown && switch.isChecked)

        val requests = client.enablementRequests
        switch.performClick()
        activity.findViewById<View>(R.id.outside_home_protection_device_details_action_app_bar)
            .findViewById<View>(R.id.action_app_bar_save_button).performClick()
        assertNotNull("saving switches this phone's VPN client", frames { client.enablementRequests.takeIf { it > requests } })
        assertNotNull("and the details close", frames { true.takeIf { activity.shown(R.id.outside_home_protection_device_details_device_name) == null } })
    }

    /** Opens the Guard settings and taps the outside-home card's row for this phone (Alex's phone). */
    private fun tapThisPhone(activity: MainActivity, wait: (() -> View?) -> View?) {
        activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
        var security = wait { SignedInStart.find(activity.window.decorView, "Security") }
        while (security != null && security.id != R.id.settings_feature_view) security = security.parent as? View
        security!!.findViewById<View>(R.id.setting_feature_card_view).performClick()
        val card = wait { activity.shown(R.id.card_outside_home_protection_people) as? RecyclerView }
        var row = wait { card?.let { SignedInStart.find(it, "Alex's phone") } }
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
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
