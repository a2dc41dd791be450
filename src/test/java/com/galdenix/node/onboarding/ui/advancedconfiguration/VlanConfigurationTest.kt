package com.galdenix.node.onboarding.ui.advancedconfiguration

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.common.ui.settings.widget.SettingsItemView
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.node.onboarding.ui.seldafen.PodRadio
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.component
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The VLAN WAN type of the advanced set-up, opened from its configuration screen: the VLAN id is typed in
 * its dialog, which refuses an id out of range, and the PPPoE credentials on the VLAN's PPPoE screen come back to the
 * VLAN screen, whose Save writes them with the id to the claimed pod over Bluetooth (the pod played by PodRadio).
 */
@RunWith(RobolectricTestRunner::class)
class VlanConfigurationTest {

    @Test
    fun vlanWithPppoeIsEnteredAndSaved() {
        val activity = configurationScreen()
        SignedInStart.waitFor { activity.shown(R.id.advanced_settings_vlan_item_view) }!!.performClick()

        // The VLAN id: the dialog's Save stays off for an id out of 2..4094 and takes a valid one.
        SignedInStart.waitFor { activity.shown(R.id.advanced_configuration_vlan_item_view) }!!.performClick()
        val vlanDialog = inputDialog()
        vlanDialog.findViewById<InputFieldView>(R.id.material_input_dialog_input)!!.text = "1"
        assertFalse("an id out of range can't be saved", saveOf(vlanDialog).isEnabled)
        vlanDialog.findViewById<InputFieldView>(R.id.material_input_dialog_input)!!.text = "10"
        assertTrue(saveOf(vlanDialog).isEnabled)
        saveOf(vlanDialog).performClick()
        assertEquals("10", SignedInStart.waitFor {
            (activity.shown(R.id.advanced_configuration_vlan_item_view) as? SettingsItemView)?.subtitle?.takeIf { it == "10" }
        })
        assertFalse("no connection set yet", saveButton(activity, R.id.advance_configuration_vlan_action_app_bar)!!.isEnabled)

        // Its PPPoE: user name and password on the VLAN's PPPoE screen, handed back by its Save.
        activity.shown(R.id.advanced_configuration_vlan_pppoe_item_view)!!.performClick()
        enter(activity, R.id.vlan_ppoe_login_view, "user@isp.example")
        enter(activity, R.id.vlan_ppoe_password_view, "s3cret")
        assertEquals("*********", (activity.shown(R.id.vlan_ppoe_password_view) as SettingsItemView).subtitle)
        SignedInStart.waitFor { saveButton(activity, R.id.vlan_ppoe_app_bar)?.takeIf { it.isEnabled } }!!.performClick()
        assertEquals("user@isp.example", SignedInStart.waitFor {
            (activity.shown(R.id.advanced_configuration_vlan_pppoe_item_view) as? SettingsItemView)?.subtitle
                ?.takeIf { it == "user@isp.example" }
        })
        assertEquals("10", (activity.shown(R.id.advanced_configuration_vlan_item_view) as SettingsItemView).subtitle)

        // Saving writes the VLAN and its PPPoE to the claimed pod over Bluetooth, not to the cloud.
        val pod = PodRadio().apply { advertise() }
        SignedInStart.waitFor { saveButton(activity, R.id.advance_configuration_vlan_action_app_bar)?.takeIf { it.isEnabled } }!!
            .performClick()
        writeEnds()
        assertTrue("the pod received the VLAN id", pod.received()!!.contains("\"VLAN\":10"))
        assertTrue("and its PPPoE", pod.received()!!.contains("\"username\":\"user@isp.example\""))
        assertTrue(pod.received()!!.contains("\"password\":\"s3cret\""))
        assertEquals("the values stay on the screen", "user@isp.example",
            (activity.shown(R.id.advanced_configuration_vlan_pppoe_item_view) as SettingsItemView).subtitle)
        assertNull(runBlocking { component().nodeServiceProvider.get().nodeConfiguration() }.wanConfiguration?.data?.pppoe)
    }

    /** The PPPoE WAN type on its own: user name and password, saved to the pod. */
    @Test
    fun pppoeIsEnteredAndSaved() {
        val activity = configurationScreen()
        SignedInStart.waitFor { activity.shown(R.id.advanced_settings_pppoe_item_view) }!!.performClick()
        SignedInStart.waitFor { activity.shown(R.id.advanced_settings_pppoe_login_item_view) }
        assertFalse("nothing to save yet", saveButton(activity, R.id.advance_configuration_pppoe_action_app_bar)!!.isEnabled)
        enter(activity, R.id.advanced_settings_pppoe_login_item_view, "user@isp.example")
        enter(activity, R.id.advanced_settings_pppoe_password_item_view, "s3cret")
        assertEquals("*********", (activity.shown(R.id.advanced_settings_pppoe_password_item_view) as SettingsItemView).subtitle)

        val pod = PodRadio().apply { advertise() }
        SignedInStart.waitFor { saveButton(activity, R.id.advance_configuration_pppoe_action_app_bar)?.takeIf { it.isEnabled } }!!
            .performClick()
        writeEnds()
        assertTrue("the pod received the user name", pod.received()!!.contains("\"username\":\"user@isp.example\""))
        assertTrue(pod.received()!!.contains("\"password\":\"s3cret\""))
        assertEquals("user@isp.example", (activity.shown(R.id.advanced_settings_pppoe_login_item_view) as SettingsItemView).subtitle)
        assertNull(runBlocking { component().nodeServiceProvider.get().nodeConfiguration() }.wanConfiguration?.data?.pppoe)
    }

    private fun configurationScreen(): MainActivity {
        val activity = SignedInStart.signInToHome()
        val navController = activity.navHostFragment.navController
        navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.NODE_SETUP_PROVIDER) }
        )
        SignedInStart.waitFor { activity.shown(R.id.select_node_set_up_provider_next_button) }
        navController.navigate(R.id.seldaFenConfigurationFragment)
        return activity
    }

    /** The write to the claimed pod ends with the screen asking to forget the bonded pod in Bluetooth settings. */
    private fun writeEnds() {
        val done = SignedInStart.waitFor {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.findViewById<View>(R.id.material_input_dialog_input) == null }
        }
        assertNotNull("the write's end is shown", done)
        assertTrue(SignedInStart.texts(done!!.window!!.decorView).contains("Forget the pod in Bluetooth settings"))
        done.dismiss()
    }

    private fun enter(activity: MainActivity, row: Int, value: String) {
        SignedInStart.waitFor { activity.shown(row) }!!.performClick()
        val dialog = inputDialog()
        dialog.findViewById<InputFieldView>(R.id.material_input_dialog_input)!!.text = value
        saveOf(dialog).performClick()
        if (row == R.id.vlan_ppoe_login_view || row == R.id.advanced_settings_pppoe_login_item_view) {
            assertEquals(value, SignedInStart.waitFor { (activity.shown(row) as? SettingsItemView)?.subtitle?.takeIf { it == value } })
        }
    }

    private fun inputDialog(): AlertDialog = SignedInStart.waitFor {
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.findViewById<View>(R.id.material_input_dialog_input) != null }
    }!!

    private fun saveOf(dialog: AlertDialog): View = dialog.findViewById(R.id.material_dialog_right_action)!!

    private fun saveButton(activity: MainActivity, bar: Int): View? =
        activity.findViewById<View>(bar)?.findViewById(R.id.action_app_bar_save_button)
}
