package com.galdenix.torrenix.mironex.ui.mironex

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Looper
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
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.source.network.model.NetworkRequest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.plumewifi.plume.R
import deeplink.RegistrationDeeplinkApiModel
import io.ktor.client.statement.bodyAsText
import java.net.InetAddress
import java.time.Duration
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
 * Outside-home protection for THIS phone (job I6): the phone is on the home's Wi-Fi at Alex's phone's address, so the
 * Guard settings' outside-home card counts that row as this phone, not set up yet. Tapping it opens home, whose Guard
 * card starts the set-up with the onboarding sheet; going on asks the cloud for the location's identifier and this
 * phone's registration link, and the VPN client (stubs/vpn-client) switches on and registers with them. The first
 * commit's success path of that registration is a `throw NullPointerException()`, so the set-up ends in an error.
 */
@RunWith(RobolectricTestRunner::class)
class MiroNexThisPhoneTest {

    private val deeplinkPath = "{customerId}/locations/{locationId}/ohp/registrationDeeplink"
    private var appDefaults: Map<String, String>? = null
    private var seededLink: JsonObject? = null

    @After
    fun putBack() {
        ShadowChoreographer.setPaused(false)
        appDefaults?.let { FirebaseRemoteConfig.getInstance().setDefaultsAsync(it) }
        // The link request is kept by the shared stand-in: put the seeded answer back.
        seededLink?.let {
            call(ApiEndpoint.Delete)
            call(ApiEndpoint.Put, RegistrationDeeplinkApiModel(it["deeplink"]!!.jsonPrimitive.content, it["ttl"]?.jsonPrimitive?.longOrNull))
        }
    }

    @Test
    fun settingUpThisPhoneRegistersItsVpnClientWithTheCloudsLink() {
        val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setInetAddress(InetAddress.getByName("192.168.1.20"))
        })
        val activity = SignedInStart.signInToHome()
        seededLink = call(ApiEndpoint.Get)
        val config = FirebaseRemoteConfig.getInstance()
        appDefaults = config.all.mapValues { it.value.asString() }
        config.setDefaultsAsync(appDefaults!! + ("ai_security_enabled" to "true"))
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
        // The error dialog that ends the set-up keeps an animation running, which would keep the looper busy for good:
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

        val error = frames {
            activity.navHostFragment.childFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<DialogFragment>().lastOrNull { it !is MiroNexBottomSheet }?.dialog?.window?.decorView?.takeIf { it.isShown }
        }
        assertNotNull("the first commit's registration success path throws, so an error is shown", error)
        assertTrue("Something went wrong" in SignedInStart.texts(error!!))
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
