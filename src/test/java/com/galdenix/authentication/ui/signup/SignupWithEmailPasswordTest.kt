package com.galdenix.authentication.ui.signup

import android.net.ConnectivityManager
import android.net.Uri
import android.widget.TextView
import app.di8.ResidentialComponent
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.common.ui.network.InternetConnectionStateUiBehavior
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.main.SignedInStart.texts
import com.galdenix.residential.ui.main.SignedInStart.waitFor
import com.plumewifi.plume.R
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Signing up: the profile step takes the name (and uploads the chosen photo), the e-mail step checks
 * the address with the cloud (exists), the account is created (POST api/Customers, as the stand-in answers exists
 * with a 404 for a new address) under the name typed in the profile step, the e-mail check screen follows and the
 * verification mail is sent again (resendEmailVerification).
 */
@RunWith(RobolectricTestRunner::class)
class SignupWithEmailPasswordTest {

    @Test
    fun theEmailStepLeadsToTheCheckScreenAndTheMailIsResent() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.shown(R.id.launch_sign_in_button) }!!
        // The profile step opens by the sign-up link the terms screen follows; the name enables its next button.
        activity.navHostFragment.navController.navigate(Uri.parse("exampleapp://signUpUserInfo"))
        val name = waitFor { activity.shown(R.id.signup_user_info_input_full_name) } as InputFieldView
        val next = activity.shown(R.id.signup_user_info_next_button)!!
        assertFalse("next waits for a name", next.isEnabled)
        name.text = "Sam Rivera"
        waitFor { next.takeIf { it.isEnabled } }!!.performClick()

        // The sign-in link is offered first; the user switches to a password.
        waitFor { activity.shown(R.id.sign_in_with_password_button) }!!.performClick()
        val password = waitFor { activity.shown(R.id.signup_with_email_password_input_password) } as InputFieldView
        (activity.shown(R.id.signup_with_email_password_input_email) as InputFieldView).text = "sam.rivera@home.example"
        password.text = "Lake-Wifi-2025"
        activity.shown(R.id.signup_with_email_password_next_button)!!.performClick()

        // The e-mail check screen names the address.
        val resend = waitFor { activity.shown(R.id.verify_email_resend) } as TextView
        assertTrue("the header names the new address",
            texts(activity.shown(R.id.verify_email_header)!!).any { "sam.rivera@home.example" in it })
        // The app keeps the customer the cloud created for it.
        val component = (RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent
        assertEquals("sam.rivera@home.example", runBlocking { component.customerRepositoryProvider.get().userEmail() })
        // The cloud holds the account under the name typed in the profile step.
        assertEquals("Sam Rivera", createdCustomers().single().getString("name"))

        resend.performClick()
        assertNotNull("the mail is sent again",
            waitFor { resend.takeIf { it.text == activity.getString(R.string.verify_email_status_sent_text) } })
    }

    /**
     * The e-mail check screen watches the connection (to sign up again once it is back) while it is started; the user
     * leaves the app from it, comes back, and closes it: the closed screen no longer watches the connection.
     */
    @Test
    fun theClosedCheckScreenNoLongerWatchesTheConnection() {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        val activity = controller.setup().get()
        waitFor { activity.shown(R.id.launch_sign_in_button) }!!
        activity.navHostFragment.navController.navigate(Uri.parse("exampleapp://signUpUserInfo"))
        (waitFor { activity.shown(R.id.signup_user_info_input_full_name) } as InputFieldView).text = "Sam Rivera"
        waitFor { activity.shown(R.id.signup_user_info_next_button)?.takeIf { it.isEnabled } }!!.performClick()
        waitFor { activity.shown(R.id.sign_in_with_password_button) }!!.performClick()
        val password = waitFor { activity.shown(R.id.signup_with_email_password_input_password) } as InputFieldView
        (activity.shown(R.id.signup_with_email_password_input_email) as InputFieldView).text = "sam.rivera@home.example"
        password.text = "Lake-Wifi-2025"
        activity.shown(R.id.signup_with_email_password_next_button)!!.performClick()
        waitFor { activity.shown(R.id.verify_email_resend) }!!

        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        val watches = {
            connectivity.networkCallbacks.filter { it.javaClass.enclosingClass == InternetConnectionStateUiBehavior::class.java }
        }
        assertTrue("the check screen watches the connection", watches().isNotEmpty())
        controller.pause().stop()
        controller.restart().resume()
        assertNotNull("the check screen again", waitFor { activity.shown(R.id.verify_email_resend) })
        controller.pause().stop().destroy()
        assertEquals("the closed check screen's watches", emptyList<Any>(), watches())
    }

    private val base = "https://api-gamma.prod.example/api/Customers"

    private fun call(method: String, url: String, token: String?, body: String? = null): String {
        val c = URL(url).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", it) }
        body?.let { c.doOutput = true; c.setRequestProperty("Content-Type", "application/json"); c.outputStream.write(it.toByteArray()) }
        return c.inputStream.bufferedReader().readText().also { c.disconnect() }
    }

    /** Signed in as the seeded account, as the shared cloud stand-in lets it read and remove customers. */
    private fun seededToken() = JSONObject(call("POST", "$base/login", null,
        """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")).getString("id")

    private fun createdCustomers(token: String = seededToken()): List<JSONObject> {
        val customers = JSONArray(call("GET", base, token))
        return (0 until customers.length()).mapNotNull { customers.optJSONObject(it) }
            .filter { it.optString("email") == "sam.rivera@home.example" }
    }

    /** Removes the created customer from the shared cloud stand-in. */
    @After
    fun removeTheCreatedCustomer() {
        val token = seededToken()
        createdCustomers(token).forEach { call("DELETE", "$base/${it.getString("id")}", token) }
    }
}
