/*
 * Drives the employer sign-in in a Robolectric activity: the welcome screen, the e-mail step with
 * a rejected address and then a valid one, and the password step. It then reads the current
 * location from the application's generated component and waits for home. Each step waits with
 * waitFor until the view it needs is shown before acting on it.
 */
package com.galdenix.authentication.ui.flexsso

import app.di8.ResidentialComponent
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.main.SignedInStart.waitFor
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Employer (Flex) sign-in: welcome, e-mail step, password step, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class FlexSsoSignInTest {

    @Test
    fun welcomeLeadsThroughEmailAndPasswordToTheSignedInLocation() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for the launch screen so the activity and its navigation host are in place before
        // navigating.
        waitFor { activity.shown(R.id.launch_sign_in_button) }
        // No built screen opens the welcome screen, so it is opened by its destination id.
        activity.navHostFragment.navController.navigate(R.id.ssoWelcomeFragment)
        waitFor { activity.shown(R.id.welcome_launch_setup_button) }!!.performClick()

        val email = waitFor { activity.shown(R.id.sign_in_email_input_field_view) } as InputFieldView
        val next = activity.shown(R.id.sign_in_enter_email_next_action_button)!!
        email.text = "not an address"
        // Next changes state only after the typed text is processed, so it is awaited first. If
        // the wait times out, the assertion below reports why.
        waitFor { next.takeIf { !it.isEnabled } }
        assertFalse("an invalid address keeps Next off", next.isEnabled)
        email.text = "alex.morgan@home.example"
        waitFor { next.takeIf { it.isEnabled } }!!.performClick()

        // The cloud knows the address (exists), so the password step follows with the address filled in.
        val password = waitFor { activity.shown(R.id.sign_in_password_input_field_view) } as InputFieldView
        // The same e-mail field id, now on the password screen, must carry the address typed
        // before.
        val carried = activity.shown(R.id.sign_in_email_input_field_view) as InputFieldView
        assertEquals("alex.morgan@home.example", carried.text)
        password.text = "Home-Wifi-2024"
        waitFor { activity.shown(R.id.sign_in_screen_sign_in_action_button)?.takeIf { it.isEnabled } }!!.performClick()

        // The application's generated component gives the same location repository the running app
        // signed into.
        val component = (RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent
        val locationId = waitFor {
            // ifEmpty { null } makes an empty id, meaning no location chosen yet, count as not
            // ready for waitFor.
            runBlocking { component.locationRepositoryProvider.get().currentLocationId() }.ifEmpty { null }
        }
        assertEquals("65a1f0c2d4e5f60718293a50", locationId)
        // A null result means home never appeared; error then fails the test with this message.
        waitFor { activity.shown(R.id.home_fragment_section_container) }
            ?: error("home not shown after sign-in")
    }
}
