package com.galdenix.node.onboarding.ui.optionalgatewaytransition

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import api.ApiEndpoint
import app.di8.ResidentialComponent
import app.network.HttpEndpoints
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.main.SignedInStart.waitClock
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * A cellular pod added to the home, as users add one: with the location's LTE node features on (the remote
 * configuration's `lte_network_enabled` and `lte_cloud_enabled`, on as its seed gives), the pods sheet's "Set up new
 * pods" opens the add-pods screen for a cellular pod. Its Next waits for the pod's LTE configuration (the wait dialog,
 * 30 s on the clock); then, the cloud's gateway not being the LTE pod (GET nodes), the optional move of the LTE pod to
 * the gateway shows that it waits for the LTE pod, and its Skip goes on to the step the location calls for: the
 * location takes LTE (its capabilities), so the membership start.
 */
@RunWith(RobolectricTestRunner::class)
class OptionalLteGatewayTransitionTest {

    @After
    fun restore() {
    }

    @Test
    fun aCellularPodWaitsForItsLteConfigurationThenOffersTheGatewayMove() {
        val activity = SignedInStart.signInToHome()
        shadowOf(activity.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val navController = activity.navHostFragment.navController
        ShadowChoreographer.setPaused(true)
        navController.navigate(R.id.globalAction_to_buyAonOrSetupNewPodsActionSheet)

        val setUp = waitClock(100) { activity.dialogRoot()?.let { SignedInStart.find(it, "Set up new pods") } }
        generateSequence(setUp) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val next = waitClock(100) { activity.shown(R.id.add_nodes_next_button) }
        assertEquals("the add-pods screen for a cellular pod", R.id.addNodesFragment, navController.currentDestination?.id)

        next!!.performClick()
        assertNotNull("Next waits for the pod's LTE configuration",
            waitClock(100) { activity.dialogRoot()?.let { SignedInStart.find(it, activity.getString(R.string.lte_capability_check_dialog_title)) } })
        assertEquals(R.id.waitingForLteConfigurationDialog, navController.currentDestination?.id)

        val status = waitClock(1000) {
            (activity.shown(R.id.optional_lte_gateway_pod_status_label) as? TextView)?.text?.toString()?.ifEmpty { null }
        }
        assertEquals("the wait over, the cloud's gateway is no LTE pod", "Gateway 6E", cloudGatewayModel())
        assertEquals("so the move of the LTE pod to the gateway waits for it",
            activity.getString(R.string.optional_lte_gateway_pod_status_waiting), status)
        assertEquals(R.id.addNodesFragment, navController.previousBackStackEntry?.destination?.id)

        val skip = activity.shown(R.id.optional_lte_gateway_action_view) as TextView
        assertEquals(activity.getString(R.string.optional_lte_gateway_action_skip), skip.text.toString())
        skip.performClick()
        assertNotNull("the location takes LTE: the membership start follows",
            waitClock(100) { activity.shown(R.id.start_membership_next_button) })
        assertEquals(R.id.optionalLteGatewayTransitionFragment, navController.previousBackStackEntry?.destination?.id)
    }

    /** The model of the location's gateway in the cloud stand-in, read as the app reads the pods (GET nodes). */
    private fun cloudGatewayModel(): String? {
        val client = ((RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent).networkClientProvider.get()
        val request = NetworkRequest.Builder(ApiEndpoint.Get)
            .setEndpoint(HttpEndpoints.RequestPartNamed("{customerId}/locations/{locationId}/nodes"))
            .build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)
        val nodes = org.json.JSONObject(runBlocking { client.httpResponse(client.createHttpClient(), request).bodyAsText() })
            .getJSONArray("nodes")
        return (0 until nodes.length()).map { nodes.getJSONObject(it) }
            .firstOrNull { it.optBoolean("residentialGateway") }?.optString("model")
    }
}
