/*
 * Signs in with a known e-mail and a wrong password in a Robolectric activity, and checks the
 * outcome through the dialog the password screen shows. Both tests reach that dialog the same way.
 * The first reads the dialog's texts and checks that the screen and the typed password stay. The
 * second presses the dialog's reset button and checks that the reset screen opens with the typed
 * e-mail. passwordScreenDialog finds the dialog by walking two levels of fragments under the
 * navigation host and taking the last DialogFragment.
 */
package com.galdenix.authentication.ui.password

import android.view.View
import androidx.fragment.app.DialogFragment
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart.find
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

/** A wrong password on the password screen: the cloud refuses it and the screen says so. */
@RunWith(RobolectricTestRunner::class)
class WrongPasswordTest {

    /** The window of the dialog the password screen shows over itself, if any. */
    private fun MainActivity.passwordScreenDialog(): View? =
        navHostFragment.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DialogFragment>().lastOrNull()?.dialog?.window?.decorView

    @Test
    fun aWrongPasswordKeepsTheUserOnThePasswordScreenWithTheIncorrectPasswordDialog() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each step waits for its view to be shown, since screens appear only after the e-mail
        // check and navigation have run.
        waitFor { activity.shown(R.id.launch_sign_in_button) }!!.performClick()
        (waitFor { activity.shown(R.id.email_entry_authentication_email_input) } as InputFieldView).text =
            "alex.morgan@home.example"
        activity.shown(R.id.email_entry_authentication_next_action)!!.performClick()
        // The password screen follows because the cloud offers this account a password login.
        val password = waitFor { activity.shown(R.id.password_entry_authentication_password_input) } as InputFieldView
        password.text = "Not-My-Password-1"
        activity.shown(R.id.password_entry_authentication_sign_in_action)!!.performClick()

        // Polls until a dialog exists with at least one text; an empty text list counts as not
        // ready yet.
        val dialogTexts = waitFor { activity.passwordScreenDialog()?.let { texts(it) }?.takeIf { it.isNotEmpty() } }
        println("Dialog: $dialogTexts")
        assertTrue("the incorrect-password dialog opens", dialogTexts.orEmpty().contains("Incorrect password"))
        assertTrue("the password screen stays", activity.shown(R.id.password_entry_authentication_password_input) != null)
        // Read from the field captured before the click, so it must still hold what was typed.
        assertEquals("the typed password is kept beside the error", "Not-My-Password-1", password.text)
    }

    @Test
    fun theIncorrectPasswordDialogsResetPasswordButtonOpensTheResetScreenForTheTypedEmail() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.shown(R.id.launch_sign_in_button) }!!.performClick()
        (waitFor { activity.shown(R.id.email_entry_authentication_email_input) } as InputFieldView).text =
            "alex.morgan@home.example"
        activity.shown(R.id.email_entry_authentication_next_action)!!.performClick()
        val password = waitFor { activity.shown(R.id.password_entry_authentication_password_input) } as InputFieldView
        password.text = "Not-My-Password-1"
        activity.shown(R.id.password_entry_authentication_sign_in_action)!!.performClick()

        // find is given the upper-cased form of the reset action's string resource.
        val reset = activity.getString(R.string.password_entry_authentication_reset_password_action)
        val button = waitFor { activity.passwordScreenDialog()?.let { find(it, reset.uppercase()) } }
        assertTrue("the incorrect-password dialog offers Reset password", button != null)
        // button!! is reached only after the null check above has passed.
        button!!.performClick()
        // The cast is to a nullable type, so a timeout ends in the assertEquals message rather
        // than a cast exception.
        val email = waitFor { activity.shown(R.id.reset_password_email_input) } as InputFieldView?
        assertEquals("Reset password opens the reset screen with the typed email", "alex.morgan@home.example", email?.text)
    }
}
