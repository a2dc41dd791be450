package com.galdenix.node.onboarding.ui.setupdefaultnetwork

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import api.ApiEndpoint
import app.network.HttpEndpoints
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.component
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.source.network.model.NetworkRequest
import com.galdenix.wifi.data.wifinetwork.service.WifiNetworkService
import com.plumewifi.plume.R
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Naming the home Wi-Fi during setup, entered as the start-up resolver does for a home whose primary network
 * is still to be set up: the screen shows the network's current name, the user types a new one and confirms the
 * change; the location's Wi-Fi network in the cloud takes the new name.
 */
@RunWith(RobolectricTestRunner::class)
class SetupDefaultNetworkTest {

    @Test
    fun theNewNameReachesTheCloudsNetwork() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.PRIMARY_NETWORK) }
        )
        val name = SignedInStart.waitFor {
            (activity.shown(R.id.setup_default_network_input_wifi_name) as? InputFieldView)?.takeIf { it.text.isNotEmpty() }
        }
        assertNotNull("the screen shows the network's current name", name)
        name!!.text = NEW_NAME
        activity.shown(R.id.setup_default_network_next_button)!!.performClick()
        val warning = SignedInStart.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertNotNull("a changed name is confirmed first", warning)
        warning!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertNotNull("the cloud's Wi-Fi network has the new name",
            SignedInStart.waitFor { runBlocking { WifiNetworkService(component().networkClientProvider.get()).getWifiNetwork() }.takeIf { it.ssid == NEW_NAME } })
    }

    /** The shared cloud stand-in keeps what was written: the seed's name, the key as an alias of the home zone's key. */
    @After
    fun putTheNameBack() {
        runCatching {
            // the stand-in reads an alias as written, so its ids are filled in here
            val client = component().networkClientProvider.get()
            val keyAlias = client.defaultPathParameters.pairs
                .fold("=/api/Customers/{customerId}/locations/{locationId}/wifiNetwork/accessZones/1/keys/1/encryptionKey") { alias, (name, value) ->
                    alias.replace("{$name}", value.orEmpty())
                }
            val request = NetworkRequest.Builder(ApiEndpoint.Put)
                .setEndpoint(HttpEndpoints.RequestPartNamed("{customerId}/locations/{locationId}/wifiNetwork"))
                .setBody(mapOf("ssid" to "Morgan Home", "encryptionKey" to keyAlias))
                .build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)
            runBlocking { client.httpResponse(client.createHttpClient(), request).bodyAsText() }
        }
    }

    private companion object {
        const val NEW_NAME = "MorganLoft"
    }
}
