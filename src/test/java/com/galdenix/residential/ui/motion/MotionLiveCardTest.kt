package com.galdenix.residential.ui.motion

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import api.ApiEndpoint
import app.di8.ResidentialComponent
import app.motion.ModifyLiveMotionSecurityStateRequestApiModel
import app.motion6.MotionDetectionEnabledState
import app.network.HttpEndpoints
import com.galdenix.motion.data.remote.MotionService
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.home.HomeFragment
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.source.network.model.NetworkRequest
import com.galdenix.source.realtimechannel.pubnub.PubNubRealTimeChannelClient
import com.plumewifi.plume.R
import homecards.SenseEvent
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The motion screen's live motion card: with motion sensing on in the cloud (meldaRo), the card enables
 * live motion streaming (valneTor) and shows its live state, no motion; a motion sensed by a pod, published on the
 * location's `.liveMotion` channel (the stand-in publishes its `meldaRo/liveMotion` record when the test changes it),
 * shows as motion detected; the card's switch turns motion sensing off in the cloud. The test puts the record, sensing
 * and streaming back.
 */
@RunWith(RobolectricTestRunner::class)
class MotionLiveCardTest {

    private var restore = false

    private val component get() = (RuntimeEnvironment.getApplication() as PlumeApplication)
        .componentManager.generatedComponent() as ResidentialComponent

    private fun service() = MotionService(component.networkClientProvider.get())

    @After
    fun restore() {
        if (restore) runBlocking {
            putLiveMotion(mapOf("type" to "nomotion", "fenteLinId" to ""))
            putLiveMotion(mapOf("location" to 0, "motionIntensity" to 0))
            service().modifyMotionDetectionState(MotionDetectionEnabledState(true))
            service().modifyLiveMotionSecurityState(ModifyLiveMotionSecurityStateRequestApiModel(false))
        }
    }

    @Test
    fun showsLiveMotionAndTurnsSensingOff() {
        // The stand-in's request log (beside the hosts file the run resolves the cloud hosts by) names each call.
        val cloudLog = java.io.File(System.getProperty("jdk.net.hosts.file")).resolveSibling("cloud.log")
        val logStart = cloudLog.length().toInt()
        val activity = SignedInStart.signInToHome()
        val home = activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        home.onProcessed(SenseEvent)

        val title = SignedInStart.waitFor {
            activity.findViewById<TextView>(R.id.live_motion_card_title)?.takeIf { it.text.toString() == "No motion" }
        }
        assertNotNull("the live card shows sensing on with no motion", title)
        restore = true
        assertNotNull("the card enabled live motion streaming in the cloud", SignedInStart.waitFor {
            cloudLog.readBytes().let { String(it, logStart, it.size - logStart) }.lines()
                .firstOrNull { "\"PUT /api/Customers/" in it && "/valneTor " in it }
        })
        val switch = activity.findViewById<SwitchCompat>(R.id.live_motion_card_switch_button)
        assertNotNull("the switch shows sensing on", switch.takeIf { it.isChecked })

        val locationId = runBlocking { component.locationRepositoryProvider.get().currentLocationId() }
        val client = component.realTimeChannelClientProvider.get() as PubNubRealTimeChannelClient
        assertNotNull("the card listens on the location's live motion channel",
            SignedInStart.waitFor { true.takeIf { client.isSubscribed("$locationId.liveMotion") } })
        // The channel delivers what is published after its first long-poll is open.
        Thread.sleep(2_000)
        runBlocking {
            putLiveMotion(mapOf("location" to 1.0, "motionIntensity" to 0.8))
            putLiveMotion(mapOf("type" to "motion", "fenteLinId" to "GW2304A1B2C3"))
        }
        // The card's view model polls the live sources every second on the main looper's clock: the wait moves it on.
        assertNotNull("the pod's motion shows as motion detected", SignedInStart.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            title!!.takeIf { it.text.toString() == "Motion detected" }
        })

        switch.performClick()
        assertNotNull("the cloud holds motion sensing off", SignedInStart.waitFor {
            runBlocking { service().motionDetectionState() }.takeIf { !it.isEnabled }
        })
        assertNotNull("the card shows sensing off", SignedInStart.waitFor {
            title!!.takeIf { it.text.toString() == "Motion sensing is off" && !switch.isChecked }
        })
    }

    /** Changes the stand-in's live motion record (a map of one value type, which the client's JSON encodes). */
    private suspend fun putLiveMotion(body: Map<String, *>) {
        val client = component.networkClientProvider.get()
        val request = NetworkRequest.Builder(ApiEndpoint.Put)
            .setEndpoint(HttpEndpoints.RequestPartNamed("{customerId}/locations/{locationId}/meldaRo/liveMotion"))
            .setBody(body)
            .build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)
        client.httpResponse(client.createHttpClient(), request).bodyAsText()
    }
}
