/*
 * Drives a signed-in activity from Settings to the Bedroom pod's details, opens the action sheet's
 * Rename row and types a new name. While the rename screen is open, it checks over HTTP that the
 * pod's LED mode reads LOCATE. After saving, it checks that the details show the new name. One
 * lazily built token and node path feed every HTTP check and the @After reset, which puts back the
 * nickname and a NORMAL LED mode.
 */
package com.galdenix.residential.ui.node

import android.view.View
import android.widget.EditText
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Renaming a pod from the Rename row of its details' action sheet: the pod's LED blinks while its rename screen is
 * open (the cloud's `nodes/{nodeId}/ledMode` is LOCATE), and the pod's details, where saving goes back to, show the new name.
 */
@RunWith(RobolectricTestRunner::class)
class RenamePodTest {

    /**
     * Climbs from the found view to the nearest ancestor with a click listener; a null start or no
     * such ancestor throws.
     */
    private fun tap(shown: View?) {
        var view = shown
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /**
     * Sends one JSON request under the Customers path; any status but 200 gives null, so pollers
     * keep waiting.
     */
    private fun call(method: String, path: String, body: String? = null, token: String? = null): String? =
        (URL("https://api-gamma.prod.example/api/Customers/$path").openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Content-Type", "application/json")
            token?.let { setRequestProperty("Authorization", it) }
            // The body is only written when given, and doOutput must be set before opening the
            // output stream.
            body?.let { doOutput = true; outputStream.use { out -> out.write(it.toByteArray()) } }
            // Reading responseCode is what sends the request.
            if (responseCode != 200) null else inputStream.use { it.readBytes().decodeToString() }
        }

    /** The signed-in token and the cloud path of the seeded Bedroom pod. */
    private val bedroom by lazy {
        // The login answer's id serves as the Authorization token and userId as the customer id; a
        // failed login throws on first use of bedroom.
        val login = Json.parseToJsonElement(call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")!!).jsonObject
        val token = login["id"]!!.jsonPrimitive.content
        val customer = login["userId"]!!.jsonPrimitive.content
        // Only the customer's first location is used.
        val location = Json.parseToJsonElement(call("GET", "$customer/locations", token = token)!!).jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        token to "$customer/locations/$location/nodes/PD2311A7B8C9"
    }

    /** The cloud stand-in serves other tests too: the pod gets its seeded name and a steady LED back. */
    @After
    fun restoreBedroom() {
        // Runs after the test whether it passed or failed; neither call's result is checked.
        call("PUT", bedroom.second, """{"nickname":"Bedroom"}""", bedroom.first)
        call("PUT", "${bedroom.second}/ledMode", """{"mode":"NORMAL"}""", bedroom.first)
    }

    @Test
    fun aPodRenamedFromItsActionSheetBlinksAndShowsTheNewName() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
        tap(SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "Bedroom") })
        // Waits for the card and the name, so the app bar's menu icon exists before it is clicked.
        SignedInStart.waitFor { activity.shown(R.id.node_details_card)?.takeIf { SignedInStart.find(activity.window.decorView, "Bedroom") != null } }
        activity.findViewById<View>(R.id.node_details_collapsing_app_bar)!!
            .findViewById<View>(R.id.collapsing_app_bar_action_icon)!!.performClick()
        tap(SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, "Rename") } })
        val input = SignedInStart.waitFor { (activity.shown(R.id.rename_node_input_view) as? EditText)?.takeIf { it.text.toString() == "Bedroom" } }!!
        // Polls the cloud until the mode is LOCATE; if it never is, led stays null and the
        // assertion fails.
        val led = SignedInStart.waitFor {
            call("GET", "${bedroom.second}/ledMode", token = bedroom.first)?.let { Json.parseToJsonElement(it).jsonObject["mode"]?.jsonPrimitive?.content }?.takeIf { it == "LOCATE" }
        }
        assertNotNull("the pod's LED blinks while it is renamed", led)
        input.setText("Guest room")
        activity.findViewById<View>(R.id.rename_node_save_view)!!.performClick()
        // Needs the input gone and the card back, so the details shown before saving cannot match.
        val renamed = SignedInStart.waitFor {
            SignedInStart.texts(activity.window.decorView)
                .takeIf { activity.shown(R.id.rename_node_input_view) == null && activity.shown(R.id.node_details_card) != null && "Guest room" in it }
        }
        println("After renaming: $renamed")
        assertNotNull("the pod's details show Guest room", renamed)
    }
}
