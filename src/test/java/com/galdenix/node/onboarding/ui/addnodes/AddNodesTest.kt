package com.galdenix.node.onboarding.ui.addnodes

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import api.ApiEndpoint
import app.di8.ResidentialComponent
import app.network.HttpEndpoints
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.source.network.model.NetworkRequest
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.openSettingsTab
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Adding the other pods during setup, reached as the app reaches it: the gateway-online screen, with the
 * phone's location services on, goes on to the add-pods screen once the seeded gateway is online. With the location
 * permission and Bluetooth on, the screen lists the location's pods that the cloud has online (GET nodes) and one
 * more still looked for (the cloud authorizes five, GET authorizations); Next goes on by the step after adding pods
 * during onboarding, the membership start. The gateway-online screen's detection card waves for ever, so the test
 * holds the frames and moves the clock on itself. Opened from Settings' Add pods, Next goes back to home.
 */
@RunWith(RobolectricTestRunner::class)
class AddNodesTest {

    @Test
    fun theLocationsPodsAreListedAndNextGoesOnToTheMembershipStart() {
        val activity = SignedInStart.signInToHome()
        shadowOf(activity.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val navController = activity.navHostFragment.navController
        ShadowChoreographer.setPaused(true)
        navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.GATEWAY_ONLINE) }
        )

        val online = onlinePods()
        val list = waitFrames {
            (activity.shown(R.id.add_nodes_recycler_view) as? RecyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        assertNotNull("the gateway is online: the add-pods screen follows", list)
        assertTrue("through the gateway-online screen",
            navController.previousBackStackEntry?.destination?.id == R.id.gatewayOnlineFragment)
        assertNotNull("the gateway's row",
            waitFrames { SignedInStart.find(list!!, activity.getString(R.string.add_nodes_found_residential_gateway_description)) })
        assertEquals("a row for each pod the cloud has online, and one still looked for", online + 1, list!!.adapter!!.itemCount)
        assertNotNull("the last row looks for the pod the location may still add",
            SignedInStart.find(list, activity.getString(R.string.add_nodes_looking_node_description)))
        assertEquals(activity.getString(R.string.add_nodes_looking_progress_description),
            (activity.shown(R.id.add_nodes_progress_description) as TextView).text.toString())

        activity.shown(R.id.add_nodes_next_button)!!.performClick()
        assertNotNull("Next during onboarding: the membership start follows",
            waitFrames { activity.shown(R.id.start_membership_next_button) })
        assertTrue("from the add-pods screen",
            navController.previousBackStackEntry?.destination?.id == R.id.addNodesFragment)
    }

    @Test
    fun nextAfterAddingPodsFromSettingsGoesBackHome() {
        val activity = SignedInStart.signInToHome()
        shadowOf(activity.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        activity.openSettingsTab()
        SignedInStart.waitFor { activity.shown(R.id.support_settings_add_pods_label) }!!.performClick()
        val list = waitFrames {
            (activity.shown(R.id.add_nodes_recycler_view) as? RecyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        assertNotNull("Settings' Add pods lists the location's pods", list?.let { waitFrames {
            SignedInStart.find(it, activity.getString(R.string.add_nodes_found_residential_gateway_description)) } })

        activity.shown(R.id.add_nodes_next_button)!!.performClick()
        assertNotNull("Next goes back to home", waitFrames {
            activity.shown(R.id.home_fragment_section_container)
                ?.takeIf { activity.navHostFragment.navController.currentDestination?.id == R.id.homeFragment }
        })
        assertTrue("with no error message", (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs()
            .filter { it.isShowing }.map { it.window!!.decorView }).none { SignedInStart.find(it, ERROR) != null })
    }

    /** The pods the cloud stand-in reports online for the location, read as the app reads them (GET nodes). */
    private fun onlinePods(): Int = org.json.JSONObject(cloudNodes()).getJSONArray("nodes").let { nodes ->
        (0 until nodes.length()).count { nodes.getJSONObject(it).optString("connectionState") == "connected" }
    }

    private fun cloudNodes(): String {
        val client = ((RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent).networkClientProvider.get()
        val request = NetworkRequest.Builder(ApiEndpoint.Get)
            .setEndpoint(HttpEndpoints.RequestPartNamed("{customerId}/locations/{locationId}/nodes"))
            .build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)
        return runBlocking { client.httpResponse(client.createHttpClient(), request).bodyAsText() }
    }

    private fun <T> waitFrames(what: () -> T?): T? =
        SignedInStart.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); what() }

    private companion object {
        const val ERROR = "Something went wrong"
    }
}
