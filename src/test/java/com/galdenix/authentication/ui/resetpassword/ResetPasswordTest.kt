/*
 * Goes from the launch screen through the e-mail step to the password screen and presses forgot
 * password. It checks that the reset screen starts with the typed e-mail and that sending the
 * reset shows a confirmation naming that address.
 */
package com.galdenix.authentication.ui.resetpassword

import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.main.SignedInStart.texts
import com.galdenix.residential.ui.main.SignedInStart.waitFor
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Resetting a forgotten password, from the password screen of sign-in. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {

    @Test
    fun forgotPasswordSendsTheResetForTheTypedEmailAndConfirmsIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.shown(R.id.launch_sign_in_button) }!!.performClick()
        (waitFor { activity.shown(R.id.email_entry_authentication_email_input) } as InputFieldView).text =
            "alex.morgan@home.example"
        activity.shown(R.id.email_entry_authentication_next_action)!!.performClick()
        // The forgot-password button is on the password screen, so this waits for that screen to
        // appear.
        waitFor { activity.shown(R.id.password_entry_authentication_forgot_password_button) }!!.performClick()

        // The reset screen starts with the e-mail the user already gave.
        val email = waitFor { activity.shown(R.id.reset_password_email_input) } as InputFieldView
        assertEquals("alex.morgan@home.example", email.text)
        // The reset action is pressed only once it is enabled.
        waitFor { activity.shown(R.id.reset_password_reset_action)?.takeIf { it.isEnabled } }!!.performClick()

        val confirmation = waitFor {
            // An empty text list counts as not shown yet, so waiting goes on until the header has
            // text.
            activity.shown(R.id.reset_password_confirmation_header)?.let { texts(it) }?.takeIf { it.isNotEmpty() }
        }
        println("Confirmation: $confirmation")
        // orEmpty turns a timed-out wait into a failure of this assertion with its message, not a
        // null error.
        assertTrue("the confirmation names the address", confirmation.orEmpty().any { "alex.morgan@home.example" in it })
    }
}
