/*
 * Each test reaches the fixed IP screen the same way: onboarding is opened at the set-up provider
 * screen, and the configuration screen is pushed once that screen shows. The helpers drive the
 * shared IPv4 input screen: type fills its four octet fields, save clicks its Save once enabled,
 * and enter does both for one row and waits for the row to show the value. Before the final Save,
 * a PodRadio is set advertising and the cloud log's length is noted, so only the requests made by
 * this save are searched afterwards.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.galdenix.common.ui.settings.widget.SettingsItemView
import com.galdenix.node.onboarding.ui.advancedconfiguration.common.AdvancedConfigurationIpv4InputFragment
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.node.onboarding.ui.seldafen.PodRadio
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.component
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The fixed IP WAN type of the advanced set-up, opened from its configuration screen: each address is typed
 * on the IPv4 input screen, which refuses an address out of range with its own message; saved, the addresses are
 * written to the claimed pod over Bluetooth (the advanced set-up's data layer, the pod played by PodRadio).
 */
@RunWith(RobolectricTestRunner::class)
class AdvancedConfigurationTest {

    @Test
    fun fixedIpAddressesAreCheckedAndShownOnTheFixedIpScreen() {
        val activity = SignedInStart.signInToHome()
        val navController = activity.navHostFragment.navController
        navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.NODE_SETUP_PROVIDER) }
        )
        // Waiting here makes sure the onboarding screen is shown before the configuration screen
        // is navigated to.
        SignedInStart.waitFor { activity.shown(R.id.select_node_set_up_provider_next_button) }
        navController.navigate(R.id.seldaFenConfigurationFragment)
        SignedInStart.waitFor { activity.shown(R.id.advanced_settings_fixed_ip_item_view) }!!.performClick()
        val staticIp = SignedInStart.waitFor { activity.shown(R.id.advanced_settings_static_ip_item_view) } as SettingsItemView

        staticIp.performClick()
        // 300 is above the largest octet, 255, so this address is out of range.
        type(activity, "300.168.1.20")
        save(activity)
        // The nav host's primary fragment is the input screen now shown; its own fragment manager
        // holds the refusal dialog under the tag below.
        val input = activity.navHostFragment.childFragmentManager.primaryNavigationFragment as AdvancedConfigurationIpv4InputFragment
        val refusal = SignedInStart.waitFor {
            (input.childFragmentManager.findFragmentByTag("IP_ADDRESS_INCORRECT_DIALOG_REQUEST") as? DialogFragment)
                ?.dialog?.window?.decorView
        }
        assertNotNull("an address out of range shows the screen's own message", refusal)
        assertTrue(SignedInStart.texts(refusal!!).contains("Invalid IP address"))
        (input.childFragmentManager.findFragmentByTag("IP_ADDRESS_INCORRECT_DIALOG_REQUEST") as DialogFragment).dismiss()

        type(activity, "192.168.1.20")
        save(activity)
        assertEquals("192.168.1.20", SignedInStart.waitFor {
            (activity.shown(R.id.advanced_settings_static_ip_item_view) as? SettingsItemView)?.subtitle?.takeIf { it == "192.168.1.20" }
        })
        enter(activity, R.id.advanced_settings_subnet_item_view, "255.255.255.0")
        enter(activity, R.id.advanced_settings_gateway_item_view, "192.168.1.1")
        enter(activity, R.id.advanced_settings_primary_dns, "1.1.1.1")
        assertTrue("with the addresses set the screen can be saved",
            SignedInStart.waitFor { saveButton(activity, R.id.advance_configuration_fixed_ip_action_app_bar)?.takeIf { it.isEnabled } } != null)

        // Saving writes the addresses to the claimed pod over Bluetooth: the app scans for it, pairs with the PIN the
        // cloud gives for its token and writes the configuration; the screen then asks to forget the bonded pod.
        val pod = PodRadio().apply { advertise() }
        // A byte offset: the log is read as bytes and cut at this point, so lines from earlier
        // requests are skipped.
        val logStart = cloudLog.length().toInt()
        saveButton(activity, R.id.advance_configuration_fixed_ip_action_app_bar)!!.performClick()
        // The write counts as finished when an AlertDialog is showing.
        val done = SignedInStart.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertNotNull("the write's end is shown", done)
        assertTrue(SignedInStart.texts(done!!.window!!.decorView).contains("Forget the pod in Bluetooth settings"))
        // One log line must be a GET of the pod's pairing PIN, carrying the pod's id and token,
        // answered 200.
        assertTrue("the PIN was asked of the cloud for the pod's token", cloudLog.readBytes()
            .let { String(it, logStart, it.size - logStart) }.lines()
            .any { "\"GET /" in it && "/nodes/${pod.podId}/blePairingPin?token=${pod.token}" in it && "\" 200" in it })
        assertEquals("the pod was paired with the cloud's PIN", pod.pin, pod.offeredPin)
        assertTrue("the pod received the addresses", pod.received()!!.contains("\"ip\":\"192.168.1.20\""))
        assertTrue(pod.received()!!.contains("\"gateway\":\"192.168.1.1\""))
        done.dismiss()
        assertEquals("the addresses stay on the screen", "192.168.1.20",
            (activity.shown(R.id.advanced_settings_static_ip_item_view) as SettingsItemView).subtitle)
        // The cloud's node configuration still holds no static IPv4, so the addresses reached the
        // pod only.
        assertNull(runBlocking { component().nodeServiceProvider.get().nodeConfiguration() }.wanConfiguration?.data?.staticIPv4)
    }

    /**
     * Resolved when the test class is built, as a sibling of the file named by the
     * jdk.net.hosts.file property.
     */
    private val cloudLog = File(System.getProperty("jdk.net.hosts.file")).resolveSibling("cloud.log")

    private fun enter(activity: MainActivity, row: Int, address: String) {
        SignedInStart.waitFor { activity.shown(row) }!!.performClick()
        type(activity, address)
        save(activity)
        // Waiting for the row's subtitle to equal the value keeps the next row from being opened
        // before this one is saved.
        assertEquals(address, SignedInStart.waitFor {
            (activity.shown(row) as? SettingsItemView)?.subtitle?.takeIf { it == address }
        })
    }

    private fun type(activity: MainActivity, address: String) {
        val octets = listOf(R.id.ip_address_input_octet_1, R.id.ip_address_input_octet_2,
            R.id.ip_address_input_octet_3, R.id.ip_address_input_octet_4)
        SignedInStart.waitFor { activity.shown(R.id.ip_address_input) }
        address.split(".").zip(octets).forEach { (octet, id) -> activity.findViewById<EditText>(id).setText(octet) }
    }

    private fun save(activity: MainActivity) {
        // Waits until the input screen enables Save, then clicks it.
        SignedInStart.waitFor { saveButton(activity, R.id.ip_address_action_app_bar)?.takeIf { it.isEnabled } }!!.performClick()
    }

    /**
     * Looked up inside the given app bar, since several screens use the same save button id.
     */
    private fun saveButton(activity: MainActivity, bar: Int): View? =
        activity.findViewById<View>(bar)?.findViewById(R.id.action_app_bar_save_button)
}
