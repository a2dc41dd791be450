/*
 * Drives the feedback flow through the real activity under Robolectric. Each flow test signs in to
 * home, opens the Settings tab, climbs from the "Send feedback" label to its row and clicks the
 * row's card. It then steps through the reasons page, the written comment page and the contact
 * page, finding buttons by the text they show. Each wait passes SignedInStart.waitFor a lambda
 * that yields null until the wanted view or state is there, and a null result fails the following
 * assertion or !!. Two further tests check that a step missing from the current destination leaves
 * home shown, and that the web page destination shows its title and closes back home.
 */
package com.galdenix.residential.ui.feedback

import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import app.feedback.destination.NegativeDestinationMapper
import com.galdenix.common.ui.checklist.CheckListItemView
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.openSettingsTab
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Giving feedback, from the Settings tab's support section, and opening a help page in the app. */
@RunWith(RobolectricTestRunner::class)
class FeedbackFlowTest {

    @Test
    fun feedbackGoesFromReasonsThroughCommentAndContactAddressToThanks() {
        val activity = SignedInStart.signInToHome()
        // The Settings tab's support section holds the "Send feedback" row.
        activity.openSettingsTab()
        // find returns the label's own view, not the clickable row, so the loop below walks up the
        // parents to the settings_feature_view; if the label never shows, row stays null and the
        // !! on the next line fails the test.
        var row = SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "Send feedback") }
        while (row != null && row.id != R.id.settings_feature_view) row = row.parent as? View
        // The click goes to the card found by id beneath the ancestor the loop stopped at, not to
        // the label or the row itself.
        row!!.findViewById<View>(R.id.setting_feature_card_view)!!.performClick()
        // Each page's button is tapped by the word it shows.
        SignedInStart.waitFor { activity.shown(R.id.user_feedback_next_button)?.let { SignedInStart.find(it, "Next") } }!!.performClick()
        (SignedInStart.waitFor { activity.shown(R.id.user_custom_feedback_edittext) } as EditText).setText("Too slow")
        // Submit is looked up without waitFor, because the comment field on the same page has just
        // been waited for.
        SignedInStart.find(activity.shown(R.id.user_custom_feedback_submit_button)!!, "Submit")!!.performClick()
        // The contact button waits for a well-formed e-mail address.
        val email = SignedInStart.waitFor { activity.shown(R.id.user_feedback_contact_email_input) } as InputFieldView
        // The contact button is found once, so both enabled checks below read the same view while
        // only the address text changes.
        val contact = SignedInStart.find(activity.shown(R.id.user_feedback_contact_details_contact_me_button)!!, "Contact me")!!
        // An address that ends at the @ has no domain and must leave the button disabled; the full
        // address set two lines later must enable it.
        email.text = "alex.morgan@"
        assertFalse("a partial e-mail address cannot be sent", contact.isEnabled)
        email.text = "alex.morgan@home.example"
        assertTrue("a whole e-mail address can", contact.isEnabled)
        contact.performClick()
        // The thanks screen is matched by prefix, so the heading may go on past these words;
        // waitFor keeps collecting every text under the decor view until one matches.
        val shown = SignedInStart.waitFor {
            SignedInStart.texts(activity.window.decorView).takeIf { texts -> texts.any { it.startsWith("Thanks for your feedback") } }
        }
        println("Feedback submitted: $shown")
        assertTrue("the flow ends on the thanks screen", shown != null)
    }

    @Test
    fun theContactAddressPageOffersTheAccountsEmailAddress() {
        val activity = SignedInStart.signInToHome()
        // The seed leaves out `hide_email_and_name`, so the account's address is not hidden.
        activity.openSettingsTab()
        var row = SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "Send feedback") }
        while (row != null && row.id != R.id.settings_feature_view) row = row.parent as? View
        row!!.findViewById<View>(R.id.setting_feature_card_view)!!.performClick()
        SignedInStart.waitFor { activity.shown(R.id.user_feedback_next_button)?.let { SignedInStart.find(it, "Next") } }!!.performClick()
        (SignedInStart.waitFor { activity.shown(R.id.user_custom_feedback_edittext) } as EditText).setText("Too slow")
        SignedInStart.find(activity.shown(R.id.user_custom_feedback_submit_button)!!, "Submit")!!.performClick()
        // The contact address is filled in by the screen after it appears, so the check waits for
        // it; ifEmpty turns an empty text into null so waitFor keeps polling.
        val email = SignedInStart.waitFor { activity.shown(R.id.user_feedback_contact_email_input) } as InputFieldView
        assertEquals("the contact address starts as the signed-in account's", "alex.morgan@home.example",
            SignedInStart.waitFor { email.text.ifEmpty { null } })
    }

    @Test
    fun aSavedReasonShownOnTheReopenedReasonsPageStaysCheckedAfterNextAndBack() {
        val activity = SignedInStart.signInToHome()
        activity.openSettingsTab()
        // Local helpers make the first visit and the reopened flow take exactly the same steps to
        // open the flow and press Next.
        fun openFeedback() {
            var row = SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "Send feedback") }
            while (row != null && row.id != R.id.settings_feature_view) row = row.parent as? View
            row!!.findViewById<View>(R.id.setting_feature_card_view)!!.performClick()
        }
        fun next() = SignedInStart.waitFor { activity.shown(R.id.user_feedback_next_button)?.let { SignedInStart.find(it, "Next") } }!!.performClick()
        // The row of one reason; it is activated while it shows checked.
        fun reason() = SignedInStart.find(activity.window.decorView, "Connection drops")
            ?.let { title -> generateSequence(title) { it.parent as? View }.filterIsInstance<CheckListItemView>().firstOrNull() }
        openFeedback()
        // The reason is toggled by clicking the checklist_item_container inside the
        // CheckListItemView that reason() climbs to from the "Connection drops" label.
        SignedInStart.waitFor { reason() }!!.findViewById<View>(R.id.checklist_item_container)!!.performClick()
        next()
        // Waiting for the comment field confirms Next has moved on, so the back press that follows
        // leaves the comment page rather than the reasons page.
        SignedInStart.waitFor { activity.shown(R.id.user_custom_feedback_edittext) }!!
        // Back to the reasons page and back out of the flow, which keeps the saved reason.
        activity.onBackPressedDispatcher.onBackPressed()
        // Each back press is followed by a wait so the next press acts on a settled destination:
        // the first returns to the reasons page, the next one leaves the flow.
        SignedInStart.waitFor { activity.shown(R.id.user_feedback_next_button) }!!
        activity.onBackPressedDispatcher.onBackPressed()
        openFeedback()
        // isActivated stands for the checked state here, so this passes only once the reopened
        // reasons page has restored the reason saved on the earlier visit.
        assertNotNull("the reopened reasons page shows the saved reason checked", SignedInStart.waitFor { reason()?.takeIf { it.isActivated } })
        next()
        SignedInStart.waitFor { activity.shown(R.id.user_custom_feedback_edittext) }!!
        // This time back is pressed from the comment page only, so the check shows the reason
        // survived a Next within one visit.
        activity.onBackPressedDispatcher.onBackPressed()
        assertNotNull("Next kept the reason, so the reasons page still shows it checked", SignedInStart.waitFor { reason()?.takeIf { it.isActivated } })
    }

    @Test
    fun aFeedbackStepTakenFromAScreenWithoutItsActionLeavesThatScreenShown() {
        val activity = SignedInStart.signInToHome()
        val navController = activity.navHostFragment.navController
        // Home holds no action to the written comment page, so the step is logged and not taken.
        NegativeDestinationMapper.NegativeToCustomFeedbackDestination.navigate(navController)
        // The destination is read once, with no wait, because a step that is not taken leaves the
        // current destination as it was.
        assertEquals("home stays shown", R.id.homeFragment, navController.currentDestination?.id)
        // Home's own loads answer within the test, so no dialog of theirs is left for the next one.
        SignedInStart.frames(100) { null }
    }

    @Test
    fun aHelpPageOpensWithItsTitleAndClosesWithItsCloseIcon() {
        val activity = SignedInStart.signInToHome()
        // The url and webView_title arguments go to the web page destination; only the title is
        // checked, among the texts under the decor view.
        activity.navHostFragment.navController.navigate(
            R.id.globalAction_to_webView, bundleOf("url" to "https://support.example/hc/en-us", "webView_title" to "Support questions")
        )
        val shown = SignedInStart.waitFor {
            SignedInStart.texts(activity.window.decorView).takeIf { texts -> "Support questions" in texts }
        }
        assertTrue("the web page screen shows its title", shown != null)
        // The app bar's close icon leaves the page.
        activity.shown(R.id.web_view_action_bar)!!.findViewById<android.view.View>(R.id.action_app_bar_navigation_button)!!.performClick()
        // The destination is polled, not read once, so the check waits until closing the page has
        // put home back on top.
        assertNotNull("the close icon goes back home", SignedInStart.waitFor {
            activity.navHostFragment.navController.currentDestination?.takeIf { it.id == R.id.homeFragment }
        })
    }
}
