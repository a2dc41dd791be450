/*
 * Two tests open the cellular backup screen straight through onboarding's global action and check
 * where each of its two actions leads. Both rely on openTheOffer, which waits for the
 * CellularBackupFragment and then for its view model to reach the Close state before any click is
 * made. The location's network mode is written to the cloud by put, which uses the app's own
 * network client. The @After writes router mode back, so each test starts from the same backend
 * state.
 */
package com.galdenix.node.onboarding.ui.cellularbackup

import android.os.Bundle
import android.widget.Button
import api.ApiEndpoint
import app.di8.ResidentialComponent
import app.network.HttpEndpoints
import app.support.commands.CellularBackupAction
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.source.network.model.NetworkRequest
import com.plumewifi.plume.R
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The LTE backup offer of node onboarding, opened as the start-up resolver opens it. The cloud reports
 * that the customer owns the home's LTE service, so the offer stands closed and waits for the user: continuing
 * leaves onboarding for the home screen; turning the backup on, with the network in a mode that takes it and the
 * LTE link ready, moves on to the backup's activation.
 */
@RunWith(RobolectricTestRunner::class)
class CellularBackupOfferTest {

    /**
     * The {customerId} and {locationId} placeholders are filled from the client's default path
     * parameters when put builds the request.
     */
    private val modePath = "{customerId}/locations/{locationId}/networkMode"

    @After
    fun restore() {
        // Runs after every test, whatever mode that test set. runCatching keeps a failed reset
        // from hiding the test's outcome.
        runCatching { put(modePath, mapOf("networkMode" to "router")) }
    }

    @Test
    fun theOfferReadsTheCloudsLteOwnerAndContinueLeavesOnboarding() {
        val activity = SignedInStart.signInToHome()
        openTheOffer(activity)
        // Clicked without a wait, because openTheOffer returns only after the screen's view state
        // and its enable button were read.
        activity.shown(R.id.cellular_backup_cancel_action)!!.performClick()
        // Reads the nav controller's current destination, so the test passes as soon as
        // homeFragment is on top.
        assertNotNull("continuing leaves onboarding for the home screen", SignedInStart.waitFor {
            activity.navHostFragment.navController.currentDestination?.takeIf { it.id == R.id.homeFragment }
        })
    }

    @Test
    fun turningTheBackupOnMovesOnToItsActivation() {
        val activity = SignedInStart.signInToHome()
        // Written before openTheOffer, so the cloud already holds bridge mode when the screen is
        // created.
        put(modePath, mapOf("networkMode" to "bridge"))
        openTheOffer(activity)
        activity.shown(R.id.cellular_backup_enable_action)!!.performClick()
        assertNotNull("with the seeded link ready, turning the backup on opens its activation", SignedInStart.waitFor {
            activity.navHostFragment.navController.currentDestination?.takeIf { it.id == R.id.cellularActivationFragment }
        })
    }

    private fun openTheOffer(activity: MainActivity) {
        activity.navHostFragment.navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.ADD_CELLULAR_BACKUP) }
        )
        // Found among the nav host's child fragments instead of by view id, because the test needs
        // the fragment's viewModel. The takeIf waits until its view exists.
        val screen = SignedInStart.waitFor {
            activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<CellularBackupFragment>()
                .firstOrNull()?.takeIf { it.view != null }
        }
        assertNotNull("the cellular backup screen opens", screen)
        // Waits on the view model's state rather than on the UI. It holds once currentViewState()
        // reports CellularBackupAction.Close.
        assertNotNull("the customer's own LTE service closes the offer (the cloud's `supported` answer)",
            SignedInStart.waitFor { screen!!.viewModel.currentViewState().state.takeIf { it == CellularBackupAction.Close } })
        // The cast to Button gives access to isEnabled, and throws if that id belongs to another
        // widget type.
        val enable = activity.shown(R.id.cellular_backup_enable_action) as Button
        assertTrue("with no progress, turning the backup on stays offered", enable.isEnabled)
    }

    /**
     * runBlocking makes the PUT complete before the caller goes on, so screens opened afterwards
     * see the new value.
     */
    private fun put(path: String, body: Map<String, String>) = runBlocking {
        val client = ((RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent).networkClientProvider.get()
        // build fills in the host, the path parameters and the headers from the client's defaults.
        val request = NetworkRequest.Builder(ApiEndpoint.Put)
            .setEndpoint(HttpEndpoints.RequestPartNamed(path))
            .setBody(body)
            .build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)
        // The body text is put's return value. Every caller here ignores it.
        client.httpResponse(client.createHttpClient(), request).bodyAsText()
    }
}
