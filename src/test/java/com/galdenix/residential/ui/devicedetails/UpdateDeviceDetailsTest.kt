/*
 * Drives the device-type editor through the UI, then checks the result with direct HTTP calls to
 * the cloud. Each cloud check logs in again through phonePath and builds the device's path from
 * the answer. savedCategory is polled until the saved category appears, because the save runs
 * asynchronously. After each test, putTheTypeBack deletes the device's custom type.
 */
package com.galdenix.residential.ui.devicedetails

import android.view.View
import android.view.ViewGroup
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.wifi.ui.devicedetails.widget.ValvaDorSearchInputView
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
import java.net.HttpURLConnection
import java.net.URL

/**
 * A device's icon and type: on the Devices tab a tap on Alex's phone's icon opens the icon editor; a category
 * typed on its first page and added as the user's own is saved as the device's type, which the cloud stand-in then holds.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateDeviceDetailsTest {

    private val cloud = "https://api-gamma.prod.example/api/Customers"
    private val phone = "a4:83:e7:11:22:01"

    /**
     * The token is sent as the raw Authorization value with no scheme. doOutput is set before
     * outputStream is opened, and only when there is a body. The connection is dropped only after
     * the whole answer has been read. HttpURLConnection throws when inputStream is read on an
     * error status, so any failed call throws here.
     */
    private fun call(method: String, path: String, token: String? = null, body: String? = null): String =
        (URL("$cloud/$path").openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Content-Type", "application/json")
            token?.let { setRequestProperty("Authorization", it) }
            body?.let { doOutput = true; outputStream.use { out -> out.write(it.toByteArray()) } }
            inputStream.use { it.readBytes().decodeToString() }.also { disconnect() }
        }

    /** The phone's path in the cloud, with a token to call it. */
    private fun phonePath(): Pair<String, String> {
        // In the login answer, "id" holds the token and "userId" holds the customer id.
        val login = Json.parseToJsonElement(call("POST", "login", body = """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")).jsonObject
        val token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        // Only the customer's first location is used. An empty list makes first() throw.
        val locationId = Json.parseToJsonElement(call("GET", "$customerId/locations", token)).jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        return "$customerId/locations/$locationId/devices/$phone" to token
    }

    /**
     * A failed GET, for example when no custom type exists yet, or a missing category field both
     * give null, so waitFor keeps polling.
     */
    private fun savedCategory(): String? = phonePath().let { (path, token) ->
        runCatching { Json.parseToJsonElement(call("GET", "$path/customType", token)).jsonObject["category"]?.jsonPrimitive?.content }.getOrNull()
    }

    @After
    fun putTheTypeBack() {
        val (path, token) = phonePath()
        // A failing DELETE does not fail teardown. A login failure in phonePath still does, since
        // that call sits outside runCatching.
        runCatching { call("DELETE", "$path/customType", token) }
    }

    @Test
    fun aDevicesIconOpensItsTypeAndAnAddedCategoryIsSaved() {
        val activity = SignedInStart.signIn()
        val navController = activity.navHostFragment.navController
        navController.navigate(R.id.deviceListFragment)
        val name = SignedInStart.waitFor {
            SignedInStart.find(activity.window.decorView, "Alex's phone")?.takeIf { it.id == R.id.device_list_item_name }
        }
        assertNotNull("the Devices tab lists Alex's phone", name)
        // Walks up from the name to the first ancestor group that contains the row's icon, and
        // taps the icon rather than the row. firstNotNullOf throws if no ancestor has one.
        generateSequence(name) { it.parent as? View }.firstNotNullOf { (it as? ViewGroup)?.findViewById<View>(R.id.device_list_item_icon) }.performClick()

        val search = SignedInStart.waitFor {
            activity.findViewById<ValvaDorSearchInputView>(R.id.device_typing_section_search)?.takeIf { it.isShown }
        }
        assertEquals(R.id.updateDeviceDetailsFragment, navController.currentDestination?.id)
        assertNotNull("the editor shows the device's name", SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "Alex's phone") })
        search!!.text = "Tablet"
        // The "Add category" entry is only expected after text has been typed, so the test waits
        // for it to be shown.
        val add = SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "Add category")?.takeIf { it.isShown } }
        generateSequence(add) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        activity.findViewById<View>(R.id.action_app_bar_save_button).performClick()

        assertEquals("the cloud holds the phone's new category", "Tablet", SignedInStart.waitFor { savedCategory()?.takeIf { it == "Tablet" } })
        assertNotNull("the editor closes", SignedInStart.waitFor { navController.currentDestination?.id?.takeIf { it != R.id.updateDeviceDetailsFragment } })
    }
}
