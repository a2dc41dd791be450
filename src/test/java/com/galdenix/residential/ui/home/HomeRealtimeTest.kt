package com.galdenix.residential.ui.home

import api.ApiEndpoint
import app.di8.ResidentialComponent
import app.network.HttpEndpoints
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.source.network.model.NetworkRequest
import com.galdenix.source.realtimechannel.pubnub.PubNubRealTimeChannelClient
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
 * The home follows the cloud live: the session subscribes the ISP information to the location's `.dashboard`
 * realtime channel; when the cloud's dashboard changes, the stand-in publishes on it and the home's internet card shows
 * the new provider without a refresh. With LTE backup on (`lte_enabled`, as the seed gives), the card's tabs name the
 * provider read when the card is made; its ISP page is the one that follows the channel.
 */
@RunWith(RobolectricTestRunner::class)
class HomeRealtimeTest {

    private val providerPath = "{customerId}/locations/{locationId}/appFacade/dashboard/dashboard"
    private val component get() = (RuntimeEnvironment.getApplication() as PlumeApplication)
        .componentManager.generatedComponent() as ResidentialComponent

    @After
    fun restore() {
        runCatching { put(mapOf("internetServiceProvider" to "Metro Fiber")) }
    }

    @Test
    fun aChangeOfTheCloudsDashboardReachesTheHomeThroughTheRealtimeChannel() {
        val activity = SignedInStart.signInToHome()
        assertNotNull("the home shows the seeded provider", SignedInStart.waitFor {
            SignedInStart.texts(activity.window.decorView).takeIf { "Metro Fiber" in it }
        })
        val locationId = runBlocking { component.locationRepositoryProvider.get().currentLocationId() }
        val client = component.realTimeChannelClientProvider.get() as PubNubRealTimeChannelClient
        assertNotNull("the session subscribes to the location's dashboard channel",
            SignedInStart.waitFor { true.takeIf { client.isSubscribed("$locationId.dashboard") } })
        // The channel delivers what is published after its first long-poll is open.
        Thread.sleep(2_000)
        put(mapOf("internetServiceProvider" to "City Cable"))
        assertNotNull("the home's internet card shows the cloud's new provider, pushed on the channel", SignedInStart.waitFor {
            activity.shown(R.id.network_usage_cards_viewpager)?.let(SignedInStart::texts)
                ?.takeIf { "City Cable" in it && "Metro Fiber" !in it }
        })
    }

    private fun put(body: Map<String, String>) = runBlocking {
        val client = component.networkClientProvider.get()
        val request = NetworkRequest.Builder(ApiEndpoint.Put)
            .setEndpoint(HttpEndpoints.RequestPartNamed(providerPath))
            .setBody(body)
            .build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)
        client.httpResponse(client.createHttpClient(), request).bodyAsText()
    }
}
