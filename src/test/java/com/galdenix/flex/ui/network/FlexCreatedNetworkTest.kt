package com.galdenix.flex.ui.network

import android.widget.TextView
import com.galdenix.authentication.ui.signin.sso.SsoSignInView
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/**
 * The created work network: once the employer's sign-in succeeds, the set-up moves on to the screen that
 * shows the work network the cloud's policy names.
 */
@RunWith(RobolectricTestRunner::class)
class FlexCreatedNetworkTest {

    private val cloud = "https://api-gamma.prod.example"

    private fun call(method: String, path: String, body: String? = null, token: String? = null): String =
        (URL("$cloud/$path").openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Content-Type", "application/json")
            token?.let { setRequestProperty("Authorization", it) }
            body?.let { doOutput = true; outputStream.use { out -> out.write(it.toByteArray()) } }
            inputStream.use { it.readBytes().decodeToString() }.also { disconnect() }
        }

    /** Signs in to the cloud as the seeded account: its token and the path of its location. */
    private fun session(): Pair<String, String> {
        val login = Json.parseToJsonElement(call("POST", "api/Customers/login",
            """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")).jsonObject
        val token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        val locationId = Json.parseToJsonElement(call("GET", "api/Customers/$customerId/locations", null, token))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        return token to "api/Customers/$customerId/locations/$locationId"
    }

    /** The seeded home has no work network and its look-up no employer sign-on: the test's own ones are removed. */
    @After
    fun removeWorkNetwork() {
        val (token, location) = session()
        runCatching { call("PUT", "provisioning/sso/lookup", """{"sso":{}}""", token) }
        runCatching { call("PUT", location, """{"flex":false}""", token) }
        runCatching { call("DELETE", "$location/policy", null, token) }
    }

    @Test
    fun theCreatedWorkNetworkIsShownAfterTheEmployersSignIn() {
        // The test's own writes: the employer's sign-on, and the work network's policy that the sign-in applies.
        val (token, location) = session()
        call("PUT", "provisioning/sso/lookup", """{"sso":{"uri":"https://sso.example/work/sign-in"}}""", token)
        call("PUT", location, """{"flex":true}""", token)
        call("PUT", "$location/policy",
            """{"wifi":{"ssid":"Acme Work"},"network":{"subnet":"10.20.0.0","dns":["10.20.0.2"]}}""", token)

        val activity = SignedInStart.signInToHome()
        val navController = activity.navHostFragment.navController
        navController.navigate(R.id.settings_nav_graph)
        SignedInStart.waitFor { navController.currentDestination?.id?.takeIf { it == R.id.moreSettingsFragment } }
        navController.navigate(R.id.moreSettingsFragment_to_enterEmployeeEmailAddressFragment)
        val input = SignedInStart.waitFor { activity.shown(R.id.enter_employee_email_input) } as InputFieldView
        val next = activity.shown(R.id.enter_employee_email_next_button)!!
        input.text = "alex.morgan@home.example"
        SignedInStart.waitFor { next.takeIf { it.isEnabled } }!!.performClick()
        val webView = SignedInStart.waitFor { activity.shown(R.id.sso_sign_in_web_view) as? SsoSignInView }!!

        // The employer's page can't be reached here: its web view client reports the sign-in's success as it would.
        webView.signInWebViewClient.onSingleSignOnSuccessful()

        val name = SignedInStart.waitFor {
            (activity.shown(R.id.flex_network_created_name) as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
        }
        assertEquals("the screen after the sign-in", R.id.flexCreatedNetworkFragment, navController.currentDestination?.id)
        assertEquals("the created work network is the one the cloud's policy names", "Acme Work", name)
    }
}
