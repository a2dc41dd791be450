/*
 * Drives the app under Robolectric: it puts the device on Wi-Fi at a fixed address, signs in, and
 * registers the VPN client through the onboarding sheet. It then taps the details screen's
 * problem-report card and checks both the confirmation dialog and the report the client recorded.
 * The cloud's registration link and device uuid are recorded before the set-up changes them, and
 * putBack writes them back afterwards. All of these cloud requests go through call, which builds
 * them with the app's own network client. tapThisPhone runs twice: first with
 * SignedInStart.waitFor, then, once the choreographer is paused, with frames.
 */
package com.galdenix.torrenix.mironex.ui.mironex

import android.content.Context
import android.net.wifi.WifiManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo
import vpnclient.VpnClient

/**
 * This phone's outside-home protection problem report: once the phone is set up (as MiroNexDeviceDetailsTest
 * sets it up), its details screen shows the problem-report card; tapping it has the phone's VPN client send the report
 * and the card's confirmation dialog shows.
 */
@RunWith(RobolectricTestRunner::class)
class MiroNexProblemReportTest {

    /**
     * The default path for call; build also receives the client's defaultPathParameters.
     */
    private val deeplinkPath = "{customerId}/locations/{locationId}/ohp/registrationDeeplink"
    /**
     * This phone's device record; its "ohp" object holds the uuid that the test reads, waits on
     * and restores.
     */
    private val phonePath = "{customerId}/locations/{locationId}/devices/a4:83:e7:11:22:01"
    /**
     * Stays null until the test has read it, so putBack restores only values that were actually
     * recorded.
     */
    private var seededLink: JsonObject? = null
    private var seededUuid: String? = null

    @After
    fun putBack() {
        // Undoes the pause set before the sheet tap, including when the test failed after that
        // point.
        ShadowChoreographer.setPaused(false)
        // The shared stand-in keeps the link request and the phone's uuid: put the seeded ones back.
        seededLink?.let {
            // Deletes before putting, so only the recorded deeplink and ttl are left; a missing or
            // non-numeric ttl goes back as null.
            call(ApiEndpoint.Delete)
            call(ApiEndpoint.Put, RegistrationDeeplinkApiModel(it["deeplink"]!!.jsonPrimitive.content, it["ttl"]?.jsonPrimitive?.longOrNull))
        }
        seededUuid?.let {
            // Patches only the ohp part of the device record, with the uuid read before the
            // set-up.
            call(ApiEndpoint.Patch, mapOf("uuid" to it), "$phonePath/ohp")
            // runCatching keeps a failing delete from throwing out of teardown.
            runCatching { call(ApiEndpoint.Delete, path = "{customerId}/locations/{locationId}/ohp/deviceUuid") }
        }
    }

    @Test
    fun theReportCardHasThisPhonesClientSendTheReport() {
        val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Set before signing in, so the screens opened afterwards see this Wi-Fi address.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setInetAddress(InetAddress.getByName("192.168.1.20"))
        })
        val activity = SignedInStart.signInToHome()
        // Both values are read right after sign-in, before any set-up step can change them.
        seededLink = call(ApiEndpoint.Get)
        // The !! calls fail the test at once if the record has no ohp uuid.
        seededUuid = call(ApiEndpoint.Get, path = phonePath)["ohp"]!!.jsonObject["uuid"]!!.jsonPrimitive.content

        // Set up: the phone's row opens home's onboarding sheet, whose button registers the VPN client.
        tapThisPhone(activity) { SignedInStart.waitFor(it) }
        val sheet = SignedInStart.waitFor {
            activity.dialogRoot()?.findViewById<View>(R.id.outside_home_protection_allow_enable_button)?.takeIf { it.isShown }
        }
        // Frames run from here only as the clock is moved on (an animation could keep the looper busy for good).
        ShadowChoreographer.setPaused(true)
        // Clicked after the pause, so frames advance from here only inside frames { }.
        sheet!!.performClick()
        val client = ((RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent).dataTrafficClientProvider.get() as VpnClient
        // Non-null only once the client has a uuid and the cloud's record holds that same uuid;
        // the assert below catches a wait that ends with null.
        val uuid = frames {
            client.uuid?.takeIf { call(ApiEndpoint.Get, path = phonePath)["ohp"]?.jsonObject?.get("uuid")?.jsonPrimitive?.content == it }
        }
        assertNotNull("the phone is set up", uuid)

        // Its details show the problem-report card; a tap sends the report through the phone's client.
        tapThisPhone(activity) { frames(what = it) }
        // The second pass through the row comes after set-up, so it leads to the details screen
        // rather than to the sheet.
        val card = frames { activity.shown(R.id.outside_home_protection_device_details_submit_problem_report) }
        assertNotNull("the details show the problem-report card", card)
        card!!.performClick()
        // A dialog counts only once it is an AlertDialog that is showing.
        val dialog = frames { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals("the card confirms the report was sent", "Thanks! Your report was sent.",
            dialog?.findViewById<TextView>(android.R.id.message)?.text?.toString())
        assertEquals("the client sent one report", 1, client.problemReports.size)
        // The "uuid=<uuid> " prefix ties the single report to the client that the set-up
        // registered.
        assertTrue("naming this phone's client", client.problemReports[0].startsWith("uuid=$uuid "))
    }

    /** Opens the Guard settings and taps the outside-home card's row for this phone (Alex's phone). */
    private fun tapThisPhone(activity: MainActivity, wait: (() -> View?) -> View?) {
        activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
        // Finds the text, then climbs its parents up to the settings_feature_view container; if no
        // ancestor has that id, security ends null and the !! below fails.
        var security = wait { SignedInStart.find(activity.window.decorView, "Security") }
        while (security != null && security.id != R.id.settings_feature_view) security = security.parent as? View
        security!!.findViewById<View>(R.id.setting_feature_card_view).performClick()
        val card = wait { activity.shown(R.id.card_outside_home_protection_people) as? RecyclerView }
        // Each lookup is repeated by the caller's wait until it gives a non-null view.
        var row = wait { card?.let { SignedInStart.find(it, "Alex's phone") } }
        // The text view itself has no listener, so the loop climbs to the first ancestor that
        // handles taps.
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
    }

    /**
     * Using the app's client gives the request the same host, path parameters and headers as the
     * app's own calls.
     */
    private fun call(method: ApiEndpoint, body: Any? = null, path: String = deeplinkPath): JsonObject = runBlocking {
        val client = ((RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent).networkClientProvider.get()
        val request = NetworkRequest.Builder(method)
            .setEndpoint(HttpEndpoints.RequestPartNamed(path))
            .apply { if (body != null) setBody(body) }
            .build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)
        // A blank reply, such as from a delete, parses as an empty object; a reply that is not a
        // JSON object throws.
        Json.parseToJsonElement(client.httpResponse(client.createHttpClient(), request).bodyAsText().ifBlank { "{}" }).jsonObject
    }
}
