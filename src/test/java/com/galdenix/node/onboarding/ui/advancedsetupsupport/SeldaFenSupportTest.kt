package com.galdenix.node.onboarding.ui.advancedsetupsupport

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Help with the advanced setup: the Ethernet step's learn-more page of connecting the pieces opens the
 * advanced setup support page, which lists the wired set-ups and offers the support contacts that the partner's remote
 * configuration enables (its seed enables Call us and Email us); "Call us" opens the dialler at the configured number.
 */
@RunWith(RobolectricTestRunner::class)
class SeldaFenSupportTest {

    @Test
    fun theLearnMorePageOpensTheAdvancedSetupSupport() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.CONNECT_PIECES) })
        SignedInStart.waitFor { activity.shown(R.id.connect_pieces_card_first) }!!.performClick()
        SignedInStart.waitFor { activity.shown(R.id.connect_pieces_learn_more_advanced_setup_button) }!!.performClick()

        val list = SignedInStart.waitFor { activity.shown(R.id.advanced_setup_support_options_recyclerview) } as RecyclerView
        assertEquals("the five wired set-ups are listed", 5, list.adapter?.itemCount)
        val texts = SignedInStart.waitFor { SignedInStart.texts(list).takeIf { "Wired devices" in it } }
        assertEquals("the first one on top", "Wired devices", texts?.first())
        val callUs = SignedInStart.waitFor { activity.shown(R.id.advanced_setup_support_call_us_label) }
        assertNotNull("phone support is on, so Call us shows", callUs)
        assertTrue("and so does Email us", activity.shown(R.id.advanced_setup_support_email_us_label) != null)
        callUs!!.performClick()
        val dial = SignedInStart.waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, dial?.action)
        assertEquals("tel:+15550100", dial?.dataString)
    }
}
