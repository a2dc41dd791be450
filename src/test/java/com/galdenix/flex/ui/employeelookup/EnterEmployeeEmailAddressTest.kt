package com.galdenix.flex.ui.employeelookup

import android.view.View
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Setting up a work network, as far as the app goes here: the employee e-mail look-up asks the cloud for the
 * address's employer sign-on; the seeded home's address has none, so the screen says the company e-mail is unknown.
 */
@RunWith(RobolectricTestRunner::class)
class EnterEmployeeEmailAddressTest {

    @Test
    fun anAddressWithoutEmployerSignOnIsReportedAsUnknown() {
        val activity = SignedInStart.signInToHome()
        // The Settings tab's set-up card is hidden for the seeded home, so its action is taken directly.
        activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
        SignedInStart.waitFor { activity.navHostFragment.navController.currentDestination?.id?.takeIf { it == R.id.moreSettingsFragment } }
        activity.navHostFragment.navController.navigate(R.id.moreSettingsFragment_to_enterEmployeeEmailAddressFragment)

        val input = SignedInStart.waitFor { activity.shown(R.id.enter_employee_email_input) } as InputFieldView
        val next = activity.shown(R.id.enter_employee_email_next_button)!!
        input.text = "alex.morgan@home.example"
        SignedInStart.waitFor { next.takeIf { it.isEnabled } }!!.performClick()

        val error = SignedInStart.waitFor {
            SignedInStart.find(activity.window.decorView, "We couldn't find your company email.")
        }
        assertNotNull("the look-up finds no employer sign-on for the address", error)
    }
}
