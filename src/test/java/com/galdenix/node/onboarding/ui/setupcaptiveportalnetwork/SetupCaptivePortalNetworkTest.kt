package com.galdenix.node.onboarding.ui.setupcaptiveportalnetwork

import android.os.Bundle
import android.widget.NumberPicker
import androidx.appcompat.widget.SwitchCompat
import api.ApiEndpoint
import app.network.HttpEndpoints
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.component
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.source.network.model.NetworkRequest
import com.galdenix.wifi.data.wifinetwork.service.WifiNetworkService
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * The captive-portal guest network during setup, entered through the resolver's CAPTIVE_PORTAL (nothing sends it):
 * the seeded home has none, so the screen offers a name made from the location's name; the user names it, turns it
 * on, picks a usage limit in the picker and goes on; the cloud holds the guest network with that limit and the
 * gateway-online screen follows (its detection card animates for ever, so the test holds the frames first).
 */
@RunWith(RobolectricTestRunner::class)
class SetupCaptivePortalNetworkTest {

    @Test
    fun theGuestNetworkReachesTheCloud() {
        val activity = SignedInStart.signInToHome()
        val locationName = runBlocking { component().locationRepositoryProvider.get().currentLocation().name }
        activity.navHostFragment.navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.CAPTIVE_PORTAL) }
        )
        val offered = activity.getString(R.string.setup_captive_portal_network_default_name, locationName)
        val name = SignedInStart.waitFor {
            (activity.shown(R.id.setup_captive_portal_network_name_input) as? InputFieldView)?.takeIf { it.text == offered }
        }
        assertNotNull("the screen offers a name made from the location's name", name)
        name!!.text = NEW_NAME
        (activity.shown(R.id.setup_captive_portal_network_enable_switch) as SwitchCompat).isChecked = true
        activity.shown(R.id.setup_captive_portal_network_limit_input)!!.performClick()
        val screen = activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<SetupCaptivePortalNetworkFragment>().single()
        val picker = SignedInStart.waitFor { screen.childFragmentManager.fragments.filterIsInstance<LimitInternetUsagePickerDialog>().singleOrNull()?.view }
        picker!!.findViewById<NumberPicker>(R.id.limit_internet_input_picker).value = 50
        picker.findViewById<android.view.View>(R.id.limit_internet_positive_button).performClick()
        assertNotNull("the picked limit is shown", SignedInStart.waitFor {
            activity.shown(R.id.setup_captive_portal_network_limit_input)?.takeIf { (it as android.widget.TextView).text == "50 %" } })
        ShadowChoreographer.setPaused(true)
        activity.shown(R.id.setup_captive_portal_network_next_button)!!.performClick()
        assertNotNull("the cloud holds the guest network, on, with its name and limit",
            SignedInStart.waitFor {
                runBlocking { WifiNetworkService(component().networkClientProvider.get()).getGuestWifiNetworks() }
                    .firstOrNull { it.ssid == NEW_NAME && it.enable == true && it.bandwidthLimit?.download == 50.0 }
            })
        assertNotNull("the gateway-online screen follows", SignedInStart.waitFor { activity.shown(R.id.gateway_online_placement_tips) })
        assertEquals("from the captive-portal screen", R.id.setupCaptivePortalNetworkFragment,
            activity.navHostFragment.navController.previousBackStackEntry?.destination?.id)
    }

    /** The shared cloud stand-in keeps what was written: the seeded home has no guest network. */
    @After
    fun removeTheNetwork() {
        runCatching {
            val client = component().networkClientProvider.get()
            runBlocking { WifiNetworkService(client).getGuestWifiNetworks() }.forEach { network ->
                val request = NetworkRequest.Builder(ApiEndpoint.Delete)
                    .setEndpoint(HttpEndpoints.RequestPartNamed("{customerId}/locations/{locationId}/wifiNetwork/captivePortalNetworks/${network.networkId}"))
                    .build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)
                runBlocking { client.httpResponse(client.createHttpClient(), request) }
            }
        }
    }

    private companion object {
        const val NEW_NAME = "MorganGuest"
    }
}
