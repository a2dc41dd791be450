package com.galdenix.flex.ui.network

import com.galdenix.authentication.ui.signin.sso.SsoSignInView
import com.galdenix.common.ui.core.widgets.input.InputFieldView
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
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/**
 * Setting up a work network to its end: from the Settings tab's set-up card through the employer's e-mail
 * and sign-in to "Work network created", whose Next leads on, on the seeded network in router mode, to the wait for
 * the super pods.
 */
@RunWith(RobolectricTestRunner::class)
class WorkNetworkSetUpNextTest {

    /** Writes the seeded location as able (or not) to host a work network, with the employer's sign-on and the
     *  policy its sign-in applies; [on] false puts it back as seeded. */
    private fun setWorkNetworkSetUp(on: Boolean) {
        val login = Json.parseToJsonElement(
            call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")
        ).jsonObject
        val token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        val locationId = Json.parseToJsonElement(call("GET", "$customerId/locations", null, token))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        val location = "$customerId/locations/$locationId"
        (URL("https://api-gamma.prod.example/provisioning/sso/lookup").openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"
            setRequestProperty("Content-Type", "application/json")
            setRequestProperty("Authorization", token)
            doOutput = true
            val sso = if (on) """{"uri":"https://sso.example/work/sign-in"}""" else "{}"
            outputStream.use { it.write("""{"sso":$sso}""".toByteArray()) }
            inputStream.use { it.readBytes() }.also { disconnect() }
        }
        if (on) call("PUT", "$location/policy", """{"wifi":{"ssid":"Acme Work"},"network":{"subnet":"10.20.0.0","dns":["10.20.0.2"]}}""", token)
        else runCatching { call("PUT", location, """{"flex":false}""", token); call("DELETE", "$location/policy", null, token) }
        val state = Json.parseToJsonElement(call("GET", "$location/v2/configAndState", null, token)).jsonObject["state"]!!.jsonObject
        val capabilities = JsonObject(state["capabilities"]!!.jsonObject + ("flex" to JsonPrimitive(on)))
        call("PUT", "$location/v2/configAndState", JsonObject(mapOf("state" to JsonObject(state + ("capabilities" to capabilities)))).toString(), token)
    }

    @After
    fun putBack() = setWorkNetworkSetUp(false)

    @Test
    fun nextAfterTheCreatedWorkNetworkLeadsOn() {
        setWorkNetworkSetUp(true)
        val activity = SignedInStart.signInToHome()
        activity.openSettingsTab()
        SignedInStart.waitFor { activity.shown(R.id.setup_flex_view) }!!.performClick()
        (SignedInStart.waitFor { activity.shown(R.id.enter_employee_email_input) } as InputFieldView).text =
            "pat.quinn@harbor-works.example"
        SignedInStart.waitFor { activity.shown(R.id.enter_employee_email_next_button)?.takeIf { it.isEnabled } }!!.performClick()
        // The employer's page can't be reached here: its web view client reports the sign-in's success as it would.
        (SignedInStart.waitFor { activity.shown(R.id.sso_sign_in_web_view) } as SsoSignInView)
            .signInWebViewClient.onSingleSignOnSuccessful()

        val next = SignedInStart.waitFor { activity.shown(R.id.flex_network_created_next_button) }!!
        println("Created: " + SignedInStart.texts(activity.navHostFragment.requireView()))
        next.performClick()
        assertNotNull("Next leads from the created work network to the wait for the super pods", SignedInStart.waitFor {
            activity.navHostFragment.navController.currentDestination?.takeIf { it.id == R.id.waitingForTelreTiaFragment }
        })
        assertNotNull("the wait for the super pods shows", SignedInStart.waitFor { activity.shown(R.id.waiting_for_telretia_header_view) })
        println("After Next: " + SignedInStart.texts(activity.navHostFragment.requireView()))
    }
}
