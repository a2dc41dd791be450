package com.galdenix.residential.ui.personalinfo

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Inviting a person by e-mail: the People tab's add icon, "Invite to the app"; the invite sheet offers the seeded
 * person without an account (Sam) and "Invite a new person"; its screen takes a name and a valid e-mail address, the next
 * one a profile template, which also picks the app access; the invite creates the person in the cloud and the People list
 * shows them.
 */
@RunWith(RobolectricTestRunner::class)
class InvitePersonTest {

    private fun View.tap(text: String) {
        val label = SignedInStart.waitFor { SignedInStart.find(this, text) }!!
        generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    private fun MainActivity.tapSheetRow(text: String) = SignedInStart.waitFor { dialogRoot() }!!.tap(text)

    @Test
    fun anInvitedPersonJoinsThePeopleList() {
        val activity = SignedInStart.signInToHome()
        with(SignedInStart) { activity.tapTab(R.id.peopleFragment) }
        SignedInStart.waitFor { SignedInStart.texts(activity.window.decorView).takeIf { texts -> texts.any { "Sam" in it } } }
        activity.shown(R.id.people_fragment_collapsing_app_bar)!!.findViewById<View>(R.id.collapsing_app_bar_action_icon)!!.performClick()
        activity.tapSheetRow("Invite to the app")
        assertNotNull("the invite sheet offers Sam", SignedInStart.waitFor {
            activity.dialogRoot()?.let { SignedInStart.find(it, "Sam") }
        })
        activity.tapSheetRow("Invite a new person")
        val card = SignedInStart.waitFor { activity.shown(R.id.invite_person_info_card_view) }!!
        val appBar = activity.findViewById<View>(R.id.invite_person_info_app_bar)!!
        (card.findViewById<View>(R.id.person_info_name_input) as InputFieldView).text = "Jordan"
        (card.findViewById<View>(R.id.person_info_email_input) as InputFieldView).text = "jordan@"
        SignedInStart.waitFor { Unit }
        assertFalse("no next step with an incomplete e-mail address",
            appBar.findViewById<View>(R.id.action_app_bar_save_button)!!.isEnabled)
        (card.findViewById<View>(R.id.person_info_email_input) as InputFieldView).text = "jordan@home.example"
        assertTrue("the next step is offered for a name and a valid e-mail address",
            SignedInStart.waitFor { appBar.findViewById<View>(R.id.action_app_bar_save_button)!!.isEnabled.takeIf { it } } == true)
        appBar.findViewById<View>(R.id.action_app_bar_save_button)!!.performClick()
        // Second step: a profile template; it also sets the app access the template implies.
        val profileCard = SignedInStart.waitFor { activity.shown(R.id.invite_person_device_profile_card_view) }!!
        // The templates are re-set as the screen starts; wait for a layout frame so the rows hold their positions.
        SignedInStart.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            profileCard.findViewById<RecyclerView>(R.id.person_profile_category_list_view)!!
                .takeIf { it.childCount > 0 && it.getChildViewHolder(it.getChildAt(0)).bindingAdapterPosition >= 0 }
        }
        profileCard.tap("Adult")
        val inviteBar = activity.findViewById<View>(R.id.invite_person_device_profile_app_bar)!!
        assertTrue("the invite is offered once a template is chosen",
            SignedInStart.waitFor { inviteBar.findViewById<View>(R.id.action_app_bar_save_button)!!.isEnabled.takeIf { it } } == true)
        inviteBar.findViewById<View>(R.id.action_app_bar_save_button)!!.performClick()
        assertNotNull("the People list shows the invited person", SignedInStart.waitFor {
            SignedInStart.texts(activity.window.decorView)
                .takeIf { activity.shown(R.id.invite_person_device_profile_card_view) == null && it.any { text -> "Jordan" in text } }
        })
    }
}
