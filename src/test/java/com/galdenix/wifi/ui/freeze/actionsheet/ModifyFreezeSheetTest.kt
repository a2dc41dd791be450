package com.galdenix.wifi.ui.freeze.actionsheet

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import api.ApiEndpoint
import app.network.HttpEndpoints
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.component
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.source.network.model.NetworkRequest
import com.galdenix.wifi.ui.freeze.actionsheet.model.ModifyFreezeUiModel
import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel
import com.plumewifi.plume.R
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The modify-freeze sheet for a device. The robot vacuum's end-of-day unfreeze and re-applying are opened by the
 * sheet's action (the stand-in does not turn a suspended freeze into the one-time-access state whose card offers
 * re-applying); the second test reaches the sheet as a user does: the thermostat, frozen by the home's School night schedule in
 * the stand-in for the test, opens its details from the Devices tab, and their freeze card opens the sheet. A tap reports
 * "freeze_modified" to the opening screen only once the cloud took the change (a failed call reports an error under
 * another key instead).
 */
@RunWith(RobolectricTestRunner::class)
class ModifyFreezeSheetTest {

    private val vacuum = FreezeSubjectIdUiModel.Device("50:14:79:11:22:09")

    /** What a user taps: the nearest ancestor of the sheet's text that handles taps. */
    private fun tappable(view: View): View = if (view.hasOnClickListeners()) view else tappable(view.parent as View)

    /** Opens the sheet for [model] from home, taps its row [text] and answers what the sheet reported once it closed. */
    private fun MainActivity.modify(model: ModifyFreezeUiModel, text: String): String? {
        val navController = navHostFragment.navController
        val home = navController.currentBackStackEntry!!
        home.savedStateHandle.remove<String>("freeze_action")
        navController.navigate(R.id.deviceDetailsFragment_to_modifyFreezeActionSheet, bundleOf("modifyFreezeUiModel" to model))
        tappable(SignedInStart.waitFor { dialogRoot()?.let { SignedInStart.find(it, text) } }!!).performClick()
        return SignedInStart.waitFor {
            home.savedStateHandle.get<String>("freeze_action")?.takeIf { navController.currentBackStackEntry == home }
        }
    }

    @Test
    fun unfreezingADeviceUntilTheEndOfTheDayAndReapplyingItReachTheCloud() {
        val activity = SignedInStart.signInToHome()
        assertEquals(
            "freeze_modified",
            activity.modify(ModifyFreezeUiModel.EditActiveFreeze(vacuum, "bedtime", false), "Unfreeze until end of day")
        )
        // Re-applying ends the suspension again (and leaves the stand-in's device as it was for the other tests).
        assertEquals("freeze_modified", activity.modify(ModifyFreezeUiModel.ReApplyFreeze("Bedtime", vacuum, "bedtime"), "Reapply Bedtime"))
    }

    @Test
    fun aFrozenDevicesFreezeCardOpensTheSheetThatClearsItsSchedule() {
        val activity = SignedInStart.signInToHome()
        thermostat(ApiEndpoint.Put, "", """{"freeze": {"frozen": true, "freezeStateDevices": [{"name": "schoolNight"}]}}""")
        runBlocking { component().deviceSourceProvider.get().refresh() }
        val navController = activity.navHostFragment.navController
        navController.navigate(R.id.deviceListFragment)
        // The tab draws only the rows that fit: the list is scrolled on until the thermostat's row is drawn.
        tappable(SignedInStart.waitFor {
            SignedInStart.find(activity.window.decorView, "Thermostat")
                ?: null.also { activity.findViewById<RecyclerView>(R.id.devices_list_container)?.scrollBy(0, 200) }
        }!!).performClick()
        val details = SignedInStart.waitFor { navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.deviceDetailsFragment } }!!
        SignedInStart.waitFor {
            activity.findViewById<View>(R.id.device_details_freeze_card)?.findViewById<View>(R.id.freeze_action_button)?.takeIf { it.isEnabled }
        }!!.performClick()
        val sheet = SignedInStart.waitFor { activity.dialogRoot()?.takeIf { SignedInStart.find(it, "Clear internet freeze") != null } }!!
        // The card passes the device's outside-home protection (off here) as the end-of-day unfreeze's switch: only "Clear".
        assertEquals(null, SignedInStart.find(sheet, "Unfreeze until end of day"))
        tappable(SignedInStart.find(sheet, "Clear internet freeze")!!).performClick()
        assertEquals("freeze_modified", SignedInStart.waitFor {
            details.savedStateHandle.get<String>("freeze_action")?.takeIf { navController.currentBackStackEntry == details }
        })
        assertFalse("the cloud no longer holds the thermostat frozen", org.json.JSONObject(thermostat(ApiEndpoint.Get, "/freeze")).getBoolean("frozen"))
    }

    /** The thermostat's freeze the second test gave it taken off again, whatever the test reached. */
    @After
    fun unfreezeTheThermostat() {
        runCatching { thermostat(ApiEndpoint.Delete, "/freeze") }
    }

    /** A call on the thermostat's record (or its part [path]) in the cloud, through the app's own network client. */
    private fun thermostat(method: ApiEndpoint, path: String, json: String? = null) = runBlocking {
        val client = component().networkClientProvider.get()
        val request = NetworkRequest.Builder(method)
            .setEndpoint(HttpEndpoints.RequestPartNamed("{customerId}/locations/{locationId}/devices/b8:27:eb:11:22:05$path"))
            .apply { json?.let { setBody(it) } }
            .build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)
        client.httpResponse(client.createHttpClient(), request).bodyAsText()
    }
}
