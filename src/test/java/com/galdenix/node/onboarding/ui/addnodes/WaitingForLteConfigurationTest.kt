package com.galdenix.node.onboarding.ui.addnodes

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.location.LocationManager
import android.view.View
import api.ApiEndpoint
import app.onboarding.navargs.WaitingForLteConfigurationDialogArgs
import app.network.HttpEndpoints
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.component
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
 * The wait for a cellular pod's LTE configuration, reached as users reach it: with the location's LTE node
 * features on (remote configuration `lte_network_enabled`, `lte_cloud_enabled`), the pods sheet's "Set up new pods"
 * opens the add-pods screen for a cellular pod, whose Next shows the wait (30 s on the clock). The cloud's gateway is
 * made an LTE pod for this test (its model PP523Z, put back after), so the wait goes on to the cellular backup offer
 * (IdleStepA) rather than to the optional move of the LTE pod to the gateway (OptionalLteGatewayTransitionTest).
 */
@RunWith(RobolectricTestRunner::class)
class WaitingForLteConfigurationTest {

    @After
    fun restore() {
        runCatching { putGatewayModel("Gateway 6E") }
    }

    @Test
    fun theWaitForTheLteConfigurationGoesOnToTheCellularBackupOffer() {
        val activity = SignedInStart.signInToHome()
        putGatewayModel("PP523Z")
        // The cloud tells the app of a pod's change by its topology alert, which refreshes the pods; the stand-in sends
        // none for this write, so the test refreshes them as that alert does.
        runBlocking { component().nodeSourceProvider.get().refresh() }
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
            waitClock(100) { activity.dialogRoot()?.let { SignedInStart.find(it, activity.getString(R.string.lte_capability_check_dialog_subtitle)) } })
        assertEquals(R.id.waitingForLteConfigurationDialog, navController.currentDestination?.id)

        assertNotNull("the wait over, with the gateway the LTE pod, the cellular backup offer follows",
            waitClock(1000) { activity.shown(R.id.cellular_backup_enable_action) })
        assertEquals(R.id.cellularBackupFragment, navController.currentDestination?.id)
        assertEquals("from the add-pods screen", R.id.addNodesFragment, navController.previousBackStackEntry?.destination?.id)
    }

    @Test
    fun theWaitKeepsTheAddNodeContextInTheArgumentsARecreatedDialogReads() {
        val activity = SignedInStart.signInToHome()
        putGatewayModel("PP523Z")
        runBlocking { component().nodeSourceProvider.get().refresh() }
        shadowOf(activity.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        ShadowChoreographer.setPaused(true)
        activity.navHostFragment.navController.navigate(R.id.globalAction_to_buyAonOrSetupNewPodsActionSheet)
        val setUp = waitClock(100) { activity.dialogRoot()?.let { SignedInStart.find(it, "Set up new pods") } }
        generateSequence(setUp) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        waitClock(100) { activity.shown(R.id.add_nodes_next_button) }!!.performClick()
        val subtitle = activity.getString(R.string.lte_capability_check_dialog_subtitle)
        assertNotNull("Next waits for the pod's LTE configuration",
            waitClock(100) { activity.dialogRoot()?.let { SignedInStart.find(it, subtitle) } })
        val wait = activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<WaitingForLteConfigurationDialog>().single()
        // a configuration change, such as turning the phone, rebuilds the dialog from the arguments it holds now
        assertNotNull("the shown dialog's arguments still give its nav args",
            WaitingForLteConfigurationDialogArgs.fromBundle(wait.requireArguments()).addNodeContext)
    }

    /** Sets the model of the location's gateway in the cloud stand-in (PUT keeps the node's other fields). */
    private fun putGatewayModel(model: String) = runBlocking {
        val client = component().networkClientProvider.get()
        val request = NetworkRequest.Builder(ApiEndpoint.Put)
            .setEndpoint(HttpEndpoints.RequestPartNamed("{customerId}/locations/{locationId}/nodes/GW2304A1B2C3"))
            .setBody(mapOf("model" to model))
            .build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)
        client.httpResponse(client.createHttpClient(), request).bodyAsText()
    }
}
