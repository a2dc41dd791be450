/*
 * Covers three paths from the Wi-Fi page: the home key row's device list, the primary network's
 * share and password sheets, and sharing the secondary network's password as a cloud invitation.
 * The first two tests drive only the app. The third also logs in over HTTP, snapshots the wpa2
 * fields and sets a secondary network. After the share it reads the invitations from the cloud.
 * The @After hook restores those fields and deletes invitations only when the third test took its
 * snapshot.
 */
package com.galdenix.residential.ui.settings.adapt

import android.content.Intent
import android.view.View
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/**
 * The devices using one Wi-Fi password, opened by a tap on the Wi-Fi page's key row, and the share-Wi-Fi and
 * password sheets, opened by the Wi-Fi page's share button and password menu (home's Wi-Fi card, their other
 * caller, is not in the build), and a password invitation, shared from the secondary network's password row.
 */
@RunWith(RobolectricTestRunner::class)
class ShareWifiSheetsTest {

    /**
     * Collects the texts under the whole window, dialogs excluded.
     */
    private fun texts(activity: MainActivity) = SignedInStart.texts(activity.window.decorView)

    private val cloud = "https://api-gamma.prod.example/api/Customers"
    private var token = ""
    private var networksPath = ""
    /**
     * Non-null only once the third test has taken its snapshot, so the other tests' cleanup does
     * nothing.
     */
    private var seededNetworks: String? = null

    /**
     * Reading inputStream throws on an HTTP error status, so a failed call fails the test.
     */
    private fun call(method: String, path: String, body: String? = null): String =
        (URL("$cloud/$path").openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Content-Type", "application/json")
            if (token.isNotEmpty()) setRequestProperty("Authorization", token)
            body?.let { doOutput = true; outputStream.use { out -> out.write(it.toByteArray()) } }
            inputStream.use { it.readBytes().decodeToString() }.also { disconnect() }
        }

    /** Puts the seeded secondary network back and drops the invitations the test made. */
    @After
    fun putTheSecondaryNetworkBack() {
        seededNetworks?.let {
            call("PUT", networksPath, it)
            // Builds the invitations path by swapping the last segment, with access zone 1 and key
            // 1 fixed. runCatching discards any error from this DELETE, but the restoring PUT
            // above can still throw.
            runCatching { call("DELETE", networksPath.replace("primarySecondaryNetworks", "accessZones/1/keys/1/invitations")) }
        }
    }

    @Test
    fun theHomePasswordListsTheDeviceUsingIt() {
        val activity = SignedInStart.signInToHome()
        WifiPage.open(activity)
        WifiPage.keyRow(activity, 0).performClick()
        // Waits until both the device count and the device's name appear.
        val shown = SignedInStart.waitFor { texts(activity).takeIf { "1 device in use" in it && "Alex's phone" in it } }
        println("Devices in use: $shown")
        assertNotNull("the password's device shows", shown)
    }

    @Test
    fun theShareSheetShowsTheNetworkAndThePasswordSheetItsActions() {
        val activity = SignedInStart.signInToHome()
        val nav = activity.navHostFragment.navController
        WifiPage.open(activity)
        SignedInStart.waitFor { activity.shown(R.id.adapt_primary_network_details_share_wifi_password) }!!.performClick()
        // Checks each dialog text for the network name as a substring, not an exact match.
        val share = SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.texts(it) }?.takeIf { t -> t.any { "Morgan Home" in it } } }
        println("Share sheet: $share")
        assertNotNull("the Wi-Fi page's share button opens the share sheet with the network", share)
        // Closes the share sheet before the password menu is tapped.
        nav.popBackStack()
        SignedInStart.waitFor { activity.shown(R.id.adapt_primary_network_details_password_menu) }!!.performClick()
        // Waits for "Copy password" and then also requires "Edit password", both as exact entries.
        val options = SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.texts(it) }?.takeIf { "Copy password" in it } }
        println("Password sheet: $options")
        assertNotNull("the password menu offers edit and copy", options?.takeIf { "Edit password" in it })
    }

    @Test
    fun aSecondaryNetworkPasswordIsSharedWithTheInvitationThatTheCloudMakes() {
        val login = Json.parseToJsonElement(call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")).jsonObject
        token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        val locationId = Json.parseToJsonElement(call("GET", "$customerId/locations")).jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        networksPath = "$customerId/locations/$locationId/wifiNetwork/primarySecondaryNetworks"
        // Keeps only the wpa2-prefixed fields, as JSON text ready for the restoring PUT.
        seededNetworks = JsonObject(Json.parseToJsonElement(call("GET", networksPath)).jsonObject.filterKeys { it.startsWith("wpa2") }).toString()
        // Enables a named secondary network so its share icon appears.
        call("PUT", networksPath, """{"wpa2ssid":"Morgan Things","wpa2enabled":true}""")
        // Signs in after the cloud change, so the app loads the new secondary network.
        val activity = SignedInStart.signInToHome()
        WifiPage.open(activity)
        SignedInStart.waitFor { activity.shown(R.id.share_password_image_button) }!!.performClick()
        val share = SignedInStart.waitFor { activity.dialogRoot()?.findViewById<View>(R.id.share_wifi_qr_code_button)?.takeIf { it.isShown } }
        assertNotNull("the password's share icon opens the share sheet with its share button", share)
        share!!.performClick()
        // Takes the next started activity, unwraps the intent held in its EXTRA_INTENT and reads
        // that intent's EXTRA_TEXT; each step yields null if absent.
        val sent = Shadows.shadowOf(activity).nextStartedActivity?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT)
        // Read after the share, so any invitation the share created is listed.
        val invitations = call("GET", networksPath.replace("primarySecondaryNetworks", "accessZones/1/keys/1/invitations"))
        println("Shared: $sent; invitations: $invitations")
        // Passes when any invitation's url appears inside the shared text; a null text fails.
        assertTrue("the shared text holds the address of the invitation that the cloud made", sent != null && Json.parseToJsonElement(invitations)
            .jsonArray.any { it.jsonObject["url"]!!.jsonPrimitive.content in sent })
    }
}
