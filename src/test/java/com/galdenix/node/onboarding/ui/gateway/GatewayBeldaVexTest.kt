/*
 * A single test turns a remote flag off, opens onboarding at the gateway connect-pieces step with
 * no screen below it, and walks the step's buttons: sign-out rather than back, the setup options,
 * the second card's page and back, and finally Next. The @After calls remoteSettings with no
 * arguments after every test, so the changed flag does not leak into later tests.
 */
package com.galdenix.node.onboarding.ui.gateway

import android.os.Bundle
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Connecting the modem and the gateway, entered as the start-up resolver does for a gateway still to connect.
 * With auto IP off (the seed's gateway_setup_enabled, set off here and put back after; TalvoVelTest walks it on), Next
 * goes on to the default network.
 */
@RunWith(RobolectricTestRunner::class)
class GatewayBeldaVexTest {

    @After
    fun restore() = SignedInStart.remoteSettings()

    @Test
    fun connectPiecesOffersSignOutTheWaitForModemPageAndNext() {
        val activity = SignedInStart.signInToHome()
        // Set after sign-in and before navigating, so the connect screen is created with the flag
        // already off.
        SignedInStart.remoteSettings(mapOf("gateway_setup_enabled" to "false"))
        activity.navHostFragment.navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.GATEWAY_CONNECT_PIECES) }
        )
        assertNotNull("the next step is offered", SignedInStart.waitFor { activity.shown(R.id.gateway_connect_pieces_next_button) })
        // Read without waiting, because the Next button found just above shows the screen is laid
        // out.
        assertNotNull("entered without a screen below, so sign-out is offered", activity.shown(R.id.gateway_connect_pieces_sign_out_button))
        assertNull("and back is not", activity.shown(R.id.gateway_connect_pieces_back_button))
        assertNotNull("the seed configures other setup options, so their button shows",
            SignedInStart.waitFor { activity.shown(R.id.gateway_connect_pieces_setup_options_button) })

        // Unlike the first card, which GatewayConnectModemInfoTest follows, the second card leads
        // to the wait-for-modem page.
        activity.shown(R.id.gateway_connect_pieces_card_second)!!.performClick()
        assertNotNull("the second step card opens the wait-for-modem page",
            SignedInStart.waitFor { activity.shown(R.id.waiting_for_modem_info_back_action) })

        activity.shown(R.id.waiting_for_modem_info_back_action)!!.performClick()
        assertNotNull("back returns to the connect step", SignedInStart.waitFor { activity.shown(R.id.gateway_connect_pieces_next_button) })

        activity.shown(R.id.gateway_connect_pieces_next_button)!!.performClick()
        // With the flag off, this waits for the default network's Next as the screen that follows.
        assertNotNull("Next, the seeded location being configured, sets up the default network",
            SignedInStart.waitFor { activity.shown(R.id.setup_default_network_next_button) })
    }
}
