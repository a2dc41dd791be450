/*
 * Signs in from the launch screen with an e-mail that has a password login. It then checks,
 * through the application's component, that the account's only location became current and is
 * valid. The file carries its own helpers: waitFor runs the main looper and polls a condition for
 * up to 20 seconds, and shown returns a view only while it is shown.
 */
package com.galdenix.authentication.ui.signin

import android.os.Looper
import android.view.View
import app.di8.ResidentialComponent
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.MainActivity
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sign-in from the launch screen with e-mail and password, against the cloud stand-in (stubs/cloud). */
@RunWith(RobolectricTestRunner::class)
class EmailSignInTest {

    /**
     * Each round drains the main looper's queued work, tests the condition, then sleeps 20 ms. It
     * returns the first non-null result, or null after 20 seconds, so the caller's !! or cast
     * fails on a timeout.
     */
    private fun <T> waitFor(what: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /**
     * isShown needs the view and every ancestor to be visible and attached, so a view that is
     * still in the layout but hidden gives null.
     */
    private fun MainActivity.shown(id: Int): View? = findViewById<View>(id)?.takeIf { it.isShown }

    @Test
    fun signingInWithEmailAndPasswordSelectsTheAccountsOnlyLocation() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.shown(R.id.launch_sign_in_button) }!!.performClick()

        val email = waitFor { activity.shown(R.id.email_entry_authentication_email_input) } as InputFieldView
        email.text = "alex.morgan@home.example"
        activity.shown(R.id.email_entry_authentication_next_action)!!.performClick()

        // The cloud offers this account a password login, so the password screen follows.
        val password = waitFor { activity.shown(R.id.password_entry_authentication_password_input) } as InputFieldView
        password.text = "Home-Wifi-2024"
        activity.shown(R.id.password_entry_authentication_sign_in_action)!!.performClick()

        // Signed in, the account's one location is selected without asking and the session keeps it.
        val component = (RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent
        // ifEmpty { null } makes an empty id, meaning no location yet, keep waitFor polling.
        val locationId = waitFor {
            runBlocking { component.locationRepositoryProvider.get().currentLocationId() }.ifEmpty { null }
        }
        assertEquals("65a1f0c2d4e5f60718293a50", locationId)
        // Checked only after the id is set; validity comes from a separate location-state
        // repository.
        assertTrue(runBlocking { component.locationStateRepositoryProvider.get().isCurrentLocationValid() })
    }
}
