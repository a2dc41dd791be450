/*
 * Checks that when the cloud's e-mail look-up holds a sign-on URI for the employer, submitting an
 * address on the e-mail screen makes the app load exactly that URI in the SSO web view. The test
 * writes the sign-on over raw HTTP before signing in. It then steps the navigation to the e-mail
 * screen, submits the address and reads Robolectric's shadow of the web view. The @After step
 * writes an empty sign-on again, so later tests meet the seeded look-up.
 */
package com.galdenix.flex.ui.rennonex

import com.galdenix.authentication.ui.signin.sso.SsoSignInView
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * Setting up a work network: an address whose employer has a sign-on leads from the e-mail look-up to the
 * employer's sign-in page, which the screen's web view loads from the address the cloud gives.
 */
@RunWith(RobolectricTestRunner::class)
class RennoNexTest {

    private val cloud = "https://api-gamma.prod.example"

    /**
     * Sends one JSON request to the cloud host and returns the response body as text. The
     * Authorization header carries the bare token with no scheme prefix. A body switches the
     * connection to output before it is written. Reading inputStream throws on an error status, so
     * a refused call fails the test or its clean-up.
     */
    private fun call(method: String, path: String, body: String? = null, token: String? = null): String =
        (URL("$cloud/$path").openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Content-Type", "application/json")
            token?.let { setRequestProperty("Authorization", it) }
            body?.let { doOutput = true; outputStream.use { out -> out.write(it.toByteArray()) } }
            inputStream.use { it.readBytes().decodeToString() }.also { disconnect() }
        }

    /** Writes the look-up's employer sign-on, as the seeded account. */
    private fun setSso(sso: String) {
        // The login answer's "id" field serves as the token; if it is missing, the !! throws
        // before any write.
        val login = call("POST", "api/Customers/login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")
        val token = Json.parseToJsonElement(login).jsonObject["id"]!!.jsonPrimitive.content
        // The given JSON object is wrapped under "sso", so "{}" writes an empty sign-on.
        call("PUT", "provisioning/sso/lookup", """{"sso":$sso}""", token)
    }

    /** The seeded look-up has no employer sign-on: the test's own one is removed again. */
    @After
    fun removeSso() {
        setSso("{}")
    }

    @Test
    fun theEmployersSignInPageIsLoaded() {
        val ssoUrl = "https://sso.example/work/sign-in"
        // This is written before signing in, so the app's look-up already sees the sign-on.
        setSso("""{"uri":"$ssoUrl"}""")

        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
        // The action below is resolved from the current destination, so the test waits until the
        // settings screen is current before using it.
        SignedInStart.waitFor { activity.navHostFragment.navController.currentDestination?.id?.takeIf { it == R.id.moreSettingsFragment } }
        activity.navHostFragment.navController.navigate(R.id.moreSettingsFragment_to_enterEmployeeEmailAddressFragment)
        val input = SignedInStart.waitFor { activity.shown(R.id.enter_employee_email_input) } as InputFieldView
        val next = activity.shown(R.id.enter_employee_email_next_button)!!
        input.text = "alex.morgan@home.example"
        // Next is enabled only after the text change is handled, hence the wait before the click.
        SignedInStart.waitFor { next.takeIf { it.isEnabled } }!!.performClick()

        val webView = SignedInStart.waitFor { activity.shown(R.id.sso_sign_in_web_view) as? SsoSignInView }!!
        // lastLoadedUrl is the last URL passed to loadUrl; equality shows the app hands over the
        // cloud's URI unchanged.
        assertEquals("the SSO screen loads the employer's sign-in page", ssoUrl, shadowOf(webView).lastLoadedUrl)
    }
}
