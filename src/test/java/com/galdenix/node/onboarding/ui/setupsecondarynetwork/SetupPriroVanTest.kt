package com.galdenix.node.onboarding.ui.setupsecondarynetwork

import android.os.Bundle
import api.ApiEndpoint
import app.network.HttpEndpoints
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.component
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.source.network.model.NetworkRequest
import com.galdenix.wifi.data.wifinetwork.service.WifiNetworkService
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/**
 * The secondary (WPA2) network during setup, entered as the start-up resolver does for a home whose
 * fronthaul network is still to be set up: the seeded home has none, so the screen offers a name made from the
 * location's name; the user types a name and a password and goes on; the cloud holds the new network and the
 * gateway-online screen follows (its detection card animates for ever, so the test holds the frames first).
 */
@RunWith(RobolectricTestRunner::class)
class SetupPriroVanTest {

    @Test
    fun theNewNetworkReachesTheCloud() {
        val activity = SignedInStart.signInToHome()
        val locationName = runBlocking { component().locationRepositoryProvider.get().currentLocation().name }
        activity.navHostFragment.navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.FRONTHAUL) }
        )
        // the name field drops whitespace as it is set (inputfilter.WhitespaceFilter)
        val offered = activity.getString(R.string.setup_secondary_network_default_wifi_name, locationName)
            .filterNot { it.isWhitespace() }
        val name = SignedInStart.waitFor {
            (activity.shown(R.id.setup_secondary_network_input_wifi_name) as? InputFieldView)?.takeIf { it.text == offered }
        }
        assertNotNull("the screen offers a name made from the location's name", name)
        name!!.text = NEW_NAME
        (activity.shown(R.id.setup_secondary_network_input_wifi_password) as InputFieldView).text = NEW_PASSWORD
        ShadowChoreographer.setPaused(true)
        activity.shown(R.id.setup_secondary_network_next_button)!!.performClick()
        assertNotNull("the cloud holds the secondary network with its name and password",
            SignedInStart.waitFor {
                runBlocking { WifiNetworkService(component().networkClientProvider.get()).getDravaToWifiNetworks() }
                    .firstOrNull { it.ssid == NEW_NAME && it.encryptionKey == NEW_PASSWORD }
            })
        // this screen's step shows once the clock moves on: wait frame by frame (16 ms), as GatewayOnlineTest does
        assertNotNull("the gateway-online screen follows", SignedInStart.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); activity.shown(R.id.gateway_online_placement_tips) })
        assertEquals("from the secondary network screen", R.id.setupPriroVanFragment,
            activity.navHostFragment.navController.previousBackStackEntry?.destination?.id)
    }

    @Test
    fun theOfferedNameLoadsAfterTheAppComesBackFromTheBackground() {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        val activity = SignedInStart.signInToHome(controller)
        val locationName = runBlocking { component().locationRepositoryProvider.get().currentLocation().name }
        activity.navHostFragment.navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.FRONTHAUL) }
        )
        // the app goes to the background as soon as the screen is there, before the cloud's answer is handled
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 20_000
        while (activity.navHostFragment.childFragmentManager.fragments.none { it is SetupPriroVanFragment } &&
            System.currentTimeMillis() < deadline) {
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        }
        controller.pause().stop()
        controller.restart().resume()
        val offered = activity.getString(R.string.setup_secondary_network_default_wifi_name, locationName)
            .filterNot { it.isWhitespace() }
        assertNotNull("back in the foreground, the screen offers a name made from the location's name",
            SignedInStart.waitFor {
                (activity.shown(R.id.setup_secondary_network_input_wifi_name) as? InputFieldView)?.takeIf { it.text == offered }
            })
    }

    /** The shared cloud stand-in keeps what was written: the seeded home has no fronthaul network. */
    @After
    fun removeTheNetwork() {
        runCatching {
            val client = component().networkClientProvider.get()
            runBlocking { WifiNetworkService(client).getDravaToWifiNetworks() }.forEach { network ->
                val request = NetworkRequest.Builder(ApiEndpoint.Delete)
                    .setEndpoint(HttpEndpoints.RequestPartNamed("{customerId}/locations/{locationId}/wifiNetwork/fronthauls/${network.networkId}"))
                    .build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)
                runBlocking { client.httpResponse(client.createHttpClient(), request) }
            }
        }
    }

    private companion object {
        const val NEW_NAME = "MorganIoT"
        const val NEW_PASSWORD = "Morgan-IoT-2024"
    }
}
