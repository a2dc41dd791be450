/*
 * Signs in, navigates straight to the expired-membership screen and waits for its subscribe button
 * to show a label starting with "Subscribe for".
 */
package com.galdenix.residential.ui.membership

import android.widget.TextView
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The expired-membership screen offers to subscribe again. */
@RunWith(RobolectricTestRunner::class)
class ExpiredMembershipTest {

    @Test
    fun theExpiredScreenOffersASubscription() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.expiredMembershipFragment)
        // The lambda yields null until the button shows text starting with "Subscribe for".
        assertNotNull("the subscribe button shows", SignedInStart.waitFor {
            (activity.shown(R.id.membership_expired_subscribe_button) as? TextView)?.takeIf { it.text.startsWith("Subscribe for") }
        })
    }
}
