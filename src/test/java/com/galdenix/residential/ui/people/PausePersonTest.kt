package com.galdenix.residential.ui.people

import android.view.View
import android.view.ViewGroup
import api.ApiEndpoint
import app.network.HttpEndpoints
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.component
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.source.network.model.NetworkRequest
import com.plumewifi.plume.R
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Pausing and resuming a person from the People tab: the timeout sheet freezes Sam indefinitely and his row offers
 * to resume; clearing it turns the row back (and leaves the stand-in as seeded for the other tests). A household that
 * the cloud holds frozen by a template (written in the stand-in for the test) shows its row paused as well.
 */
@RunWith(RobolectricTestRunner::class)
class PausePersonTest {

    /** The person's row: the nearest ancestor of the name that holds the pause buttons. */
    private fun rowOf(name: View): View =
        if (name.findViewById<View>(R.id.timeout_button_inactive) != null) name else rowOf(name.parent as View)

    /** What a user taps: the nearest ancestor of the sheet's text that handles taps. */
    private fun tappable(view: View): View = if (view.hasOnClickListeners()) view else tappable(view.parent as View)

    private fun MainActivity.tapSheetRow(text: String) =
        tappable(SignedInStart.waitFor { dialogRoot()?.let { SignedInStart.find(it, text) } }!!).performClick()

    private fun MainActivity.samsButton(id: Int): View? = SignedInStart.find(window.decorView, "Sam")
        ?.let { rowOf(it).findViewById<View>(id) }?.takeIf { it.isShown }

    /** The household's row (devices without an owner): listed first. */
    private fun MainActivity.householdButton(id: Int): View? =
        (findViewById<ViewGroup>(R.id.people_list_view)?.getChildAt(0))?.findViewById<View>(id)?.takeIf { it.isShown }

    @Test
    fun freezingTheHouseholdIndefinitelyPausesItsRowAndClearingResumesIt() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.peopleFragment)
        SignedInStart.waitFor { activity.householdButton(R.id.timeout_button_inactive) }!!.performClick()
        activity.tapSheetRow("Freeze indefinitely")
        assertNotNull("the household row offers to resume", SignedInStart.waitFor { activity.householdButton(R.id.timeout_button_active) })
        activity.householdButton(R.id.timeout_button_active)!!.performClick()
        activity.tapSheetRow("Clear")
        assertNotNull("the household row offers to pause again", SignedInStart.waitFor { activity.householdButton(R.id.timeout_button_inactive) })
    }

    @Test
    fun theHouseholdFrozenByATemplateShowsItsRowPaused() {
        val activity = SignedInStart.signInToHome()
        householdFreeze("""{"frozen": true, "template": {"enabled": true, "id": "schoolNight"}}""")
        runBlocking { component().unassignedDevicesGroupSourceProvider.get().refresh() }
        activity.navHostFragment.navController.navigate(R.id.peopleFragment)
        assertNotNull("the household row offers to resume", SignedInStart.waitFor { activity.householdButton(R.id.timeout_button_active) })
    }

    /** The household's template freeze the test gave it taken off again, whatever the test reached. */
    @After
    fun unfreezeTheHousehold() {
        runCatching { householdFreeze("""{"frozen": false, "template": {"enabled": false, "id": null}}""") }
    }

    /** Writes [json] over the household's freeze in the cloud, through the app's own network client. */
    private fun householdFreeze(json: String) = runBlocking {
        val client = component().networkClientProvider.get()
        val request = NetworkRequest.Builder(ApiEndpoint.Put)
            .setEndpoint(HttpEndpoints.RequestPartNamed("{customerId}/locations/{locationId}/groupOfUnassignedDevices/freezePolicy"))
            .setBody(json)
            .build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)
        client.httpResponse(client.createHttpClient(), request).bodyAsText()
    }

    @Test
    fun freezingAPersonIndefinitelyPausesTheirRowAndClearingResumesIt() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.peopleFragment)
        SignedInStart.waitFor { activity.samsButton(R.id.timeout_button_inactive) }!!.performClick()
        activity.tapSheetRow("Freeze indefinitely")
        // The stand-in stored the freeze and the people list was read again.
        assertNotNull("Sam's row offers to resume", SignedInStart.waitFor { activity.samsButton(R.id.timeout_button_active) })
        activity.samsButton(R.id.timeout_button_active)!!.performClick()
        activity.tapSheetRow("Clear")
        assertNotNull("Sam's row offers to pause again", SignedInStart.waitFor { activity.samsButton(R.id.timeout_button_inactive) })
    }
}
