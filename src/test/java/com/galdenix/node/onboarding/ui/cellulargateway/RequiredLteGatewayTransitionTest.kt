package com.galdenix.node.onboarding.ui.cellulargateway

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
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The LTE node's move to gateway during setup, opened as the start-up resolver opens it: with the network
 * in router mode and the location's LTE service off, Ready polls the transition (the first poll comes after half a
 * minute), turns the LTE service on in the cloud and, the seeded link being ready, goes on to the activation.
 */
@RunWith(RobolectricTestRunner::class)
class RequiredLteGatewayTransitionTest {

    private val statePath = "currentState"

    @After
    fun restore() {
        runCatching { call(ApiEndpoint.Put, statePath, mapOf("lteServiceConfig" to "Enabled")) }
        runCatching { onboardingCheckpoint() }
    }

    @Test
    fun readyTurnsTheLteServiceOnAndOpensTheActivation() {
        val activity = SignedInStart.signInToHome()
        call(ApiEndpoint.Put, statePath, mapOf("lteServiceConfig" to "Disabled"))
        activity.navHostFragment.navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.REQUIRED_LTE_NODE_GATEWAY) }
        )
        SignedInStart.waitFor { activity.shown(R.id.required_lte_node_gateway_transition_ready_action)?.takeIf { it.isEnabled } }!!
            .performClick()
        assertNotNull("Ready turns the location's LTE service on in the cloud", waitLong {
            call(ApiEndpoint.Get, statePath).takeIf { Regex("\"lteServiceConfig\":\\s*\"Enabled\"").containsMatchIn(it) }
        })
        assertNotNull("the ready link moves on to the activation", SignedInStart.waitFor {
            activity.navHostFragment.navController.currentDestination?.takeIf { it.id == R.id.cellularActivationFragment }
        })
    }

    /** The transition's first poll waits 30 seconds: up to a minute. */
    private fun <T> waitLong(what: () -> T?): T? {
        repeat(3) { SignedInStart.waitFor(what)?.let { return it } }
        return null
    }

    /** Leaving onboarding (the pending link's exit) posts the onboarding checkpoint: removed again. */
    private fun onboardingCheckpoint() = runBlocking {
        val client = ((RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent).networkClientProvider.get()
        val request = NetworkRequest.Builder(ApiEndpoint.Delete)
            .setEndpoint(HttpEndpoints.RequestPartNamed("{customerId}/locations/{locationId}/onboardingCheckpoint"))
            .build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)
        client.httpResponse(client.createHttpClient(), request)
    }

    private fun call(endpoint: ApiEndpoint, path: String, body: Map<String, String>? = null) = runBlocking {
        val client = ((RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent).networkClientProvider.get()
        val builder = NetworkRequest.Builder(endpoint).setEndpoint(HttpEndpoints.LteLocationRoute(path))
        body?.let { builder.setBody(it) }
        val request = builder.build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)
        client.httpResponse(client.createHttpClient(), request).bodyAsText()
    }
}
