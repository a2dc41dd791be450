package com.galdenix.residential.ui.flex.view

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

/**
 * The work network's devices: opened from home, the screen lists the location's devices that the cloud has
 * on the work network, under their person, and none of the home network's.
 */
@RunWith(RobolectricTestRunner::class)
class FlexDevicesTest {

    private val workLaptop = "devices/devices/3c:22:fb:11:22:02"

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

    /** The seeded home has no work network: the laptop goes back to the home network. */
    @After
    fun moveTheLaptopBack() {
        val (token, location) = session()
        runCatching { call("PUT", location, """{"flex":false}""", token) }
        runCatching { call("PUT", "$location/$workLaptop", """{"networkId":null}""", token) }
    }

    @Test
    fun theWorkNetworksDevicesAreListed() {
        // The test's own write: the location gets a work network and the work laptop joins it.
        val (token, location) = session()
        call("PUT", location, """{"flex":true}""", token)
        call("PUT", "$location/$workLaptop", """{"networkId":"flex"}""", token)

        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.homeFragment_to_FlexConnectedDeviceListFragment)
        val shown = SignedInStart.waitFor {
            activity.shown(R.id.flex_connected_devices_list_container)?.let { list ->
                SignedInStart.texts(list).takeIf { "Work laptop" in it && "Alex's phone" !in it }
            }
        }
        println("Work network's devices: $shown")
        assertNotNull("the work network's device shows, the home network's do not", shown)
    }
}
