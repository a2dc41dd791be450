package com.galdenix.node.onboarding.ui.membershipstart

import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import api.ApiEndpoint
import app.di8.ResidentialComponent
import app.network.HttpEndpoints
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.call
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.source.network.model.NetworkRequest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import onboarding.gatewayonline.ActionGatewayOnlineToMembershipStartFragment
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Membership during node onboarding, entered at the gateway's connect step and taken on by the actions of
 * the gateway-online and gateway-detection screens, which are not in the build: the start screen's Next goes on to
 * the step that the pods and the firmware call for, and the web store's page opens the customer's store link and
 * closes once the cloud reports the membership bought.
 */
@RunWith(RobolectricTestRunner::class)
class MembershipStartTest {

    private val config = FirebaseRemoteConfig.getInstance()
    private var appDefaults: Map<String, String>? = null
    /** What the test changed in the shared cloud stand-in, to put back: path and body. */
    private val restore = mutableListOf<Pair<String, String>>()

    /** The seeded account's token, customer id and location path in the cloud. */
    private fun session(): Triple<String, String, String> {
        val login = Json.parseToJsonElement(
            call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")
        ).jsonObject
        val token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        val locationId = Json.parseToJsonElement(call("GET", "$customerId/locations", null, token))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        return Triple(token, customerId, "$customerId/locations/$locationId")
    }

    /** The test's own write to the cloud, remembered with the seed's value to put back. */
    private fun write(path: String, field: String, value: String, seedValue: String) {
        val (token, _, location) = session()
        restore += path to """{"$field":$seedValue}"""
        call("PUT", "$location/$path", """{"$field":$value}""", token)
    }

    private fun enteredAtTheGatewaysConnectStep(): MainActivity {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.GATEWAY_CONNECT_PIECES) }
        )
        assertNotNull("onboarding shows the gateway's connect step",
            SignedInStart.waitFor { activity.shown(R.id.gateway_connect_pieces_next_button) })
        return activity
    }

    @Test
    fun nextGoesOnToTheWifiCheckWhenNoFirmwareUpdateIsRecommended() {
        val activity = enteredAtTheGatewaysConnectStep()
        val navController = activity.navHostFragment.navController
        val visited = mutableListOf<Int>()
        navController.addOnDestinationChangedListener { _, destination, _ -> visited += destination.id }
        navController.navigate(ActionGatewayOnlineToMembershipStartFragment(OnboardingContextUiModel.ONBOARDING))

        val next = SignedInStart.waitFor { activity.shown(R.id.start_membership_next_button) }
        assertNotNull("the membership start screen shows its Next button", next)
        next!!.performClick()
        assertNotNull("the seed's pods are connected and no firmware update is recommended, so the Wi-Fi check follows",
            SignedInStart.waitFor { visited.takeIf { R.id.verifyWifiNetworkFragment in it } })
        SignedInStart.waitFor { activity.shown(R.id.verify_wifi_next_action) }!!.performClick()
        assertNotNull("whose Next offers the seeded home's LTE backup",
            SignedInStart.waitFor { visited.lastOrNull()?.takeIf { it == R.id.cellularBackupFragment } })
    }

    @Test
    fun theStorePageOpensTheCustomersLinkAndClosesOnceTheMembershipIsBought() {
        // The membership is required (the seed's "mustPurchase") only with these remote switches on.
        SignedInStart.waitFor { config.all.takeIf { it.isNotEmpty() } }
        appDefaults = config.all.mapValues { it.value.asString() }
        val switches = appDefaults!! + ("get_subscription_enabled" to "true") + ("subscription_enabled" to "true")
        config.setDefaultsAsync(switches)
        val activity = enteredAtTheGatewaysConnectStep()
        // The app loads its own defaults in the background as it starts: the switches are set again once it has.
        config.setDefaultsAsync(switches)
        activity.navHostFragment.navController.navigate(R.id.action_talvoVelFragment_to_purchaseMembershipFragment)

        val webView = SignedInStart.waitFor {
            (activity.shown(R.id.purchase_membership_web_view) as? WebView)?.takeIf { shadowOf(it).lastLoadedUrl != null }
        }
        assertNotNull("the store page opens a link", webView)
        val customerId = session().second
        val url = shadowOf(webView!!).lastLoadedUrl
        assertTrue("the store link names the customer: $url",
            url.startsWith("https://www.membership-store.example/store/mobile/add-membership?customerId=$customerId&"))

        // Each check of the purchase comes two seconds after the last: the page stays while it is not bought.
        advance(Duration.ofSeconds(5))
        assertNotNull("the store page stays while the membership is not bought", activity.shown(R.id.purchase_membership_web_view))

        write("subscription", "status", "\"membership\"", seedValue = "\"mustPurchase\"")
        assertNotNull("once the cloud reports the membership bought, the page closes back to the gateway's step",
            waitAdvancing { activity.shown(R.id.gateway_connect_pieces_next_button)?.takeIf { activity.shown(R.id.purchase_membership_web_view) == null } })
    }

    private fun advance(time: Duration) {
        repeat((time.toMillis() / 100).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Waits as SignedInStart does, moving the main looper's clock on so that the page's next check comes. */
    private fun <T> waitAdvancing(what: () -> T?): T? =
        SignedInStart.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); what() }

    @After
    fun putTheCloudBack() {
        appDefaults?.let { config.setDefaultsAsync(it) }
        if (restore.isNotEmpty()) {
            val (token, _, location) = session()
            restore.forEach { (path, body) -> call("PUT", "$location/$path", body, token) }
        }
        // Leaving onboarding after the Wi-Fi check posts the location's onboarding checkpoint: it is removed again.
        val client = ((RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent).networkClientProvider.get()
        SignedInStart.waitFor {
            runCatching {
                runBlocking {
                    val request = NetworkRequest.Builder(ApiEndpoint.Delete)
                        .setEndpoint(HttpEndpoints.RequestPartNamed("{customerId}/locations/{locationId}/onboardingCheckpoint"))
                        .build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)
                    client.httpResponse(client.createHttpClient(), request)
                }
            }.getOrNull()
        }
    }
}
