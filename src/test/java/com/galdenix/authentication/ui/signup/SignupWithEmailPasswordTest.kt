package com.galdenix.authentication.ui.signup

import android.os.Bundle
import android.widget.TextView
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.main.SignedInStart.texts
import com.galdenix.residential.ui.main.SignedInStart.waitFor
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Signing up with an e-mail and a password (job A10): the address is checked with the cloud (exists), the
 * e-mail check screen follows and the verification mail is sent again (resendEmailVerification). The
 * stand-in answers exists with {"exists": false} for a new address, which the app reads as EmptyState and
 * so goes on without the create call (it creates only on a 404, ValidState).
 */
@RunWith(RobolectricTestRunner::class)
class SignupWithEmailPasswordTest {

    @Test
    fun theEmailStepLeadsToTheCheckScreenAndTheMailIsResent() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.shown(R.id.launch_sign_in_button) }!!
        // The e-mail step is entered as the user-info step's next action does (that step uploads the photo to an outside host).
        activity.navHostFragment.navController.navigate(
            R.id.signupWithEmailPasswordFragment,
            Bundle().apply { putString("userName", "Sam Rivera"); putString("profileAvatarId", "avatar-sam") }
        )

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

        resend.performClick()
        assertNotNull("the mail is sent again",
            waitFor { resend.takeIf { it.text == activity.getString(R.string.verify_email_status_sent_text) } })
    }
}
