/*
 * Drives the port forwarding screens from a signed-in home: advanced settings, the IP reservations
 * list and the Work laptop reservation, then a new port assignment filled in through the name
 * dialog, two port editors and the protocol picker. Every helper follows the same pattern: act on
 * a shown view, then poll with waitFor until the next screen's view or text appears, so each step
 * finishes before the next one starts. The test saves once with no name to get the validation
 * dialog, then saves a complete assignment, checks its subtitle on the reservation, and deletes it
 * again.
 */
package com.galdenix.wifi.ui.settings.addeditportassignment

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.settings.adapt.WifiPage
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Port forwarding: a new port assignment added to a reservation (name, ports and protocol), read back
 * on the reservation's list, then deleted.
 */
@RunWith(RobolectricTestRunner::class)
class PortForwardingAddTest {

    /**
     * Reads texts only from the activity window's view tree; dialogs have their own windows and
     * are read through their own decor views below.
     */
    private fun texts(activity: MainActivity) = SignedInStart.texts(activity.window.decorView)

    /** As SignedInStart.waitFor, letting the frames pass too, so lists filled after the screen opened get laid out. */
    private fun <T> waitFor(what: () -> T?): T? = SignedInStart.waitFor {
        // Each poll first advances the paused main looper by 16 ms, so posted work due in that
        // span runs before what() looks at the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        what()
    }

    /** The row's clickable parent of the text. */
    private fun tapRow(activity: MainActivity, text: String) {
        var row: View = waitFor { SignedInStart.find(activity.window.decorView, text) }!!
        // Climbs from the matched text to the nearest ancestor with a click listener; the cast
        // throws if the climb passes the top view without finding one.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    /** Types a port into the port editor opened from the row, and saves it with the editor's save button. */
    private fun editPort(activity: MainActivity, row: Int, port: String) {
        activity.shown(row)!!.performClick()
        // The cast is nullable, so the poll keeps going while the port editor is not shown yet
        // instead of throwing.
        val field = waitFor { activity.shown(R.id.port_editor_view) as EditText? }!!
        field.setText(port)
        activity.shown(R.id.edit_port_action_app_bar)!!.findViewById<View>(R.id.action_app_bar_save_button)!!.performClick()
        // The result is ignored: this wait only paces the test until the assignment screen is back
        // and shows the typed port.
        waitFor { activity.shown(R.id.add_edit_port_assignment_fragment_name_item_view)?.takeIf { port in texts(activity) } }
    }

    /** Picks a protocol from the list and goes back with the picker's back button. */
    private fun pickProtocol(activity: MainActivity, label: String) {
        activity.shown(R.id.add_edit_port_assignment_fragment_protocol_item_view)!!.performClick()
        waitFor { activity.shown(R.id.select_protocol_recycler_view) }
        tapRow(activity, label)
        // Leaves the picker through the app bar's navigation button; the subtitle check after
        // saving is what shows that the tapped protocol was kept.
        activity.shown(R.id.select_protocol_action_app_bar)!!.findViewById<View>(R.id.action_app_bar_navigation_button)!!.performClick()
        waitFor { activity.shown(R.id.add_edit_port_assignment_fragment_name_item_view) }
    }

    /**
     * The MAC row marks the reservation screen, so this returns the texts only once that screen is
     * back and lists the subtitle, and null if it never does.
     */
    private fun reservationShows(activity: MainActivity, subtitle: String) = waitFor {
        texts(activity).takeIf { activity.shown(R.id.add_edit_ip_reservation_mac_view) != null && subtitle in it }
    }

    private fun confirm() {
        // Only a dialog that is still showing counts, so an AlertDialog dismissed earlier is not
        // pressed a second time.
        val confirm = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun aPortAssignmentIsAddedAndDeleted() {
        val activity = SignedInStart.signInToHome()
        WifiPage.openAdvancedSettings(activity)
        activity.shown(R.id.advanced_settings_ip_reservations_item_view)!!.performClick()
        tapRow(activity, "Work laptop")
        // The add button is awaited until enabled, not just until shown.
        waitFor { activity.shown(R.id.add_edit_ip_reservation_add_port_assignment)?.takeIf { it.isEnabled } }!!.performClick()
        waitFor { activity.shown(R.id.add_edit_port_assignment_fragment_name_item_view) }
        // Saving with the name still empty: the next lines expect an error dialog rather than a
        // save.
        activity.shown(R.id.add_edit_port_assignment_fragment_action_app_bar)!!
            .findViewById<View>(R.id.action_app_bar_save_button)!!.performClick()
        val noName = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
        // Compared against the app's own string resource, so the check follows whatever text the
        // resource holds.
        assertTrue("saving without a name shows the screen's own message",
            activity.getString(R.string.add_edit_port_assignment_invalid_name) in SignedInStart.texts(noName.window!!.decorView))
        noName.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        activity.shown(R.id.add_edit_port_assignment_fragment_name_item_view)!!.performClick()
        // The name dialog is told apart from the AlertDialogs shown earlier by its input field.
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.material_input_dialog_input) != null } }!!
        dialog.findViewById<InputFieldView>(R.id.material_input_dialog_input)!!.text = "Game server"
        dialog.findViewById<View>(R.id.material_dialog_right_action)!!.performClick()
        waitFor { texts(activity).takeIf { "Game server" in it } }
        // External port first, then internal; the subtitle checked below lists them in that order,
        // followed by the protocol.
        editPort(activity, R.id.add_edit_port_assignment_fragment_external_port_item_view, "27015")
        editPort(activity, R.id.add_edit_port_assignment_fragment_internal_port_item_view, "27016")
        pickProtocol(activity, "TCP and UDP")
        println("New port assignment before the save: ${texts(activity)}")
        activity.shown(R.id.add_edit_port_assignment_fragment_action_app_bar)!!
            .findViewById<View>(R.id.action_app_bar_save_button)!!.performClick()
        confirm()
        // Example: external 27015, internal 27016 and the protocol TCP and UDP give the subtitle
        // "27015, 27016, TCP and UDP".
        val added = reservationShows(activity, "27015, 27016, TCP and UDP")
        println("IP reservation after the add: ${texts(activity)}")
        assertNotNull("the reservation lists the new port assignment, read back from the cloud", added)

        // The cloud stand-in serves other tests too: the new port assignment is deleted again.
        tapRow(activity, "Game server")
        waitFor { activity.shown(R.id.add_edit_port_assignment_fragment_delete_button) }!!.performClick()
        confirm()
        // The delete counts as done once the reservation screen lists the seeded Remote desktop
        // assignment and no Game server; requiring Remote desktop keeps an empty or still-loading
        // list from passing.
        val gone = waitFor {
            texts(activity).takeIf { activity.shown(R.id.add_edit_ip_reservation_mac_view) != null &&
                "Remote desktop" in it && "Game server" !in it }
        }
        println("IP reservation after the delete: ${texts(activity)}")
        assertNotNull("the new port assignment is gone again", gone)
    }
}
