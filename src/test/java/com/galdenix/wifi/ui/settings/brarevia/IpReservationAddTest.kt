package com.galdenix.wifi.ui.settings.brarevia

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.call
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Adding an IP reservation (job H3): a device picked from the new-reservation list is reserved at its address and shows in the list. */
@RunWith(RobolectricTestRunner::class)
class IpReservationAddTest {

    private val phoneMac = "a4:83:e7:11:22:01"

    /** The seeded home has no reservation for the phone: the test's own one is removed again. */
    @After
    fun removeReservation() {
        val login = Json.parseToJsonElement(
            call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")
        ).jsonObject
        val token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        val locationId = Json.parseToJsonElement(call("GET", "$customerId/locations", null, token))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        runCatching { call("DELETE", "$customerId/locations/$locationId/networkConfiguration/dhcpReservations/$phoneMac", null, token) }
    }

    private fun texts(activity: MainActivity) = SignedInStart.texts(activity.window.decorView)

    private fun <T> waitFor(what: () -> T?): T? = SignedInStart.waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        what()
    }

    private fun tappable(view: android.view.View): android.view.View {
        var row = view
        while (!row.hasOnClickListeners()) row = row.parent as android.view.View
        return row
    }

    @Test
    fun aDevicePickedForANewReservationIsReservedAtItsAddress() {
        val activity = SignedInStart.signIn()
        activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
        waitFor { texts(activity).takeIf { "Bedroom" in it } }
        activity.navHostFragment.navController.navigate(R.id.moreFragment_to_advancedSettingsFragment)
        waitFor { activity.shown(R.id.advanced_settings_container) }
        activity.shown(R.id.advanced_settings_ip_reservations_item_view)!!.performClick()
        waitFor { activity.shown(R.id.ip_reservation_fragment_new_reservation_button) }!!.performClick()

        val device = waitFor {
            activity.shown(R.id.device_for_ip_reservation_fragment_devices_recycler_view)
                ?.let { SignedInStart.find(it, "Alex's phone") }
        }
        println("devices: ${texts(activity)}")
        tappable(device!!).performClick()
        val opened = waitFor {
            texts(activity).takeIf { activity.shown(R.id.add_edit_ip_reservation_mac_view) != null && phoneMac in it && "192.168.1.20" in it }
        }
        println("new reservation: ${texts(activity)}")
        assertNotNull("the new reservation shows the device's MAC and address", opened)

        activity.shown(R.id.add_edit_ip_reservation_action_app_bar)!!.findViewById<android.view.View>(R.id.action_app_bar_save_button).performClick()
        val confirm = waitFor {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.getButton(DialogInterface.BUTTON_POSITIVE)?.isShown == true }
        }
        assertNotNull("saving asks for confirmation", confirm)
        confirm!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val listed = waitFor {
            texts(activity).takeIf { activity.shown(R.id.ip_reservation_fragment_ip_reservations_recycler_view) != null && "192.168.1.20" in it }
        }
        println("reservations: ${texts(activity)}")
        assertNotNull("the reservations list shows the device's reserved address", listed)
    }
}
