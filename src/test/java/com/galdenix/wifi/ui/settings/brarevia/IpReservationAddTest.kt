/*
 * Checks that adding an IP reservation from the app stores it in the cloud and shows it in the
 * list. The test goes from advanced settings to the new-reservation device list, picks the seeded
 * phone, renames it through an input dialog, changes the last octet of its address, and saves with
 * confirmation. It then checks both the list's text and the cloud's reservation record. location
 * is the direct cloud channel used for that check and for the @After cleanup. The local waitFor
 * idles the main looper for one frame on each poll, and tappable climbs from a matched text view
 * to its clickable row.
 */
package com.galdenix.wifi.ui.settings.brarevia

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
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Adding an IP reservation, from the Settings tab's Wi-Fi page and its "Advanced settings" entry: a device picked
 * from the new-reservation list, given a name and another address, is reserved so in the cloud and shows in the list.
 */
@RunWith(RobolectricTestRunner::class)
class IpReservationAddTest {

    /**
     * The phone's MAC is the key of the reservation path and also text that the opened reservation
     * must show.
     */
    private val phoneMac = "a4:83:e7:11:22:01"

    /** Calls [path] of the seeded location as the signed-in account. */
    private fun location(method: String, path: String, body: String? = null): String {
        val login = Json.parseToJsonElement(
            call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")
        ).jsonObject
        val token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        val locationId = Json.parseToJsonElement(call("GET", "$customerId/locations", null, token))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        // path is relative to the location, for example "devices/<mac>" or
        // "networkConfiguration/dhcpReservations/<mac>".
        return call(method, "$customerId/locations/$locationId/$path", body, token)
    }

    /**
     * The seeded home has no reservation for the phone: the test's own one is removed again, and the phone gets its
     * seeded name back (the app sends a reservation's name as the device's rename).
     */
    @After
    fun removeReservation() {
        // runCatching lets the rename reset below still run when there is no reservation to
        // delete, such as when the test failed before saving.
        runCatching { location("DELETE", "networkConfiguration/dhcpReservations/$phoneMac") }
        location("PUT", "devices/$phoneMac", """{"nickname":"Alex's phone"}""")
    }

    private fun texts(activity: MainActivity) = SignedInStart.texts(activity.window.decorView)

    /**
     * Advancing the main looper by 16 ms before each check lets frames pass, so lists filled after
     * a screen opened get laid out and become findable.
     */
    private fun <T> waitFor(what: () -> T?): T? = SignedInStart.waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        what()
    }

    /**
     * Walks up the parents until one has a click listener; if none does, the cast fails once the
     * climb passes the last View in the hierarchy.
     */
    private fun tappable(view: android.view.View): android.view.View {
        var row = view
        while (!row.hasOnClickListeners()) row = row.parent as android.view.View
        return row
    }

    @Test
    fun aDevicePickedForANewReservationIsReservedUnderItsNameAndAddress() {
        val activity = SignedInStart.signInToHome()
        WifiPage.openAdvancedSettings(activity)
        activity.shown(R.id.advanced_settings_ip_reservations_item_view)!!.performClick()
        waitFor { activity.shown(R.id.ip_reservation_fragment_new_reservation_button) }!!.performClick()

        // The search is limited to the devices list, so a matching text elsewhere on screen is not
        // picked.
        val device = waitFor {
            activity.shown(R.id.device_for_ip_reservation_fragment_devices_recycler_view)
                ?.let { SignedInStart.find(it, "Alex's phone") }
        }
        println("devices: ${texts(activity)}")
        tappable(device!!).performClick()
        // The editor counts as opened only when its MAC view exists and the texts hold both the
        // phone's MAC and its current address.
        val opened = waitFor {
            texts(activity).takeIf { activity.shown(R.id.add_edit_ip_reservation_mac_view) != null && phoneMac in it && "192.168.1.20" in it }
        }
        println("new reservation: ${texts(activity)}")
        assertNotNull("the new reservation shows the device's MAC and address", opened)

        activity.shown(R.id.add_edit_ip_reservation_nickname_view)!!.performClick()
        // A dialog is taken only when it is showing and holds the input field, so a dialog opened
        // earlier is not used by mistake.
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.material_input_dialog_input) != null } }!!
        dialog.findViewById<InputFieldView>(R.id.material_input_dialog_input)!!.text = "Alex reserved phone"
        dialog.findViewById<View>(R.id.material_dialog_right_action)!!.performClick()
        // Waiting for the new name makes sure the dialog's result has reached the editor before
        // the address is opened.
        waitFor { texts(activity).takeIf { "Alex reserved phone" in it } }
        activity.shown(R.id.add_edit_ip_reservation_ip_view)!!.performClick()
        val octet4 = waitFor { (activity.shown(R.id.ip_address_input_octet_1) as EditText?)?.takeIf { it.text.toString() == "192" }
            ?.let { activity.shown(R.id.ip_address_input_octet_4) as EditText? } }!!
        octet4.setText("66")
        val ipSave = activity.shown(R.id.ip_address_action_app_bar)!!.findViewById<View>(R.id.action_app_bar_save_button)
        // The address editor's save button becomes enabled only for a valid address.
        waitFor { ipSave.takeIf { it.isEnabled } }!!.performClick()
        waitFor { texts(activity).takeIf { "Alex reserved phone" in it && "192.168.1.66" in it } }

        // This save belongs to the reservation editor, not the address editor, and it leads to the
        // confirmation below.
        activity.shown(R.id.add_edit_ip_reservation_action_app_bar)!!.findViewById<View>(R.id.action_app_bar_save_button).performClick()
        val confirm = waitFor {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.getButton(DialogInterface.BUTTON_POSITIVE)?.isShown == true }
        }
        assertNotNull("saving asks for confirmation", confirm)
        confirm!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Both the new name and the new address must appear with the reservations list on screen,
        // which shows that the list has been read again after the save.
        val listed = waitFor {
            texts(activity).takeIf {
                activity.shown(R.id.ip_reservation_fragment_ip_reservations_recycler_view) != null && "192.168.1.66" in it && "Alex reserved phone" in it
            }
        }
        println("reservations: ${texts(activity)}")
        assertNotNull("the reservations list shows the name and address given", listed)
        // The cloud record is read directly, keyed by the phone's MAC, to check the address and
        // name that were sent.
        val reserved = Json.parseToJsonElement(location("GET", "networkConfiguration/dhcpReservations/$phoneMac")).jsonObject
        assertEquals("the cloud keeps the phone's reservation at the address given", "192.168.1.66", reserved["ip"]?.jsonPrimitive?.content)
        assertEquals("under the name given", "Alex reserved phone", reserved["name"]?.jsonPrimitive?.content)
    }
}
