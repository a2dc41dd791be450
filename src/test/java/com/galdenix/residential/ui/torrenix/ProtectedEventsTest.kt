package com.galdenix.residential.ui.torrenix

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.net.HttpURLConnection
import java.net.URL

/**
 * The Guard home's protected events page (job I2): its first tab lists the location's protected events from the
 * cloud, and tapping an event opens the dialog that approves its website; approving puts the website in the cloud's
 * whitelist (the location's, or that of the event's owner Sam when the owner lookup names him). The test takes it out.
 */
@RunWith(RobolectricTestRunner::class)
class ProtectedEventsTest {

    private val website = "doubleclick.example"

    private fun call(method: String, path: String, token: String? = null, body: String? = null): String =
        (URL("https://api-gamma.prod.example/api/Customers/$path").openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Content-Type", "application/json")
            token?.let { setRequestProperty("Authorization", it) }
            body?.let { doOutput = true; outputStream.use { out -> out.write(it.toByteArray()) } }
            inputStream.use { it.readBytes().decodeToString() }.also { disconnect() }
        }

    /** The whitelists of the seeded location and of Sam, and a token of the signed-in account. */
    private val whitelists: Pair<List<String>, String> by lazy {
        val login = Json.parseToJsonElement(
            call("POST", "login", body = """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")).jsonObject
        val token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        val location = "$customerId/locations/" + Json.parseToJsonElement(call("GET", "$customerId/locations", token))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        listOf("$location/securityPolicy/websites/whitelist",
            "$location/persons/65a1f0c2d4e5f60718293a62/securityPolicy/websites/whitelist") to token
    }

    private fun approvedIn(): String? =
        whitelists.first.firstOrNull { runCatching { website in call("GET", it, whitelists.second) }.getOrDefault(false) }

    @After
    fun takeTheWebsiteOut() {
        approvedIn()?.let { runCatching { call("DELETE", "$it/$website", whitelists.second) } }
    }

    @Test
    fun approvingAProtectedEventPutsItsWebsiteInTheCloudsWhitelist() {
        val activity = SignedInStart.signInToHome()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.deeplink_to_torreNixFragment)))
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, link))

        val hosts = listOf(website, "mature-videos.example", "phish-login.example")
        val list = SignedInStart.waitFor {
            activity.shown(R.id.protected_security_events_list)?.takeIf { SignedInStart.texts(it).containsAll(hosts) }
        }
        println("Protected events: ${activity.shown(R.id.protected_security_events_list)?.let { SignedInStart.texts(it) }}")
        assertNotNull("the Protected tab lists the cloud's protected events", list)
        assertTrue("an ad event says why it was blocked", "Blocked as an ad" in SignedInStart.texts(list!!))

        var row = SignedInStart.find(list, website)!!
        while (row.parent !== list) row = row.parent as View
        row.performClick()
        val dialog = SignedInStart.waitFor {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        }
        assertNotNull("tapping the event opens the approval dialog", dialog)
        val dialogTexts = SignedInStart.texts(dialog!!.window!!.decorView)
        println("Approval dialog: $dialogTexts")
        assertTrue("the dialog names the website: $dialogTexts", dialogTexts.any { website in it })

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertNotNull("the cloud's whitelist holds the website", SignedInStart.waitFor { approvedIn() })
        println("Approved in: ${approvedIn()}")
    }
}
