package com.galdenix.authentication.ui.termsandconditions

import android.net.Uri
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.main.SignedInStart.texts
import com.galdenix.residential.ui.main.SignedInStart.waitFor
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Reading and accepting the terms and the privacy policy, opened by the terms link from the launch screen. */
@RunWith(RobolectricTestRunner::class)
class TermsAndPrivacyTest {

    @Test
    fun acceptingTheTermsPageTicksOnlyTheTermsAndNextWaitsForThePrivacyPolicy() {
        // The launch screen opens the terms by their link, as its sign-up route does.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.shown(R.id.launch_sign_in_button) }
        activity.navHostFragment.navController.navigate(Uri.parse("exampleapp://termsAndConditions"))
        val terms = waitFor { activity.shown(R.id.terms_and_privacy_policy_terms_card_view) } as TermsAndPrivacyPolicyCardView
        val privacy = activity.shown(R.id.terms_and_privacy_policy_privacy_card_view) as TermsAndPrivacyPolicyCardView
        assertEquals("Terms and conditions", terms.text.toString())
        assertEquals("Privacy policy", privacy.text.toString())

        // The terms card opens the terms page under its title; accepting it comes back to the list.
        terms.performClick()
        val page = waitFor { activity.shown(R.id.terms_and_privacy_policy_accept_button)?.let { texts(activity.window.decorView) } }
        assertTrue("the page shows its title", page.orEmpty().contains("Terms and conditions"))
        activity.shown(R.id.terms_and_privacy_policy_accept_button)!!.performClick()

        val termsAgain = waitFor {
            (activity.shown(R.id.terms_and_privacy_policy_terms_card_view) as? TermsAndPrivacyPolicyCardView)?.takeIf { it.isAccepted }
        }
        assertTrue("the terms are ticked", termsAgain != null)
        assertFalse("the privacy policy is not", (activity.shown(R.id.terms_and_privacy_policy_privacy_card_view) as TermsAndPrivacyPolicyCardView).isAccepted)
        assertFalse("next waits for both", activity.shown(R.id.terms_and_conditions_next_button)!!.isEnabled)
    }
}
