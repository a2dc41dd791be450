package com.galdenix.wifi.ui.settings.addeditportassignment

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Port forwarding: a port assignment's internal port and protocol changed through the port editor and
 * the protocol picker, saved, read back on the reservation's list, then changed back. (The app saves a port
 * assignment at the path of its external port, so changing that port saves a new one: not done here.)
 */
@RunWith(RobolectricTestRunner::class)
class PortForwardingEditPortsTest {

    private fun texts(activity: MainActivity) = SignedInStart.texts(activity.window.decorView)

    /** As SignedInStart.waitFor, letting the frames pass too, so lists filled after the screen opened get laid out. */
    private fun <T> waitFor(what: () -> T?): T? = SignedInStart.waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        what()
    }

    /** The row's clickable parent of the text. */
    private fun tapRow(activity: MainActivity, text: String) {
        var row: View = waitFor { SignedInStart.find(activity.window.decorView, text) }!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    /** Types a port into the port editor opened from the row, and saves it with the editor's save button. */
    private fun editPort(activity: MainActivity, row: Int, port: String) {
        activity.shown(row)!!.performClick()
        val field = waitFor { activity.shown(R.id.port_editor_view) as EditText? }!!
        field.setText(port)
        activity.shown(R.id.edit_port_action_app_bar)!!.findViewById<View>(R.id.action_app_bar_save_button)!!.performClick()
        waitFor { activity.shown(R.id.add_edit_port_assignment_fragment_name_item_view)?.takeIf { port in texts(activity) } }
    }

    /** Picks a protocol from the list and goes back with the picker's back button. */
    private fun pickProtocol(activity: MainActivity, label: String) {
        activity.shown(R.id.add_edit_port_assignment_fragment_protocol_item_view)!!.performClick()
        waitFor { activity.shown(R.id.select_protocol_recycler_view) }
        tapRow(activity, label)
        activity.shown(R.id.select_protocol_action_app_bar)!!.findViewById<View>(R.id.action_app_bar_navigation_button)!!.performClick()
        waitFor { activity.shown(R.id.add_edit_port_assignment_fragment_name_item_view) }
    }

    /** Changes the open port assignment and saves it after the confirmation. */
    private fun change(activity: MainActivity, internal: String, protocol: String) {
        editPort(activity, R.id.add_edit_port_assignment_fragment_internal_port_item_view, internal)
        pickProtocol(activity, protocol)
        println("Port assignment before the save: ${texts(activity)}")
        activity.shown(R.id.add_edit_port_assignment_fragment_action_app_bar)!!
            .findViewById<View>(R.id.action_app_bar_save_button)!!.performClick()
        val confirm = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The reservation's list shows the port assignment with this subtitle, and not with the other. */
    private fun reservationShows(activity: MainActivity, subtitle: String, notSubtitle: String) = waitFor {
        texts(activity).takeIf { activity.shown(R.id.add_edit_ip_reservation_mac_view) != null && subtitle in it && notSubtitle !in it }
    }

    @Test
    fun aPortAssignmentsInternalPortAndProtocolAreChangedAndChangedBack() {
        val activity = SignedInStart.signInToHome()
        WifiPage.openAdvancedSettings(activity)
        activity.shown(R.id.advanced_settings_ip_reservations_item_view)!!.performClick()
        tapRow(activity, "Work laptop")
        assertNotNull("the reservation lists its port assignment", reservationShows(activity, "3389, 3389, TCP", "3389, 8080, UDP"))
        tapRow(activity, "Remote desktop")
        waitFor { activity.shown(R.id.add_edit_port_assignment_fragment_name_item_view)?.takeIf { "3389" in texts(activity) } }

        change(activity, "8080", "UDP")
        val saved = reservationShows(activity, "3389, 8080, UDP", "3389, 3389, TCP")
        println("IP reservation after the save: ${texts(activity)}")
        assertNotNull("the reservation lists the new ports and protocol, read back from the cloud", saved)

        // The cloud stand-in serves other tests too: the old ports and protocol are put back the same way.
        tapRow(activity, "Remote desktop")
        waitFor { activity.shown(R.id.add_edit_port_assignment_fragment_name_item_view)?.takeIf { "8080" in texts(activity) } }
        change(activity, "3389", "TCP")
        val back = reservationShows(activity, "3389, 3389, TCP", "3389, 8080, UDP")
        println("IP reservation after changing back: ${texts(activity)}")
        assertNotNull("the old ports and protocol are back", back)
    }
}
