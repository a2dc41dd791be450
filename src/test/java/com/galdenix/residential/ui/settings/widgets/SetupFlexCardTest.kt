package com.galdenix.residential.ui.settings.widgets

import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.call
import com.galdenix.residential.ui.main.SignedInStart.openSettingsTab
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Setting up a work network: on a location able to host one, with the feature on, the Settings tab's pods
 * section shows the set-up card, and tapping it opens the first step, the employee e-mail look-up; all by taps from home.
 */
@RunWith(RobolectricTestRunner::class)
class SetupFlexCardTest {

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

    /** Writes the location's capability to host a work network, keeping its other capabilities. */
    private fun setFlexCapable(capable: Boolean) {
        val (token, location) = session()
        val configAndState = Json.parseToJsonElement(call("GET", "$location/v2/configAndState", null, token)).jsonObject
        val state = configAndState["state"]!!.jsonObject
        val capabilities = JsonObject(state["capabilities"]!!.jsonObject + ("flex" to JsonPrimitive(capable)))
        call("PUT", "$location/v2/configAndState", JsonObject(mapOf("state" to JsonObject(state + ("capabilities" to capabilities)))).toString(), token)
    }

    @Test
    fun theSetUpCardOpensTheEmployeeEmailStep() {
        // The test's own write makes the seeded location able to host a work network; it is put back after.
        setFlexCapable(true)
        try {
            val activity = SignedInStart.signInToHome()
            activity.openSettingsTab()
            val card = SignedInStart.waitFor { activity.shown(R.id.setup_flex_view) }
            assertNotNull("the Settings tab shows the work network's set-up card", card)

            card!!.performClick()
            val input = SignedInStart.waitFor { activity.shown(R.id.enter_employee_email_input) }
            assertNotNull("the set-up card opens the employee e-mail step", input)
            assertTrue(
                "the employee e-mail step is the screen shown",
                activity.navHostFragment.navController.currentDestination?.id == R.id.enterEmployeeEmailAddressFragment
            )
        } finally {
            setFlexCapable(false)
        }
    }
}
