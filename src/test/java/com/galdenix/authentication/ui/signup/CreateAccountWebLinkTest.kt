package com.galdenix.authentication.ui.signup

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart.find
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.main.SignedInStart.waitFor
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Creating an account through the partner's web link: an e-mail the cloud does not know leads,
 * through the not-recognized dialog's set-up choice, to the create-account screen; the account type and the
 * region are picked in their sheets, and the sign-up link is handed to the browser.
 */
@RunWith(RobolectricTestRunner::class)
class CreateAccountWebLinkTest {

    private fun MainActivity.topDialog(): View? =
        navHostFragment.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DialogFragment>().lastOrNull()?.dialog?.window?.decorView

    private fun MainActivity.pick(field: Int, choice: String) {
        (shown(field) as InputFieldView).actionButtonListener()
        waitFor { topDialog()?.let { find(it, choice) } }!!.performClick()
        topDialog()!!.findViewById<View>(R.id.select_login_account_type_action_save).performClick()
        waitFor { (shown(field) as? InputFieldView)?.takeIf { it.text == choice && topDialog() == null } }
    }

    @Test
    fun anUnknownEmailSetsUpAnAccountByTheWebLink() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.shown(R.id.launch_sign_in_button) }!!.performClick()
        (waitFor { activity.shown(R.id.email_entry_authentication_email_input) } as InputFieldView).text =
            "new.neighbour@home.example"
        activity.shown(R.id.email_entry_authentication_next_action)!!.performClick()
        waitFor { activity.topDialog()?.findViewById<View>(R.id.material_dialog_right_action) }!!.performClick()

        // The create-account screen opens on the partner's first account type and its first region.
        val accountType = waitFor { activity.shown(R.id.create_account_internet_service_account_type_input) } as InputFieldView
        assertEquals(activity.getString(R.string.login_account_type_fibe_internet_manitoba), accountType.text)
        val region = activity.shown(R.id.create_account_region_account_type_input) as InputFieldView
        assertEquals(activity.getString(R.string.login_account_type_fibe_internet_qc_on), region.text)

        activity.pick(R.id.create_account_internet_service_account_type_input, activity.getString(R.string.login_account_type_business_client))
        assertEquals(activity.getString(R.string.login_account_type_business_client), accountType.text)
        activity.pick(R.id.create_account_region_account_type_input, activity.getString(R.string.login_account_type_atlantic))
        assertEquals(activity.getString(R.string.login_account_type_atlantic), region.text)

        // The link goes to the browser and the screen closes, back on the e-mail step.
        activity.shown(R.id.create_account_action)!!.performClick()
        // (the app's start may have asked for a permission first: skip that request)
        val opened = waitFor {
            generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
        }
        assertNotNull("the sign-up link is handed to the browser", opened)
        assertNotNull("back on the e-mail step", waitFor { activity.shown(R.id.email_entry_authentication_email_input) })
    }
}
