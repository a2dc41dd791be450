package com.galdenix.wifi.ui.settings.advancedsettings

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.call
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.settings.adapt.WifiPage
import com.plumewifi.plume.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Reserving an IP by typing a MAC address: the device list's "add manually" opens an empty reservation,
 * whose MAC row opens the MAC address editor and whose IP row the IP address editor; the typed addresses come
 * back and are reserved in the cloud for a device the location has not seen, under the name typed for it, which
 * the reservations list then shows.
 */
@RunWith(RobolectricTestRunner::class)
class IpReservationByMacAddressTest {

    /**
     * Typed into the MAC editor and also used as the last path segment of the cloud call, so the
     * UI and the API address the same reservation.
     */
    private val printerMac = "02:1a:2b:3c:4d:5e"

    /** Calls the printer's reservation of the seeded location as the signed-in account. */
    private fun printerReservation(method: String): String {
        // Signs in again on each call; the login answer's id serves as the token and its userId as
        // the customer id.
        val login = Json.parseToJsonElement(
            call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")
        ).jsonObject
        val token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        // Takes the first location the account lists as the seeded one.
        val locationId = Json.parseToJsonElement(call("GET", "$customerId/locations", null, token))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        // The MAC goes into the path as written, colons included, and no body is sent for either
        // method.
        return call(method, "$customerId/locations/$locationId/networkConfiguration/dhcpReservations/$printerMac", null, token)
    }

    /** The seeded home has no reservation for the printer: the test's own one is removed again. */
    @After
    fun removeReservation() {
        // runCatching swallows any failure of the delete, so the teardown itself never throws.
        runCatching { printerReservation("DELETE") }
    }

    private fun texts(activity: MainActivity) = SignedInStart.texts(activity.window.decorView)

    private fun <T> waitFor(what: () -> T?): T? = SignedInStart.waitFor {
        // As in the port forwarding tests, each poll lets 16 ms of main-looper work run first, so
        // lists filled late get laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        what()
    }

