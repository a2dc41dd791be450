package com.galdenix.wifi.ui.isp

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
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

/**
 * ISP usage details, opened by tapping the home internet card: the screen shows the cloud's busiest devices of
 * the week, the outage card with the day's outages and the speed history; its automatic speed test switch turns the
 * location's automatic speed test off in the cloud.
 */
@RunWith(RobolectricTestRunner::class)
class IspUsageDetailsTest {

    /** Calls the seeded location's automatic speed test setting as the signed-in account. */
    private fun autoSpeedTest(method: String, body: String? = null): String {
        val login = Json.parseToJsonElement(
            call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")
        ).jsonObject
        val token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        val locationId = Json.parseToJsonElement(call("GET", "$customerId/locations", null, token))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        return call(method, "$customerId/locations/$locationId/ispSpeedTestConfiguration", body, token)
    }

    /** The seeded home runs the automatic speed test: it is put back. */
    @After
    fun turnAutoSpeedTestBackOn() {
        autoSpeedTest("PUT", """{"enable":true}""")
    }

    private fun ispCard(view: View): SolmeLioUsageSummaryCard? =
        view as? SolmeLioUsageSummaryCard ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { ispCard(it) }

    /** Taps the home internet card once it shows the seeded provider. */
    private fun openDetailsFromHome(): MainActivity = SignedInStart.signInToHome().also { activity ->
        SignedInStart.waitFor {
            activity.shown(R.id.home_fragment_section_container)?.let { ispCard(it) }?.takeIf { "Metro Fiber" in SignedInStart.texts(it) }
        }!!.performClick()
    }

    @Test
    fun theHomeCardOpensTheDetailsWithBusiestDevicesOutagesAndSpeedHistory() {
        val activity = openDetailsFromHome()
        val texts = { activity.shown(R.id.isp_network_usage_details_action_bar)?.rootView?.let { SignedInStart.texts(it) }.orEmpty() }
        SignedInStart.waitFor {
            texts().takeIf { "1 most active device · 38.6 GB" in it && "3 new outages" in it }
                ?.takeIf { activity.shown(R.id.isp_network_speed_history_card_container) != null }
        } ?: error("the busiest devices, the outages and the speed history are not shown: ${texts()}")
    }

    @Test
    fun theAutoSpeedTestSwitchTurnsItOffInTheCloud() {
        val activity = openDetailsFromHome()
        val switch = SignedInStart.waitFor {
            (activity.shown(R.id.autocheck_isp_speed_test_switch) as? SwitchCompat)?.takeIf { it.isChecked && it.isEnabled }
        } ?: error("the automatic speed test switch does not show on, as seeded")
        switch.performClick()
        assertNotNull("the cloud holds the automatic speed test off", SignedInStart.waitFor {
            Json.parseToJsonElement(autoSpeedTest("GET")).jsonObject["enable"]?.jsonPrimitive?.content?.takeIf { it == "false" }
        })
        assertNotNull("the switch shows off once the cloud has answered", SignedInStart.waitFor {
            (activity.shown(R.id.autocheck_isp_speed_test_switch) as? SwitchCompat)?.takeIf { !it.isChecked }
        })
    }
}
