package com.galdenix.wifi.ui.settings.networkmode

import android.os.Looper
import android.widget.TextView
import api.ApiEndpoint
import app.di8.ResidentialComponent
import app.network.HttpEndpoints
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.settings.adapt.WifiPage
import com.galdenix.source.network.model.NetworkRequest
import com.plumewifi.plume.R
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Network mode: the mode switched from router to auto, the gateway restarts, and once it is back the
 * screen reads the mode back from the cloud. The stand-in has no gateway that restarts, so the test plays the
 * gateway coming back: it writes the gateway node's connectionStateChangeAt, as the cloud records a reconnect.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkModeRestartTest {

    private val gatewayPath = "{customerId}/locations/{locationId}/nodes/GW2304A1B2C3"
    private val modePath = "{customerId}/locations/{locationId}/networkMode"
    private val seededChangeAt = "2024-05-10T07:00:00.000Z"
    private val cloudTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

    private fun texts(activity: MainActivity) = SignedInStart.texts(activity.window.decorView)

    private fun checked(activity: MainActivity, container: Int): Boolean =
        activity.shown(container)?.findViewById<TextView>(R.id.network_mode_heading)?.compoundDrawables?.get(2) != null

    @Test
    fun autoModeIsReadBackOnceTheGatewayIsBack() {
        val activity = SignedInStart.signInToHome()
        val nav = activity.navHostFragment.navController
        WifiPage.openAdvancedSettings(activity)
        activity.shown(R.id.advanced_settings_network_mode_item_view)!!.performClick()
        assertNotNull("router, the cloud's mode, is checked",
            SignedInStart.waitFor { checked(activity, R.id.network_mode_router_container).takeIf { it } })
        try {
            activity.shown(R.id.network_mode_auto_container)!!.performClick()
            restartAndWaitForTheGateway(activity)
            val shown = SignedInStart.waitFor {
                texts(activity).takeIf { nav.currentDestination?.id == R.id.networkModeFragment && checked(activity, R.id.network_mode_auto_container) }
            }
            println("Network mode after the restart: $shown")
            assertNotNull("back on the network mode screen, auto (read back from the cloud) carries the check mark", shown)
        } finally {
            // the shared stand-in keeps what was written: router, as the cloud held it, and the gateway's seeded change time
            put(modePath, mapOf("networkMode" to "router"))
            put(gatewayPath, mapOf("connectionStateChangeAt" to seededChangeAt))
        }
    }

    /** On the restart screen, the gateway reconnects (a change time after the screen opened); the screen closes by itself. */
    private fun restartAndWaitForTheGateway(activity: MainActivity) {
        val nav = activity.navHostFragment.navController
        assertNotNull("switching the mode goes on to the restart screen",
            SignedInStart.waitFor { nav.currentDestination?.takeIf { it.id == R.id.restartDeviceFragment } })
        Thread.sleep(1_000)
        put(gatewayPath, mapOf("connectionStateChangeAt" to cloudTime.format(Instant.now().plusSeconds(1))))
        // the screen polls the gateway every 5 s, a delay on the main looper: let that time pass
        assertNotNull("the restart screen closes once the gateway is back",
            SignedInStart.waitFor {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                nav.currentDestination?.takeIf { it.id == R.id.networkModeFragment }
            })
    }

    private fun put(path: String, body: Map<String, String>) = runBlocking {
        val client = ((RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent).networkClientProvider.get()
        val request = NetworkRequest.Builder(ApiEndpoint.Put)
            .setEndpoint(HttpEndpoints.RequestPartNamed(path))
            .setBody(body)
            .build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)
        client.httpResponse(client.createHttpClient(), request).bodyAsText()
    }
}
