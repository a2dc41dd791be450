package com.galdenix.wifi.ui.settings.brarevia

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Deleting an IP reservation: the reservation's delete button, confirmed, removes it from the cloud and the list. */
@RunWith(RobolectricTestRunner::class)
class IpReservationDeleteTest {

    /**
     * This MAC is the key of the reservation that the test creates and deletes.
     */
    private val tvMac = "00:17:88:11:22:04"

    /** Calls the TV's reservation of the seeded location as the signed-in account. */
    private fun tvReservation(method: String, body: String? = null): String {
        val login = Json.parseToJsonElement(
            call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")
        ).jsonObject
        val token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        val locationId = Json.parseToJsonElement(call("GET", "$customerId/locations", null, token))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        // The same path serves the seeding PUT, the check's GET and the cleanup DELETE.
        return call(method, "$customerId/locations/$locationId/networkConfiguration/dhcpReservations/$tvMac", body, token)
    }

    /** The test's own reservation, put as the add screen puts one (the cloud names it after the device), for a device no other test reserves. */
    @Before
    fun reserveTheTv() {
        tvReservation("PUT", """{"ip":"192.168.1.23"}""")
    }

    @After
    fun removeReservation() {
        // runCatching keeps a failing cleanup delete from throwing out of @After.
        runCatching { tvReservation("DELETE") }
    }

    private fun texts(activity: MainActivity) = SignedInStart.texts(activity.window.decorView)

    private fun <T> waitFor(what: () -> T?): T? = SignedInStart.waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        what()
    }

    @Test
    fun aConfirmedDeleteRemovesTheReservation() {
        val activity = SignedInStart.signInToHome()
        WifiPage.openAdvancedSettings(activity)
        activity.shown(R.id.advanced_settings_ip_reservations_item_view)!!.performClick()
        // The address text is matched first, then the climb goes up to the clickable row that
        // holds it.
        var row: android.view.View = waitFor { SignedInStart.find(activity.window.decorView, "192.168.1.23") }!!
        while (!row.hasOnClickListeners()) row = row.parent as android.view.View
        row.performClick()

        waitFor { activity.shown(R.id.add_edit_ip_reservation_delete_button) }!!.performClick()
        val confirm = waitFor {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.getButton(DialogInterface.BUTTON_POSITIVE)?.isShown == true }
        }
        assertNotNull("deleting asks for confirmation", confirm)
        confirm!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Requiring the other reservation, "Work laptop", to be listed shows the list has reloaded
        // with content, so a still-empty list cannot pass just for lacking the deleted address.
        val listed = waitFor {
            texts(activity).takeIf { activity.shown(R.id.ip_reservation_fragment_ip_reservations_recycler_view) != null && "Work laptop" in it && "192.168.1.23" !in it }
        }
        println("reservations after the delete: $listed")
        assertNotNull("the reservations list, read again, no longer shows the TV's address", listed)
        // The trimmed body must be exactly an empty JSON object for that MAC.
        assertEquals("the cloud holds no reservation for the TV", "{}", tvReservation("GET").trim())
    }
}
