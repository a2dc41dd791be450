/*
 * Two tests reach the serial-number screen by two routes. One is onboarding's set-up provider and
 * enter-serial path; the other is the setup options sheet of Settings' Add pods. Both hand over to
 * claim, which first enters a serial out of form and waits for the view model to flag it, then
 * enters the real serial and taps Next. Success is checked on screen by the default network's
 * setup appearing. It is also checked in the cloud through the node service, by a node whose id
 * and serial number both equal the serial. The @After deletes both serials after every test.
 */
package com.galdenix.node.onboarding.ui.pelleno.serialnumber

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import app.zendelin.SerialNumberClaimViewState
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.node.onboarding.ui.welrivan.widget.GatewayPathSelectionView
import com.galdenix.node.onboarding.ui.welrivan.widget.GatewayPathSelectionView.PathSelectionState.SelectedState
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.component
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.openSettingsTab
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Claiming a pod by its serial number, opened as users open it: the modem choice's enter-serial path, and
 * the add-pods screen's other set-up options.
 */
@RunWith(RobolectricTestRunner::class)
class SerialNumberClaimTest {

    /**
     * The modem path's Next leads to the setup options, where the enter-serial path must be
     * selected before that screen's Next is tapped.
     */
    @Test
    fun aPodClaimedBySerialNumberIsKeptByTheCloudAndSetupGoesOn() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.NODE_SETUP_PROVIDER) }
        )
        // Tapping the modem selection view picks that path for the provider screen's Next below.
        SignedInStart.waitFor { activity.shown(R.id.select_node_set_up_provider_modem_selection_view) }!!.performClick()
        activity.shown(R.id.select_node_set_up_provider_next_button)!!.performClick()
        val serialPath = SignedInStart.waitFor {
            activity.shown(R.id.select_node_setup_options_enter_serial_selection_view)
        } as GatewayPathSelectionView
        serialPath.performClick()
        // Waits until the path view's state is SelectedState, so the Next tap after it acts on the
        // enter-serial choice.
        SignedInStart.waitFor { serialPath.takeIf { it.pathSelectionState is SelectedState } }
        activity.shown(R.id.select_node_setup_options_next_button)!!.performClick()

        // claim returns once Next is tapped with the valid serial; the screen change is awaited
        // here.
        claim(activity, SERIAL)
        assertNotNull("once claimed, onboarding goes on to the default network's setup",
            SignedInStart.waitFor { activity.shown(R.id.setup_default_network_next_button) })
        // Read back through the node service, so the check rests on the cloud's node list and not
        // on the screen.
        assertTrue("the cloud keeps the claimed pod", claimed(SERIAL))
    }

    /**
     * From Settings' Add pods, the other set-up options' "Enter serial number" opens the same screen; the sheet passes
     * isAddNodesFlow false outside onboarding, so once claimed the default network's setup follows.
     */
    @Test
    fun enterSerialNumberFromAddPodsClaimsThePod() {
        val activity = SignedInStart.signInToHome()
        // Location services on, fine location granted and Bluetooth on are all set before Settings
        // opens, so the add-pods screen starts with them in place.
        shadowOf(activity.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        activity.openSettingsTab()
        SignedInStart.waitFor { activity.shown(R.id.support_settings_add_pods_label) }!!.performClick()
        SignedInStart.waitClock(100) { activity.shown(R.id.add_nodes_setup_options_button) }!!.performClick()
        val row = SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, "Enter serial number") } }!!
        // Taps the nearest view, starting with the text view itself and walking up its parents,
        // that has a click listener.
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertNotNull("Enter serial number opens the serial number screen",
            SignedInStart.waitFor { activity.shown(R.id.serial_number_claim_input_field) })

        claim(activity, OTHER_SERIAL)
        assertNotNull("once claimed, the default network's setup follows",
            SignedInStart.waitFor { activity.shown(R.id.setup_default_network_next_button) })
        assertTrue("the cloud keeps the claimed pod", claimed(OTHER_SERIAL))
    }

    /** On the serial number screen: a serial out of form shows the field's error, then [serial] is claimed. */
    private fun claim(activity: MainActivity, serial: String) {
        // The field is cast to InputFieldView so its text can be set directly, without typing.
        val input = SignedInStart.waitFor { activity.shown(R.id.serial_number_claim_input_field) } as InputFieldView
        // The nav host's primary navigation fragment is the screen on show; casting it gives the
        // test its view model to read the state from.
        val screen = activity.navHostFragment.childFragmentManager.primaryNavigationFragment as SerialNumberClaimFragment
        // "pd-1" is out of form, so Next should raise the field's error rather than claim
        // anything.
        input.text = "pd-1"
        activity.shown(R.id.serial_number_claim_next_button)!!.performClick()
        // takeIf turns a false flag into null, so the wait keeps polling until the view state
        // shows the error.
        assertNotNull("a serial number out of form is refused at the field", SignedInStart.waitFor {
            (screen.viewModel.currentViewState() as SerialNumberClaimViewState).showSerialNumberError.takeIf { it }
        })

        // Setting the valid serial is expected to enable Next again; the wait below taps it only
        // once it is enabled.
        input.text = serial
        SignedInStart.waitFor { activity.shown(R.id.serial_number_claim_next_button)?.takeIf { it.isEnabled } }!!.performClick()
    }

    /**
     * Both the id and the serial number must equal the serial; a node matching only one of them
     * does not count.
     */
    private fun claimed(serial: String) = runBlocking { component().nodeServiceProvider.get().nodes() }
        .any { it.id == serial && it.serialNumber == serial }

    /** The shared cloud stand-in keeps the pods: remove the ones these tests claim. */
    @After
    fun removeTheClaimedPods() {
        // Both serials are deleted whichever test ran; each delete has its own runCatching, so a
        // serial that was not claimed does not stop the other delete.
        listOf(SERIAL, OTHER_SERIAL).forEach { serial -> runCatching { runBlocking { component().nodeServiceProvider.get().delete(serial) } } }
    }

    private companion object {
        /**
         * Each test claims its own serial, kept as a constant so that the test, the claim check
         * and the cleanup all use the same value.
         */
        const val SERIAL = "PD2312B3C4D5"
        const val OTHER_SERIAL = "PD2312F6A7B8"
    }
}
