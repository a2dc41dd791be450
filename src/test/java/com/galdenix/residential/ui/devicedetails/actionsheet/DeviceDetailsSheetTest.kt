package com.galdenix.residential.ui.devicedetails.actionsheet

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.plumewifi.plume.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A device's "more" sheet: from the Devices tab, the TV row's overflow button opens the sheet, which lists the
 * TV's nickname, its owner (unassigned in the seed) and its removal; "Assigned to" opens the assign sheet with the home's
 * people. Nothing is written to the cloud. "Remove device" on the (unassigned, offline) thermostat deletes it from the
 * cloud and the list; the seed's record is put back afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceDetailsSheetTest {

    /** The overflow button of the device list's row whose name reads [name], once the row is drawn. */
    private fun MainActivity.overflowOf(name: String): View? {
        fun nameView(view: View): View? = when {
            !view.isShown -> null
            view.id == R.id.device_list_item_name && (view as TextView).text.toString() == name -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { nameView(view.getChildAt(it)) }
            else -> null
        }
        // The tab lays out only the rows that fit: the list is scrolled on until the row is drawn.
        val label = nameView(window.decorView) ?: run {
            fun list(view: View): RecyclerView? = when {
                !view.isShown -> null
                view is RecyclerView && view.findViewById<View>(R.id.device_list_item_name) != null -> view
                view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { list(view.getChildAt(it)) }
                else -> null
            }
            list(window.decorView)?.scrollBy(0, 200)
            null
        }
        return label?.let { label ->
            generateSequence(label) { it.parent as? View }
                .firstNotNullOfOrNull { it.findViewById<View>(R.id.device_list_item_overflow_button) }
        }
    }

    private val thermostat = "b8:27:eb:11:22:05"

    /** Calls the seeded location's devices on the stand-in as the signed-in account; answers the status and body. */
    private fun devices(method: String, path: String, body: String? = null): Pair<Int, String> {
        fun call(method: String, path: String, body: String?, token: String?) =
            (URL("https://api-gamma.prod.example/api/Customers/$path").openConnection() as HttpURLConnection).run {
                requestMethod = method
                setRequestProperty("Content-Type", "application/json")
                token?.let { setRequestProperty("Authorization", it) }
                body?.let { doOutput = true; outputStream.use { out -> out.write(it.toByteArray()) } }
                responseCode to (if (responseCode < 300) inputStream else errorStream).use { it.readBytes().decodeToString() }
            }
        val login = Json.parseToJsonElement(
            call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""", null).second
        ).jsonObject
        val customerId = login["userId"]!!.jsonPrimitive.content
        val locationId = Json.parseToJsonElement(call("GET", "$customerId/locations", null, login["id"]!!.jsonPrimitive.content).second)
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        return call(method, "$customerId/locations/$locationId/devices/$path", body, login["id"]!!.jsonPrimitive.content)
    }

    /** Puts the seed's thermostat record (its vars filled in, found by its mac and nickname) back into the location's devices once removed. */
    @After
    fun restoreTheThermostat() {
        if (devices("GET", "devices/$thermostat").first != 404) return
        var seed = File("../stubs/cloud/home.json").readText()
        Json.parseToJsonElement(seed).jsonObject["vars"]!!.jsonObject.forEach { (name, value) ->
            seed = seed.replace("{$name}", value.jsonPrimitive.content)
        }
        fun record(element: JsonElement): JsonObject? = when (element) {
            is JsonObject -> element.takeIf { (it["mac"] as? JsonPrimitive)?.content == thermostat && "nickname" in it }
                ?: element.values.firstNotNullOfOrNull { record(it) }
            is JsonArray -> element.firstNotNullOfOrNull { record(it) }
            else -> null
        }
        devices("POST", "devices", record(Json.parseToJsonElement(seed))!!.toString())
    }

    private fun MainActivity.sheetTexts(): List<String> = dialogRoot()?.let { SignedInStart.texts(it) }.orEmpty()

    @Test
    fun theDevicesMoreSheetShowsItsActionsAndOpensTheAssignSheet() {
        val activity = SignedInStart.signIn()
        activity.navHostFragment.navController.navigate(R.id.deviceListFragment)
        val overflow = SignedInStart.waitFor { activity.overflowOf("Living room TV") }
        assertNotNull("the Devices tab lists the TV", overflow)
        overflow!!.performClick()

        val items = SignedInStart.waitFor { activity.sheetTexts().takeIf { "Assigned to" in it } }
        assertNotNull("the sheet shows the owner row", items)
        assertTrue("the sheet shows the TV's nickname, no owner and its removal: $items",
            listOf("Nickname", "Living room TV", "Unassigned", "Remove device").all { it in items!! })

        SignedInStart.find(activity.dialogRoot()!!, "Assigned to")!!.let { label ->
            generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        }
        val owners = SignedInStart.waitFor {
            activity.navHostFragment.navController.currentDestination?.id?.takeIf { it == R.id.assignDeviceActionSheet }
                ?.let { activity.sheetTexts().takeIf { texts -> "Sam" in texts && "Alex" in texts } }
        }
        assertNotNull("Assigned to opens the assign sheet with the home's people", owners)
    }

    @Test
    fun removeDeviceDeletesTheThermostat() {
        val activity = SignedInStart.signIn()
        activity.navHostFragment.navController.navigate(R.id.deviceListFragment)
        SignedInStart.waitFor { activity.overflowOf("Thermostat") }!!.performClick()
        SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, "Remove device") } }!!.let { label ->
            generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        }
        // Other tests may have left the list scrolled or the rows renamed: any device row drawn shows the list is back.
        assertNotNull("the list no longer shows the thermostat", SignedInStart.waitFor {
            activity.window.decorView.takeIf { root ->
                activity.dialogRoot() == null && "Thermostat" !in SignedInStart.texts(root) &&
                    root.findViewById<View>(R.id.device_list_item_name)?.isShown == true
            }
        })
        assertEquals("the cloud no longer holds it", 404, devices("GET", "devices/$thermostat").first)
    }
}
