/*
 * Drives MainActivity under Robolectric from the launch screen's sign-in button to the e-mail
 * step, types an address and presses next. It then reads every text of the topmost dialog. The
 * helper only finds a dialog hosted by a child fragment of a fragment in the nav host. The checks
 * are that the dialog opens, shows the address, and that the password field never appears.
 */
package com.galdenix.authentication.ui.signin

import android.view.View
import androidx.fragment.app.DialogFragment
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.main.SignedInStart.texts
import com.galdenix.residential.ui.main.SignedInStart.waitFor
import com.plumewifi.plume.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** An e-mail the cloud offers no sign-in for (the e-mail step of sign-in): the user is told and stays. */
@RunWith(RobolectricTestRunner::class)
class UnrecognizedEmailTest {

    /**
     * Returns the decor view of the last DialogFragment found, or null while there is none or its
     * dialog has no window yet.
     */
    private fun MainActivity.emailScreenDialog(): View? =
        navHostFragment.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DialogFragment>().lastOrNull()?.dialog?.window?.decorView

    @Test
    fun anUnknownEmailOpensTheNotRecognizedDialogOnTheEmailScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.shown(R.id.launch_sign_in_button) }!!.performClick()
        (waitFor { activity.shown(R.id.email_entry_authentication_email_input) } as InputFieldView).text =
            "nobody@elsewhere.example"
        activity.shown(R.id.email_entry_authentication_next_action)!!.performClick()

        // takeIf turns an empty text list into null, so a dialog that has not drawn its texts is
        // treated the same as no dialog.
        val dialogTexts = waitFor { activity.emailScreenDialog()?.let { texts(it) }?.takeIf { it.isNotEmpty() } }
        println("Dialog: $dialogTexts")
        // orEmpty makes a missing dialog fail this assertion instead of throwing a
        // NullPointerException.
        assertTrue("the not-recognized dialog opens", dialogTexts.orEmpty().contains("Email not recognized"))
        assertTrue("it names the address", dialogTexts.orEmpty().any { "nobody@elsewhere.example" in it })
        // A null result means no password input is on screen, so the flow stayed on the e-mail
        // step.
        assertTrue("no password is asked for", activity.shown(R.id.password_entry_authentication_password_input) == null)
    }
}
