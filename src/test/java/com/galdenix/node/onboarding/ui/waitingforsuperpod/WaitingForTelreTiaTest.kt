package com.galdenix.node.onboarding.ui.waitingforsuperpod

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
 * The wait for the super pods, entered as the start-up resolver does: the seeded home's pods are all online
 * and the cloud recommends no firmware update, so the screen moves on to the Wi-Fi check by itself, whose Next offers
 * the LTE backup (lte_enabled on, the seeded home LTE-capable).
 */
@RunWith(RobolectricTestRunner::class)
class WaitingForTelreTiaTest {

    @Test
    fun withThePodsOnlineTheWaitMovesOnToTheWifiCheck() {
        val activity = SignedInStart.signInToHome()
        val navController = activity.navHostFragment.navController
        val visited = mutableListOf<Int>()
        navController.addOnDestinationChangedListener { _, destination, _ -> visited += destination.id }
        navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.WAITING_FOR_TELRETIA) }
        )
        assertNotNull("the resolver opens the waiting screen",
            SignedInStart.waitFor { visited.takeIf { R.id.waitingForTelreTiaFragment in it } })
        assertNotNull("with the pods online the waiting screen goes on to the Wi-Fi check",
            SignedInStart.waitFor { visited.takeIf { R.id.verifyWifiNetworkFragment in it } })
        assertTrue("the Wi-Fi check follows the wait",
            visited.indexOf(R.id.waitingForTelreTiaFragment) < visited.indexOf(R.id.verifyWifiNetworkFragment))
        SignedInStart.waitFor { activity.shown(R.id.verify_wifi_next_action) }!!.performClick()
        assertNotNull("whose Next offers the seeded home's LTE backup",
            SignedInStart.waitFor { visited.lastOrNull()?.takeIf { it == R.id.cellularBackupFragment } })
    }

    /** Leaving onboarding posts the location's onboarding checkpoint; the shared cloud stand-in gets it removed again. */
    @After
    fun removeTheOnboardingCheckpoint() {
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
