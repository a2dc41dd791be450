package com.galdenix.node.onboarding.ui.updatefirmware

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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The pods' firmware update of node onboarding, opened as the start-up resolver opens it. With an update
 * recommended for the seeded pods (all downloaded), the screen starts it in the cloud (a PUT of `firmware` with no
 * body, which the stand-in keeps as an empty record) and shows the update running.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateFirmwareTest {

    private val path = "{customerId}/locations/{locationId}/firmware"
    private var seeded: String? = null

    @After
    fun restore() {
        seeded?.let { call(ApiEndpoint.Put, it) }
    }

    @Test
    fun aRecommendedUpdateIsStartedAndShownRunning() {
        val activity = SignedInStart.signInToHome()
        seeded = call(ApiEndpoint.Get)
        call(ApiEndpoint.Put, """{"upgradeRecommended": true}""")
        activity.navHostFragment.navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.UPDATE_FIRMWARE) }
        )
        assertNotNull("the screen shows the update running over the stand-in's four pods", SignedInStart.waitFor {
            activity.shown(R.id.update_firmware_header)?.let { SignedInStart.texts(it) }
                ?.takeIf { it.containsAll(listOf("Updating Home Wi-Fi", "0 of 4 pods updated")) }
        })
        assertFalse("Next waits while the update runs", activity.shown(R.id.update_firmware_next_button)!!.isEnabled)
        assertNotNull("the update's start reached the stand-in", SignedInStart.waitFor {
            runCatching { call(ApiEndpoint.Get) }.getOrDefault("").takeIf { "upgradeRecommended" !in it }
        })
    }

    /** A call to the stand-in's firmware record; a body is sent as the JSON text it is. */
    private fun call(method: ApiEndpoint, body: String? = null): String = runBlocking {
        val client = ((RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent).networkClientProvider.get()
        val builder = NetworkRequest.Builder(method).setEndpoint(HttpEndpoints.RequestPartNamed(path))
        body?.let { builder.setBody(it) }
        client.httpResponse(client.createHttpClient(), builder.build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)).bodyAsText()
    }
}
