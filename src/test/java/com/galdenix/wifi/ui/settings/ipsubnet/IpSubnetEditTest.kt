package com.galdenix.wifi.ui.settings.ipsubnet

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.call
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.settings.adapt.WifiPage
import com.plumewifi.plume.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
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

/**
 * Changing the LAN subnet: a subnet type opened from the subnet list, its third octet changed and saved; the
 * app checks it against the work network's subnet, asks for confirmation, writes it, and the list reads the new subnet
 * back from the cloud.
 */
@RunWith(RobolectricTestRunner::class)
class IpSubnetEditTest {

    /** Signs in to the cloud as the seeded account: its token and the path of its location. */
    private fun session(): Pair<String, String> {
        val login = Json.parseToJsonElement(
            call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")
        ).jsonObject
        val token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        val locationId = Json.parseToJsonElement(call("GET", "$customerId/locations", null, token))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        return token to "$customerId/locations/$locationId"
    }

    /** Writes the location's capability to host a work network, keeping its other capabilities, and its flex flag. */
    private fun setFlexCapable(capable: Boolean) {
        val (token, location) = session()
        call("PUT", location, """{"flex":$capable}""", token)
        val configAndState = Json.parseToJsonElement(call("GET", "$location/v2/configAndState", null, token)).jsonObject
        val state = configAndState["state"]!!.jsonObject
        val capabilities = JsonObject(state["capabilities"]!!.jsonObject + ("flex" to JsonPrimitive(capable)))
        call("PUT", "$location/v2/configAndState", JsonObject(mapOf("state" to JsonObject(state + ("capabilities" to capabilities)))).toString(), token)
    }

    /** The seeded subnet is set back and the test's own work network removed again. */
    @After
    fun restore() {
        setFlexCapable(false)
        val (token, location) = session()
        runCatching { call("PUT", "$location/networkConfiguration/dhcp", """{"subnet":"192.168.1"}""", token) }
        runCatching { call("DELETE", "$location/policy", null, token) }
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
    fun aChangedSubnetIsSavedAndReadBack() {
        // The test's own write: the location's work network (as TalbeNexStateTest), with the subnet 192.168.5.0, which the
        // app reads (once a session) before saving a LAN subnet: a set work-network subnet other than the entered one refuses it.
        // The location is made a work-network (flex) location, as a location that has one is.
        setFlexCapable(true)
        val (token, location) = session()
        call("PUT", "$location/policy", """{"suspended":false,"wifi":{"ssid":"Work"},"network":{"dns":["8.8.8.8"],"subnet":"192.168.5.0"}}""", token)

        val activity = SignedInStart.signInToHome()
        WifiPage.openAdvancedSettings(activity)
        activity.shown(R.id.advanced_settings_subnet_item_view)!!.performClick()
        val current = waitFor { activity.shown(R.id.ip_subnets_recycler_view)?.let { SignedInStart.find(it, "192.168.1.x") } }
        assertNotNull("the subnet list shows the cloud's subnet", current)
        tappable(current!!).performClick()

        val octet3 = waitFor { activity.shown(R.id.edit_ip_subnets_ip_input_view)?.findViewById<EditText>(R.id.ip_address_input_octet_3) }
        assertNotNull("the subnet editor opens", octet3)
        // A user looks at the editor before typing: its keyboard shows (200 ms after it opens) while it is on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        octet3!!.setText("6")
        val save = activity.shown(R.id.edit_ip_subnet_action_app_bar)!!.findViewById<android.view.View>(R.id.action_app_bar_save_button)
        save.performClick()
        val refusal = activity.getString(R.string.confirm_ip_subnets_same_flex_network_subnet_title)
        val refused = waitFor {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && refusal in SignedInStart.texts(it.window!!.decorView) }
        }
        assertNotNull("a subnet other than the work network's shows the editor's own message", refused)
        refused!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        octet3.setText("5")
        save.performClick()

        val confirm = waitFor {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.getButton(DialogInterface.BUTTON_POSITIVE)?.isShown == true }
        }
        assertNotNull("saving asks for confirmation", confirm)
        confirm!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val listed = waitFor {
            texts(activity).takeIf { activity.shown(R.id.ip_subnets_recycler_view) != null && "192.168.5.x" in it }
        }
        assertNotNull("the subnet list reads the new subnet back from the cloud", listed)
    }
}
