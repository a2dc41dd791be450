package com.galdenix.node.onboarding.ui.talvovel

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import api.ApiEndpoint
import app.di8.ResidentialComponent
import app.network.HttpEndpoints
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.source.network.model.NetworkRequest
import com.plumewifi.plume.R
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Detecting the gateway and starting its claim, reached as users reach it: with auto IP on (the cloud
 * configuration's gateway_setup_enabled, on in its seed), the gateway connect-pieces screen's Next
 * opens the detection screen. With the phone's location permission, location services and Bluetooth on, the
 * detection reads the location's pods from the cloud (GET nodes), finds the gateway, no membership to buy and no pod
 * to replace, and goes on to the default network's setup. The detection card waves for ever, so the test holds the
 * frames and moves the clock on itself.
 */
@RunWith(RobolectricTestRunner::class)
class TalvoVelTest {

    @Test
    fun withAutoIpNextDetectsTheGatewayAndGoesOnToTheDefaultNetwork() {
        val activity = SignedInStart.signInToHome()
        shadowOf(activity.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val navController = activity.navHostFragment.navController
        navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.GATEWAY_CONNECT_PIECES) }
        )
        val next = SignedInStart.waitFor { activity.shown(R.id.gateway_connect_pieces_next_button) }
        assertNotNull("the gateway connect-pieces step", next)

        ShadowChoreographer.setPaused(true)
        next!!.performClick()
        assertNotNull("Next with auto IP opens the gateway detection screen",
            waitFrames { activity.shown(R.id.detect_gateway_node_detection_card)?.takeIf {
                navController.currentDestination?.id == R.id.talvoVelFragment } })
        assertNotNull("with the connect-the-pieces steps", activity.shown(R.id.connect_pieces_card_first))

        assertNotNull("the gateway is found: the default network's setup follows",
            waitFrames { activity.shown(R.id.setup_default_network_next_button) })
        assertEquals("from the detection screen", R.id.talvoVelFragment,
            navController.previousBackStackEntry?.destination?.id)
        assertTrue("the gateway it found is the cloud's, online", gatewayOnline())
    }

    /** Whether the cloud stand-in lists the location's gateway as connected, read as the app reads it (GET nodes). */
    private fun gatewayOnline(): Boolean = org.json.JSONObject(cloudNodes()).getJSONArray("nodes").let { nodes ->
        (0 until nodes.length()).map { nodes.getJSONObject(it) }
            .any { it.optBoolean("residentialGateway") && it.optString("connectionState") == "connected" }
    }

    private fun cloudNodes(): String {
        val client = ((RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent).networkClientProvider.get()
        val request = NetworkRequest.Builder(ApiEndpoint.Get)
            .setEndpoint(HttpEndpoints.RequestPartNamed("{customerId}/locations/{locationId}/nodes"))
            .build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)
        return runBlocking { client.httpResponse(client.createHttpClient(), request).bodyAsText() }
    }

    private fun <T> waitFrames(what: () -> T?): T? =
        SignedInStart.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); what() }
}
