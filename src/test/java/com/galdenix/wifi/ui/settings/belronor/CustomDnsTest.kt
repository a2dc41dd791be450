/*
 * Drives the custom DNS screen of a signed-in app under Robolectric and checks each change against
 * the cloud with direct HTTP calls. The test turns custom DNS on, types an incomplete and then a
 * complete primary server plus a secondary one, confirms the save, and finally turns custom DNS
 * off again. cloudDnsServers is the cloud-side view used after each step. Between taps, waitFor
 * polls until the screen's view model reports that loading has finished, so a cloud round trip is
 * over before the next tap or assertion.
 */
package com.galdenix.wifi.ui.settings.belronor

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.EditText
import com.galdenix.common.ui.settings.widget.SettingsItemView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.call
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.settings.adapt.WifiPage
import com.google.android.material.switchmaterial.SwitchMaterial
import com.plumewifi.plume.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * Custom DNS servers, opened from advanced settings' DNS row: turn custom DNS on, set the servers (an incomplete
 * primary server first shows the screen's own message), turn it off.
 */
@RunWith(RobolectricTestRunner::class)
class CustomDnsTest {

    /** The DNS servers the cloud holds for the seeded location. */
    private fun cloudDnsServers(): Map<String, String> {
        // Logs in afresh on every call and takes the account's first location as the seeded one,
        // so the check does not depend on the app's own session.
        val login = Json.parseToJsonElement(
            call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")
        ).jsonObject
        val token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        val locationId = Json.parseToJsonElement(call("GET", "$customerId/locations", null, token))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        return Json.parseToJsonElement(
            call("GET", "$customerId/locations/$locationId/networkConfiguration/dnsServers", null, token)
        ).jsonObject.mapValues { it.value.toString().trim('"') }
    }

    /**
     * Used only to print the screen's texts for diagnosis.
     */
    private fun texts(activity: MainActivity) = SignedInStart.texts(activity.window.decorView)

    /** The custom DNS screen, once it is on top. */
    private fun dnsScreen(activity: MainActivity): CustomDnsFragment? =
        activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<CustomDnsFragment>().firstOrNull()

    /**
     * Splits on dots and writes one piece into each of the four octet fields; "9.9.9." splits into
     * "9", "9", "9" and "", which leaves octet 4 blank, while fewer than four pieces would throw
     * an index error.
     */
    private fun typeIp(input: ViewGroup, ip: String) {
        val octets = ip.split(".")
        listOf(R.id.ip_address_input_octet_1, R.id.ip_address_input_octet_2, R.id.ip_address_input_octet_3, R.id.ip_address_input_octet_4)
            .forEachIndexed { index, id -> input.findViewById<EditText>(id)!!.setText(octets[index]) }
    }

    @Test
    fun customDnsServersAreSavedToTheCloudAndTurnedOffAgain() {
        val activity = SignedInStart.signInToHome()
        WifiPage.openAdvancedSettings(activity)
        activity.shown(R.id.advanced_settings_dns_item_view)!!.performClick()

        // The switch is read only after the first load has ended, so its state reflects the cloud
        // and not the view's default.
        val switch = SignedInStart.waitFor { activity.shown(R.id.custom_dns_switch) as? SwitchMaterial }!!
        SignedInStart.waitFor { dnsScreen(activity)?.takeIf { !it.viewModel.currentViewState().isDataLoading } }
        assertEquals("custom DNS is off, as the cloud holds it", false, switch.isChecked)
        switch.performClick()
        // The primary row counts as usable only when it is enabled, the switch is on and loading
        // has finished, which together mean the turn-on write has come back.
        val primaryItem = SignedInStart.waitFor {
            (activity.shown(R.id.custom_dns_primary_item_view) as? SettingsItemView)?.takeIf {
                it.isEnabled && switch.isChecked && dnsScreen(activity)?.viewModel?.currentViewState()?.isDataLoading == false
            }
        }
        assertNotNull("the switch turns custom DNS on and the server rows can be set", primaryItem)
        // By this point the cloud must already hold the turn-on.
        assertEquals("true", cloudDnsServers()["enabled"])

        primaryItem!!.performClick()
        val primaryInput = SignedInStart.waitFor { activity.shown(R.id.primary_dns_input) as? ViewGroup }!!
        // The incomplete primary is typed first so the save button can be seen refusing it.
        typeIp(primaryInput, "9.9.9.")
        typeIp(activity.shown(R.id.secondary_dns_input) as ViewGroup, "149.112.112.112")
        val saveButton = activity.shown(R.id.action_bar)!!.findViewById<android.view.View>(R.id.action_app_bar_save_button)!!
        // Unit is never null, so this wait ends at its first check.
        SignedInStart.waitFor { Unit }
        assertFalse("an incomplete primary server leaves the save button off", saveButton.isEnabled)
        // Completing the fourth octet makes the primary a full address, which should enable the
        // save button.
        typeIp(primaryInput, "9.9.9.9")
        SignedInStart.waitFor { saveButton.takeIf { it.isEnabled } }!!.performClick()
        // Saving opens a confirmation dialog, and only its positive button sends the servers.
        val confirm = SignedInStart.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The exact subtitle match passes only once the DNS screen is back and has read the saved
        // primary.
        val shown = SignedInStart.waitFor {
            (activity.shown(R.id.custom_dns_primary_item_view) as? SettingsItemView)?.subtitle?.takeIf { it == "9.9.9.9" }
        }
        println("Custom DNS: ${texts(activity)}")
        assertNotNull("back on the DNS screen the primary server shows the saved value", shown)
        val saved = cloudDnsServers()
        assertEquals("9.9.9.9", saved["primaryDns"])
        assertEquals("149.112.112.112", saved["secondaryDns"])

        // Turn custom DNS off again, so the cloud holds what it held
        SignedInStart.waitFor { dnsScreen(activity)?.takeIf { !it.viewModel.currentViewState().isDataLoading } }
        // The wait above makes sure the switch is tapped on a settled screen, not during a reload.
        val dnsSwitch = activity.shown(R.id.custom_dns_switch) as SwitchMaterial
        dnsSwitch.performClick()
        // Turning off is done only when the switch is off, loading has ended and the primary row
        // is disabled again.
        assertNotNull("the switch turns custom DNS off",
            SignedInStart.waitFor { dnsSwitch.takeIf {
                !it.isChecked && dnsScreen(activity)?.viewModel?.currentViewState()?.isDataLoading == false &&
                    activity.shown(R.id.custom_dns_primary_item_view)?.isEnabled == false
            } })
        assertEquals("false", cloudDnsServers()["enabled"])
    }
}
