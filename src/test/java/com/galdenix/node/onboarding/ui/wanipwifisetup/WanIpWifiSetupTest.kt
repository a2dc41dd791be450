/*
 * Walks the onboarding screens from the provider choice to the WAN-IP Wi-Fi setup, presses its
 * Next and confirms the migration through the cloud server's request log and a fresh read of the
 * gateway account. The account is snapshotted with a GET before the migration changes it. putBack
 * resumes the choreographer the test paused, then deletes the migrated record and PUTs that
 * snapshot back. The log offset taken just before the click limits the search to requests sent
 * after it.
 */
package com.galdenix.node.onboarding.ui.wanipwifisetup

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.ApiEndpoint
import app.di8.ResidentialComponent
import app.network.HttpEndpoints
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.node.onboarding.ui.welrivan.widget.GatewayPathSelectionView
import com.galdenix.node.onboarding.ui.welrivan.widget.GatewayPathSelectionView.PathSelectionState.SelectedState
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.source.network.model.NetworkRequest
import com.plumewifi.plume.R
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import java.io.File

/**
 * The WAN-IP gateway's Wi-Fi setup, opened as users reach it: the modem choice's check-existing-modem path,
 * whose claim check finds the gateway's account in the cloud (`wanIp/gatewayAccount`), then the gateway network
 * selection, whose Next (the found network picked) opens the setup with that network's name. The setup names the
 * network and, on Next, migrates the existing gateway to the account (a POST of `wanIp/gatewayAccount` with the
 * customer and the location) and goes on to the gateway-online screen.
 */
@RunWith(RobolectricTestRunner::class)
class WanIpWifiSetupTest {

    /**
     * Account body as it was before Next; null if the test stops earlier, and putBack then leaves
     * the cloud alone.
     */
    private var seeded: String? = null
    /**
     * Same log file beside the hosts file; a missing jdk.net.hosts.file property makes
     * construction throw.
     */
    private val cloudLog = File(System.getProperty("jdk.net.hosts.file")).resolveSibling("cloud.log")

    @After
    fun putBack() {
        // Runs first and outside runCatching, so the choreographer paused at Next is resumed even
        // when the test fails after pausing it.
        ShadowChoreographer.setPaused(false)
        // The migrated record is deleted before the snapshot is PUT back; runCatching keeps a
        // failed restore from hiding the test's own failure.
        seeded?.let { runCatching { call(ApiEndpoint.Delete); call(ApiEndpoint.Put, it) } }
    }

    @Test
    fun nextMigratesTheFoundGatewayAndGoesOnToTheGatewayOnlineScreen() {
        val activity = SignedInStart.signInToHome()
        val navController = activity.navHostFragment.navController
        navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.NODE_SETUP_PROVIDER) }
        )
        SignedInStart.waitFor { activity.shown(R.id.select_node_set_up_provider_modem_selection_view) }!!.performClick()
        activity.shown(R.id.select_node_set_up_provider_next_button)!!.performClick()
        val check = SignedInStart.waitFor {
            activity.shown(R.id.select_node_setup_options_check_existing_modem_selection_view)
        } as GatewayPathSelectionView
        check.performClick()
        // Waits for SelectedState so Next is pressed only after the selection has taken effect.
        SignedInStart.waitFor { check.takeIf { it.pathSelectionState is SelectedState } }
        activity.shown(R.id.select_node_setup_options_next_button)!!.performClick()
        // Passes only once the list has laid out exactly two child views.
        assertNotNull("the claim check found the gateway: its network is listed, and picked", SignedInStart.waitFor {
            (activity.shown(R.id.gateway_network_selection_list) as? RecyclerView)?.takeIf { it.childCount == 2 }
        })
        // Taken before Next, because Next's POST changes the record this snapshot must restore.
        seeded = call(ApiEndpoint.Get)
        activity.shown(R.id.gateway_network_selection_next_button)!!.performClick()

        // Waits for non-empty text rather than just the view, so the assertion reads the filled-in
        // label.
        val tip = SignedInStart.waitFor {
            (activity.shown(R.id.wan_ip_wifi_setup_tip_label) as? TextView)?.takeIf { it.text.isNotEmpty() }
        }
        assertEquals("the setup names the picked network of the found gateway",
            "Connect your phone to Metrofiber-5G to continue.", tip?.text?.toString())
        val next = activity.findViewById<android.view.View>(R.id.wan_ip_wifi_setup_next_button)
        assertTrue("Next is on once the network is found", next.isEnabled)

        // Byte offset before the click; the search below decodes only what is appended after it.
        val logStart = cloudLog.length().toInt()
        // The choreographer stays paused until putBack resumes it.
        ShadowChoreographer.setPaused(true)
        next.performClick()
        assertNotNull("Next migrates the gateway in the cloud", SignedInStart.waitFor {
            // The text `" 20` accepts a status beginning with 20 right after the quoted request,
            // e.g. 200 or 201 pass while 404 does not.
            cloudLog.readBytes().let { String(it, logStart, it.size - logStart) }.lines().firstOrNull {
                "\"POST /provisioning/" in it && "/wanIp/gatewayAccount " in it && "\" 20" in it
            }
        })
        // Reaching this destination shows that Next went on after the POST.
        assertNotNull("and goes on to the gateway-online screen", SignedInStart.waitFor {
            navController.currentDestination?.takeIf { it.id == R.id.gatewayOnlineFragment }
        })
        val account = call(ApiEndpoint.Get)
        // Spaces are stripped before matching, so a body written as `"customerId": "…"` still
        // matches the compact form searched for.
        assertTrue("the cloud's gateway account holds the migration's customer and location: $account",
            "\"customerId\":\"65a1f0c2d4e5f60718293a4b\"" in account.replace(" ", "") &&
                "\"locationId\":\"65a1f0c2d4e5f60718293a50\"" in account.replace(" ", ""))
    }

    /** A call to the stand-in's gateway account record; a body is sent as the JSON text it is. */
    private fun call(method: ApiEndpoint, body: String? = null): String = runBlocking {
        val client = ((RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent).networkClientProvider.get()
        // Same record path as the claim check's look-up, reached through the application's network
        // client.
        val builder = NetworkRequest.Builder(method).setEndpoint(HttpEndpoints.AuthorizePath("wanIp/gatewayAccount"))
        // GET and DELETE go out without a body; only the PUT in putBack sends one.
        body?.let { builder.setBody(it) }
        client.httpResponse(client.createHttpClient(), builder.build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)).bodyAsText()
    }
}
