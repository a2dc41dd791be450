/*
 * Puts the location in bridge mode and the LTE link in "No Sim", opens the backup offer as an
 * onboarding destination and turns it on. The test then checks the three insert-SIM pages, reports
 * the link ready again and taps Ready to reach the activation. Every cloud write goes through
 * call, which builds a NetworkRequest with the app's own network client. That client's host,
 * default path parameters and headers fill placeholders such as {customerId} and {locationId}. The
 * @After puts the link state and the network mode back and deletes the onboarding checkpoint.
 */
package com.galdenix.node.onboarding.ui.nortator

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The insert-SIM pages of the LTE backup, reached as the user reaches them: the backup offer (opened as
 * the start-up resolver opens it) turned on while the cloud's LTE link reports no SIM card. The pages show the
 * three steps; once the link is up again (the card inserted), Ready finds the card and moves on to the activation.
 */
@RunWith(RobolectricTestRunner::class)
class InsertSimCardTest {

    /**
     * Each reset runs in its own runCatching: one that throws neither skips the ones after it nor
     * replaces the test's own failure.
     */
    @After
    fun restore() {
        runCatching { linkState("LTE Link Ready") }
        runCatching { call(ApiEndpoint.Put, HttpEndpoints.RequestPartNamed("{customerId}/locations/{locationId}/networkMode"), mapOf("networkMode" to "router")) }
        runCatching { call(ApiEndpoint.Delete, HttpEndpoints.RequestPartNamed("{customerId}/locations/{locationId}/onboardingCheckpoint")) }
    }

    @Test
    fun theStepsShowAndAFoundSimCardMovesOnToActivation() {
        val activity = SignedInStart.signInToHome()
        // Written before the offer opens; restore writes "router" back afterwards.
        call(ApiEndpoint.Put, HttpEndpoints.RequestPartNamed("{customerId}/locations/{locationId}/networkMode"), mapOf("networkMode" to "bridge"))
        // The link must read "No Sim" before the enable action is tapped, since the pages only
        // follow when the gateway reports no SIM card.
        linkState("No Sim")
        activity.navHostFragment.navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.ADD_CELLULAR_BACKUP) }
        )
        // Waits until the enable action is shown and enabled before tapping it; the !! fails the
        // test if the wait ends with null.
        SignedInStart.waitFor { activity.shown(R.id.cellular_backup_enable_action)?.takeIf { it.isEnabled } }!!.performClick()

        val pager = SignedInStart.waitFor { activity.shown(R.id.insert_sim_view_pager) as? ViewPager2 }
        assertNotNull("with no SIM card in the gateway, turning the backup on opens the insert-SIM pages", pager)
        // Exactly three pages, one per step; a different count fails here, before any text is
        // read.
        assertEquals("the pages hold the three steps", 3, pager!!.adapter!!.itemCount)
        assertNotNull("the first page is opening the SIM slot", SignedInStart.waitFor {
            // texts gathers the text shown inside the pager; the wait returns null until "Open the
            // SIM slot" is among it, so the first page has time to bind.
            SignedInStart.texts(pager).takeIf { "Open the SIM slot" in it }
        })

        // Reported ready before Ready is tapped, so the check that runs on the tap finds the card.
        linkState("LTE Link Ready")
        activity.shown(R.id.insert_sim_ready_action)!!.performClick()
        assertNotNull("the found SIM card moves on to the activation", SignedInStart.waitFor {
            activity.navHostFragment.navController.currentDestination?.takeIf { it.id == R.id.cellularActivationFragment }
        })
    }

    /**
     * Writes the link state into currentState with the connection marked neither active nor
     * forced; the body is sent as a string, not a map.
     */
    private fun linkState(state: String) = call(ApiEndpoint.Put, HttpEndpoints.LteLocationRoute("currentState"),
        // As JSON text: the client's serializer takes no nested maps of mixed values.
        """{"lteState": {"linkState": "$state", "connectionState": {"active": false, "forced": false}}}""")

    /**
     * Reads the network client from the application's generated component on every call, then
     * blocks on the response and returns its body as text; the callers here ignore it.
     */
    private fun call(endpoint: ApiEndpoint, path: HttpEndpoints, body: Any? = null) = runBlocking {
        val client = ((RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent).networkClientProvider.get()
        val builder = NetworkRequest.Builder(endpoint).setEndpoint(path)
        // A body is set only when one is given, so the Delete in restore goes out without one.
        body?.let { builder.setBody(it) }
        val request = builder.build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)
        client.httpResponse(client.createHttpClient(), request).bodyAsText()
    }
}
