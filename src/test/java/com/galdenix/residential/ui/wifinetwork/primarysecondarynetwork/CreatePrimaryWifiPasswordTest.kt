/*
 * Seeds the cloud so the WPA3 recommendation appears, walks the primary network setup in the UI,
 * and checks the saved WPA3 network's key. The test first logs in over the API and stores the
 * token and location path in fields that `read` and `write` use. It then saves the current wpa3
 * capabilities and network settings before overwriting them, and the @After hook writes the saved
 * copies back. The fields must be set before `read`, `write` or the hook use them. The nullable
 * snapshots let the hook skip restoring anything that was never read.
 */
package com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.home.HomeFragment
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.call
import com.galdenix.residential.ui.networkrecommendation.AddWpa3NetworkRecommendationDialog
import com.plumewifi.plume.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Securing the home Wi-Fi with a new password, on the WPA3 recommendation's path: after naming the primary
 * network, the user asks for a new password, types it, is taken back to the list with it picked, and sets up; the
 * cloud's WPA3 network is saved with the typed password. The recommendation and the networks are put back afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class CreatePrimaryWifiPasswordTest {

    /**
     * Set by the test before any read or write; lateinit throws if either is used earlier.
     */
    private lateinit var token: String
    private lateinit var location: String
    /**
     * Snapshots taken before the test changes the cloud; null means there is nothing to restore.
     */
    private var wpa3: JsonObject? = null
    private var networks: JsonObject? = null

    /**
     * Paths are relative to the location, for example capabilities becomes
     * <customer>/locations/<location>/capabilities.
     */
    private fun read(path: String) = Json.parseToJsonElement(call("GET", "$location/$path", null, token)).jsonObject

    private fun write(path: String, body: JsonObject) = call("PUT", "$location/$path", body.toString(), token)

    /**
     * The recommendation is a dialog fragment nested in the home fragment's child manager. It
     * counts only once its dialog is showing, so waitFor keeps polling until then.
     */
    private fun recommendationDialog(activity: MainActivity) =
        activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<AddWpa3NetworkRecommendationDialog>()
            ?.firstOrNull()?.takeIf { it.dialog?.isShowing == true }

    @Test
    fun theTypedPasswordIsSavedWithTheNewNetwork() {
        // Logs in through the API rather than the UI, so the cloud can be read and seeded before
        // the app starts.
        val login = Json.parseToJsonElement(
            call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")
        ).jsonObject
        token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        location = "$customerId/locations/" + Json.parseToJsonElement(call("GET", "$customerId/locations", null, token))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        // The current primary SSID, used later to check that the name screen starts prefilled with
        // it.
        val ssid = read("wifiNetwork")["ssid"]!!.jsonPrimitive.content
        wpa3 = read("capabilities")["wpa3"]!!.jsonObject
        networks = read("wifiNetwork/primarySecondaryNetworks")
        // Makes addWpa3Ssid the only network recommendation while keeping the other wpa3 fields;
        // map plus replaces any existing networkRecommendation entry.
        write("capabilities", JsonObject(mapOf("wpa3" to JsonObject(
            wpa3!! + ("networkRecommendation" to JsonArray(listOf(JsonPrimitive("addWpa3Ssid"))))))))
        // Leaves a WPA2 primary network under the current name and an empty, disabled WPA3
        // network, the state the setup flow starts from.
        write("wifiNetwork/primarySecondaryNetworks", JsonObject(mapOf(
            "wpa2ssid" to JsonPrimitive(ssid), "wpa2enabled" to JsonPrimitive(true),
            "wpa3ssid" to JsonPrimitive(""), "wpa3enabled" to JsonPrimitive(false))))

        val activity = SignedInStart.signInToHome()
        // Clicking the dialog's setup action leads to the name screen.
        SignedInStart.waitFor { recommendationDialog(activity) }!!.dialog!!.window!!.decorView
            .findViewById<View>(R.id.add_wpa3_network_recommendation_setup_network)!!.performClick()
        // Waits until the name field is shown and prefilled with the current SSID.
        val name = SignedInStart.waitFor {
            (activity.findViewById<View>(R.id.name_primary_wifi_input_field) as? InputFieldView)
                ?.takeIf { it.isShown && it.text == ssid }
        }
        name!!.text = "Morgan Home WPA3"
        activity.findViewById<Button>(R.id.name_primary_wifi_next_button).performClick()

        val list = SignedInStart.waitFor {
            activity.findViewById<RecyclerView>(R.id.primary_wifi_password_selection_password_list)
                ?.takeIf { it.isShown && it.childCount > 1 }
        }
        assertNotNull("the home's passwords are listed, with a row for a new one", list)
        // The last row is taken as the new-password row; clicking it asks for confirmation in an
        // alert dialog.
        list!!.getChildAt(list.childCount - 1).performClick()
        val confirm = SignedInStart.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        confirm!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val input = SignedInStart.waitFor {
            (activity.findViewById<View>(R.id.create_primary_wifi_password_input) as? InputFieldView)?.takeIf { it.isShown }
        }
        assertNotNull("a new password is typed on its own screen", input)
        input!!.text = NEW_PASSWORD
        val create = activity.findViewById<Button>(R.id.create_primary_wifi_password_create_button)
        // The create button must be enabled once a password is typed.
        assertEquals(true, create.isEnabled)
        create.performClick()

        // Back on the list, the test waits until the next button is shown and enabled and the
        // typed password appears somewhere in the window.
        val setUp = SignedInStart.waitFor {
            activity.findViewById<Button>(R.id.primary_wifi_password_selection_next_button)
                ?.takeIf { it.isShown && it.isEnabled && SignedInStart.find(activity.window.decorView, NEW_PASSWORD) != null }
        }
        assertNotNull("the list shows the typed password", setUp)
        setUp!!.performClick()

        assertNotNull("the new network is saved with the typed password", SignedInStart.waitFor {
            // Polls the cloud until wpa3enabled is true; only then does takeIf return Unit, which
            // stops waitFor.
            Unit.takeIf { read("wifiNetwork/primarySecondaryNetworks")["wpa3enabled"] == JsonPrimitive(true) }
        })
        // The key is read again after the wait and compared with the typed password.
        assertEquals(NEW_PASSWORD, read("wifiNetwork/primarySecondaryNetworks")["wpa3encryptionKey"]!!.jsonPrimitive.content)
    }

    @After
    fun putTheNetworksBack() {
        // Writes back only the wpa3 object. A snapshot is null if the test failed before reading
        // it, and then nothing is written.
        wpa3?.let { write("capabilities", JsonObject(mapOf("wpa3" to it))) }
        networks?.let { write("wifiNetwork/primarySecondaryNetworks", it) }
    }

    private companion object {
        /**
         * The password typed on the create screen and expected back as the cloud's
         * wpa3encryptionKey.
         */
        const val NEW_PASSWORD = "Loft-Secure-2025"
    }
}
