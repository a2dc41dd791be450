package com.galdenix.authentication.ui.magiclink

import app.data.repository.StringKey
import app.di8.ResidentialComponent
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.main.SignedInStart.texts
import com.galdenix.residential.ui.main.SignedInStart.waitFor
import com.plumewifi.plume.R
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Sign-in by magic link: an e-mail the cloud signs in only by link, then the mailed link is opened. */
@RunWith(RobolectricTestRunner::class)
class MagicLinkSignInTest {

    /** Opens the sign-in link the cloud mailed for the pending token, as the user does in the mail. */
    private fun openMailedLink(token: String): Int =
        (URL("https://api-gamma.prod.example/api/Customers/passwordlessToken/$token/verify")
            .openConnection() as HttpURLConnection).run { responseCode.also { disconnect() } }

    @Test
    fun anEmailWithAMagicLinkLoginWaitsForTheMailedLinkThenSignsIn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.shown(R.id.launch_sign_in_button) }!!.performClick()
        (waitFor { activity.shown(R.id.email_entry_authentication_email_input) } as InputFieldView).text =
            "jordan.lee@home.example"
        activity.shown(R.id.email_entry_authentication_next_action)!!.performClick()

        // The cloud offers this e-mail only a magic link: the check-your-email screen, without a password switch.
        val header = waitFor { activity.shown(R.id.magic_link_authentication_header_view) }!!
        val headerTexts = texts(header)
        println("Magic link screen: $headerTexts")
        assertTrue(headerTexts.contains("Check your email"))
        assertTrue(headerTexts.any { "jordan.lee@home.example" in it })
        assertTrue(activity.shown(R.id.magic_link_authentication_switch_to_password_action) == null)
        assertTrue("no password is asked for", activity.shown(R.id.password_entry_authentication_password_input) == null)

        // The link is mailed: the app holds the pending token and keeps waiting on this screen.
        val component = (RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent
        val preferences = component.preferenceStoreProvider.get()
        val token = waitFor { preferences.readText(StringKey.PartnerId).takeUnless { it.isNullOrEmpty() } }!!
        val until = System.currentTimeMillis() + 5_000
        waitFor { Unit.takeIf { System.currentTimeMillis() >= until } }
        assertTrue(activity.shown(R.id.magic_link_authentication_header_view) != null)

        // Opening the link signs the app in: the account has two homes, so it asks which one.
        assertEquals(200, openMailedLink(token))
        val sheetTexts = waitFor { activity.dialogRoot()?.let { texts(it) }?.takeIf { rows -> rows.any { "Lake house" in it } } }
        println("After the link: $sheetTexts")
        assertTrue(sheetTexts.orEmpty().containsAll(listOf("Switch to Lake house", "Switch to City flat")))
    }
}