    @Test
    fun aTypedMacAddressIsReserved() {
        val activity = SignedInStart.signInToHome()
        WifiPage.openAdvancedSettings(activity)
        activity.shown(R.id.advanced_settings_ip_reservations_item_view)!!.performClick()
        // Each tap first waits for the next screen's view: new reservation, then add manually on
        // the device list, then the empty reservation's MAC row.
        waitFor { activity.shown(R.id.ip_reservation_fragment_new_reservation_button) }!!.performClick()
        waitFor { activity.shown(R.id.device_for_ip_reservation_fragment_add_manually_button) }!!.performClick()
        waitFor { activity.shown(R.id.add_edit_ip_reservation_mac_view) }!!.performClick()

        val editor = waitFor { activity.shown(R.id.mac_address_editor_view) as EditText? }!!
        val save = activity.shown(R.id.edit_mac_address_action_app_bar)!!.findViewById<View>(R.id.action_app_bar_save_button)!!
        // Only five of the six groups are typed, so the save button must stay disabled.
        editor.setText("02:1a:2b:3c:4d")
        // Idles the looper so the text-change handling has run before isEnabled is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("an incomplete MAC address leaves the editor's save button off", save.isEnabled)
        editor.setText(printerMac)
        assertNotNull("a whole MAC address turns the save button on", waitFor { save.takeIf { it.isEnabled } })
        save.performClick()
        val back = waitFor {
            texts(activity).takeIf { activity.shown(R.id.add_edit_ip_reservation_mac_view) != null && printerMac in it }
        }
        println("new reservation with the typed MAC: $back")
        assertNotNull("the reservation shows the typed MAC address", back)

        activity.shown(R.id.add_edit_ip_reservation_nickname_view)!!.performClick()
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.material_input_dialog_input) != null } }!!
        dialog.findViewById<InputFieldView>(R.id.material_input_dialog_input)!!.text = "Hall printer"
        dialog.findViewById<View>(R.id.material_dialog_right_action)!!.performClick()
        waitFor { texts(activity).takeIf { "Hall printer" in it } }
        // Saving before any IP is set must show a dialog with the app's empty-IP message instead
        // of saving.
        activity.shown(R.id.add_edit_ip_reservation_action_app_bar)!!.findViewById<View>(R.id.action_app_bar_save_button).performClick()
        val noIp = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
        assertTrue("saving without an IP address shows the screen's own message",
            activity.getString(R.string.ip_reservation_empty_ip_address) in SignedInStart.texts(noIp.window!!.decorView))
        noIp.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        activity.shown(R.id.add_edit_ip_reservation_ip_view)!!.performClick()

        // The IP address editor keeps the subnet's first three octets; only the last one is typed.
        val octet1 = waitFor { (activity.shown(R.id.ip_address_input_octet_1) as EditText?)?.takeIf { it.text.toString() == "192" } }
        assertNotNull("the IP editor starts from the location's subnet", octet1)
        val octet4 = activity.shown(R.id.ip_address_input_octet_4) as EditText
        val ipBar = activity.shown(R.id.ip_address_action_app_bar)!!
        // The fourth octet is still empty here, so the address is incomplete.
        assertFalse("an incomplete address leaves the save button off", ipBar.findViewById<View>(R.id.action_app_bar_save_button).isEnabled)
        octet4.setText("255")
        // Idles the looper so the editor has checked the 255 before the button is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("a broadcast last octet is no host address", ipBar.findViewById<View>(R.id.action_app_bar_save_button).isEnabled)
        // First the seeded Work laptop's reserved address, which the cloud refuses for a second device.
        octet4.setText("21")
        assertNotNull("a host's last octet is taken", waitFor { ipBar.findViewById<View>(R.id.action_app_bar_save_button).takeIf { it.isEnabled } })
        ipBar.findViewById<View>(R.id.action_app_bar_save_button).performClick()
        // Back on the reservation, the address shows as the subnet's first three octets followed
        // by the typed one: 192, 168, 1 and 21 give 192.168.1.21.
        waitFor { texts(activity).takeIf { "Hall printer" in it && "192.168.1.21" in it } }
        // Presses the reservation's save and confirms; the confirmation must show a positive
        // button, so a dialog without one is not taken.
        val confirmSave = {
            activity.shown(R.id.add_edit_ip_reservation_action_app_bar)!!.findViewById<View>(R.id.action_app_bar_save_button).performClick()
            val confirm = waitFor {
                (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.getButton(DialogInterface.BUTTON_POSITIVE)?.isShown == true }
            }
            assertNotNull("saving asks for confirmation", confirm)
            confirm!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        confirmSave()
        // The duplicate message is formatted with the address, so the text matched is the exact
        // one the screen would show for 192.168.1.21.
        val takenMessage = activity.getString(R.string.add_edit_port_duplicate_ip_address_error_message, "192.168.1.21")
        val taken = waitFor {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && takenMessage in SignedInStart.texts(it.window!!.decorView) }
        }
        assertNotNull("an address another reservation holds shows the screen's own message", taken)
        taken!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.shown(R.id.add_edit_ip_reservation_ip_view) }!!.performClick()
        // Waits until octet 1 holds 192 again before taking octet 4, so the reopened editor has
        // loaded the subnet.
        val octet4Again = waitFor {
            (activity.shown(R.id.ip_address_input_octet_1) as EditText?)?.takeIf { it.text.toString() == "192" }
                ?.let { activity.shown(R.id.ip_address_input_octet_4) as EditText? }
        }!!
        octet4Again.setText("77")
        val ipBarAgain = activity.shown(R.id.ip_address_action_app_bar)!!
        assertNotNull("a free host's last octet is taken", waitFor { ipBarAgain.findViewById<View>(R.id.action_app_bar_save_button).takeIf { it.isEnabled } })
        ipBarAgain.findViewById<View>(R.id.action_app_bar_save_button).performClick()
        waitFor { texts(activity).takeIf { "Hall printer" in it && "192.168.1.77" in it } }
        confirmSave()

        // The recycler view marks the reservations list, which the saved reservation returns to.
        val listed = waitFor {
            texts(activity).takeIf {
                activity.shown(R.id.ip_reservation_fragment_ip_reservations_recycler_view) != null && "192.168.1.77" in it && "Hall printer" in it
            }
        }
        println("reservations: $listed")
        assertNotNull("the reservations list shows the typed device's name and reserved address", listed)
        // Reads the reservation back from the API by its MAC; its ip and name fields must match
        // what was typed.
        val reserved = Json.parseToJsonElement(printerReservation("GET")).jsonObject
        assertEquals("the cloud holds the reservation for the typed MAC address", "192.168.1.77", reserved["ip"]?.jsonPrimitive?.content)
        assertEquals("under the typed name", "Hall printer", reserved["name"]?.jsonPrimitive?.content)
    }
}
