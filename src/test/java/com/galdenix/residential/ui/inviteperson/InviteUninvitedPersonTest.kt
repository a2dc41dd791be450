package com.galdenix.residential.ui.inviteperson

import android.view.View
import android.widget.TextView
import api.ApiEndpoint
import app.network.HttpEndpoints
import app.network.request.PathParams
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.component
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.source.network.request
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.Serializable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Inviting a person who has no account yet: the invite sheet's seeded Sam opens the e-mail step, which refuses
 * an incomplete address with the field's own message; the next step (profile and app access) sends the invite, and the
 * cloud keeps Sam's e-mail. The test puts Sam back uninvited.
 */
@RunWith(RobolectricTestRunner::class)
class InviteUninvitedPersonTest {

    private val sam = "65a1f0c2d4e5f60718293a62"

    private fun View.tap(text: String) {
        val label = SignedInStart.waitFor { SignedInStart.find(this, text) }!!
        generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    private fun MainActivity.next(bar: Int): View? = SignedInStart.waitFor {
        findViewById<View>(bar)?.takeIf { it.findViewById<View>(R.id.action_app_bar_save_button)!!.isEnabled }
            ?.findViewById(R.id.action_app_bar_save_button)
    }

    /** Sam as seeded, uninvited: no app access and no e-mail (the app's client leaves nulls out, so an empty one). */
    @Serializable
    class Uninvited(val email: String, val permission: Map<String, String>)

    @After
    fun putSamBack() = runBlocking {
        component().networkClientProvider.get().request<Unit>(
            ApiEndpoint.Patch, HttpEndpoints.FallbackPath("persons/{personId}"), PathParams("personId" to sam),
            body = Uninvited("", mapOf("accessType" to "none")))
        Unit
    }

    @Test
    fun anUninvitedPersonIsInvitedAtTheEmailGiven() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.peopleFragment)
        SignedInStart.waitFor { SignedInStart.texts(activity.window.decorView).takeIf { texts -> texts.any { "Sam" in it } } }
        activity.shown(R.id.people_fragment_collapsing_app_bar)!!.findViewById<View>(R.id.collapsing_app_bar_action_icon)!!.performClick()
        SignedInStart.waitFor { activity.dialogRoot() }!!.tap("Invite to the app")
        SignedInStart.waitFor { activity.dialogRoot()?.takeIf { SignedInStart.find(it, "Sam") != null } }!!.tap("Sam")

        val email = SignedInStart.waitFor { activity.shown(R.id.invite_person_confirm_email_email_input) } as InputFieldView
        Thread.sleep(1000) // the screen first fills the field with Sam's e-mail read from the cloud (none)
        SignedInStart.waitFor { Unit }
        email.text = "sam@"
        assertEquals("an incomplete address gets the field's own message", activity.getString(R.string.input_error_invalid_email),
            SignedInStart.waitFor { email.findViewById<TextView>(R.id.text_input_error_message).text?.toString()?.ifEmpty { null } })
        assertFalse("no next step for it", activity.findViewById<View>(R.id.invite_person_confirm_email_app_bar)!!
            .findViewById<View>(R.id.action_app_bar_save_button)!!.isEnabled)
        email.text = "sam@home.example"
        activity.next(R.id.invite_person_confirm_email_app_bar)!!.performClick()

        // Next step: Sam's profile is read back, with the app access it implies; the invite is sent.
        activity.next(R.id.uninvited_person_device_profile_app_bar)!!.performClick()
        assertNotNull("the invite returns to the People list", SignedInStart.waitFor {
            activity.shown(R.id.people_fragment_collapsing_app_bar)?.takeIf { activity.shown(R.id.uninvited_person_device_profile_app_bar) == null }
        })
        assertEquals("the cloud keeps Sam's e-mail", "sam@home.example",
            runBlocking { component().personRepositoryProvider.get().personWithAccessPermission(sam).person.email })
    }
}
