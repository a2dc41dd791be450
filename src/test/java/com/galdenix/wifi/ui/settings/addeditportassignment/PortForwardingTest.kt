/*
 * Opens the Work laptop reservation's Remote desktop port assignment from a signed-in home, checks
 * that it shows its name, port and protocol, then renames it through the name dialog and saves
 * after the confirmation. Each step polls with waitFor until the next screen's view or text shows,
 * so the steps run strictly in order. Once the new name is read back on the reservation screen,
 * the same helper renames the assignment back to its seeded name.
 */
package com.galdenix.wifi.ui.settings.addeditportassignment

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.settings.adapt.WifiPage
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.robolectric.shadows.ShadowDialog

/** Port forwarding: a reservation's port assignment, opened from its row, renamed and saved. */
@RunWith(RobolectricTestRunner::class)
class PortForwardingTest {

    private fun texts(activity: MainActivity) = SignedInStart.texts(activity.window.decorView)

    /** As SignedInStart.waitFor, letting the frames pass too, so lists filled after the screen opened get laid out. */
    private fun <T> waitFor(what: () -> T?): T? = SignedInStart.waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        what()
    }

    /** The row's clickable parent of the text. */
    private fun tapRow(activity: MainActivity, text: String) {
        // Polls until some view shows the text, then walks up to the clickable row that holds it.
        var row: View = waitFor { SignedInStart.find(activity.window.decorView, text) }!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    /** Renames the port assignment through its name dialog and saves it after the confirmation. */
    private fun renameAndSave(activity: MainActivity, name: String) {
        activity.shown(R.id.add_edit_port_assignment_fragment_name_item_view)!!.performClick()
        // The name dialog is found by its input field, not as the latest AlertDialog, which would
        // be the wrong kind of dialog here.
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.material_input_dialog_input) != null } }!!
        dialog.findViewById<InputFieldView>(R.id.material_input_dialog_input)!!.text = name
        dialog.findViewById<View>(R.id.material_dialog_right_action)!!.performClick()
        // Waits until the typed name shows on the assignment screen before pressing save.
        waitFor { texts(activity).takeIf { name in it } }
        activity.shown(R.id.add_edit_port_assignment_fragment_action_app_bar)!!
            .findViewById<View>(R.id.action_app_bar_save_button)!!.performClick()
        // Saving asks for a confirmation; only the positive button goes on with the save.
        val confirm = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun aPortAssignmentIsShownRenamedAndSaved() {
        val activity = SignedInStart.signInToHome()
        WifiPage.openAdvancedSettings(activity)
        activity.shown(R.id.advanced_settings_ip_reservations_item_view)!!.performClick()
        tapRow(activity, "Work laptop")
        tapRow(activity, "Remote desktop")
        // The name row's presence ties these texts to the assignment screen rather than the
        // reservation list, which shows the name as well.
        val shown = waitFor {
            texts(activity).takeIf { activity.shown(R.id.add_edit_port_assignment_fragment_name_item_view) != null &&
                "Remote desktop" in it && "3389" in it && "TCP" in it }
        }
        println("Port assignment: ${texts(activity)}")
        assertNotNull("the port assignment shows its name, its port and its protocol", shown)

        renameAndSave(activity, "Game server")
        // The MAC row marks the reservation screen, so this passes only after the save has closed
        // the assignment screen and the list shows the new name.
        val saved = waitFor {
            texts(activity).takeIf { activity.shown(R.id.add_edit_ip_reservation_mac_view) != null && "Game server" in it }
        }
        println("IP reservation after the save: ${texts(activity)}")
        assertNotNull("the reservation lists the renamed port assignment, read back from the cloud", saved)

        // The cloud stand-in serves other tests too: the old name is put back the same way.
        tapRow(activity, "Game server")
        // Waits until the assignment screen shows the new name, so the name dialog is opened on
        // the right screen.
        waitFor { activity.shown(R.id.add_edit_port_assignment_fragment_name_item_view)?.takeIf { "Game server" in texts(activity) } }
        renameAndSave(activity, "Remote desktop")
        // The last check: the reservation screen shows the seeded name again.
        assertNotNull("the old name is back", waitFor {
            texts(activity).takeIf { activity.shown(R.id.add_edit_ip_reservation_mac_view) != null && "Remote desktop" in it }
        })
    }
}
