package com.galdenix.node.onboarding.ui.verifywifinetwork

import android.os.Bundle
import api.ApiEndpoint
import app.di8.ResidentialComponent
import app.network.HttpEndpoints
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.source.network.model.NetworkRequest
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Wi-Fi check of node onboarding, entered as the start-up resolver does for a home that still has to
 * verify its Wi-Fi. The seed configures its information link, so the step waits for Next; with LTE backup off (the
 * seed's lte_enabled, set off here and put back after) onboarding is left and the user lands on the home screen.
 */
@RunWith(RobolectricTestRunner::class)
class VerifyWifiNetworkTest {

    @Test
    fun verifiedWifiWithoutLteBackupEndsOnHome() {
        val activity = SignedInStart.signInToHome()
        SignedInStart.remoteSettings(mapOf("lte_enabled" to "false"))
        val navController = activity.navHostFragment.navController
        val visited = mutableListOf<Int>()
        navController.addOnDestinationChangedListener { _, destination, _ -> visited += destination.id }
        navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.VERIFY_WIFI_NETWORK) }
        )
        assertNotNull("the Wi-Fi check shows its information link",
            SignedInStart.waitFor { activity.shown(R.id.verify_wifi_information_layout) })
        activity.shown(R.id.verify_wifi_next_action)!!.performClick()
        assertNotNull("Next ends onboarding on the home screen",
            SignedInStart.waitFor { visited.lastOrNull()?.takeIf { it == R.id.homeFragment } })
        assertTrue("after the Wi-Fi check", visited.contains(R.id.verifyWifiNetworkFragment))
        assertNotNull("whose sections show", SignedInStart.waitFor { activity.shown(R.id.home_fragment_section_container) })
    }

    /** Serves the seed again; leaving onboarding posts the location's onboarding checkpoint, which the shared cloud stand-in gets removed. */
    @After
    fun removeTheOnboardingCheckpoint() {
        SignedInStart.remoteSettings()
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
