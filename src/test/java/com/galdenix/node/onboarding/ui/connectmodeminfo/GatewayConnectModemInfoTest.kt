/*
 * A single test opens onboarding at the gateway connect-pieces step, follows its first card to the
 * connect-the-modem page, reads the page's title, and comes back.
 */
package com.galdenix.node.onboarding.ui.connectmodeminfo

import android.os.Bundle
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The gateway's connect-the-modem page, opened as users open it: the gateway connect-pieces screen's first
 * step card (its tips are shown); back returns to the connect step.
 */
@RunWith(RobolectricTestRunner::class)
class GatewayConnectModemInfoTest {

    @Test
    fun theFirstStepCardOpensTheConnectModemPage() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.GATEWAY_CONNECT_PIECES) }
        )
        // The card is waited for before the click, because the step is only ready some time after
        // navigate returns.
        SignedInStart.waitFor { activity.shown(R.id.gateway_connect_pieces_card_first) }!!.performClick()
        val back = SignedInStart.waitFor { activity.shown(R.id.connect_modem_info_back_action) }
        assertNotNull("the first step card opens the connect-the-modem page", back)
        // Read with no wait, because finding the back action above already shows the page is up.
        // The title must yield exactly this one string.
        assertEquals("which tells the step", listOf("Unplug your modem"),
            SignedInStart.texts(activity.shown(R.id.connect_modem_info_title)!!))

        back!!.performClick()
        // Waiting for the connect step's Next confirms the page was popped.
        assertNotNull("back returns to the connect step",
            SignedInStart.waitFor { activity.shown(R.id.gateway_connect_pieces_next_button) })
    }
}
