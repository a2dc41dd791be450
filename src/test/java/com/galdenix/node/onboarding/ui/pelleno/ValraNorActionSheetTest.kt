package com.galdenix.node.onboarding.ui.pelleno

import android.os.Bundle
import android.view.View
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The other set-up options sheet, opened as users open it: the gateway's connect-the-pieces step offers its
 * set-up options button once the remote configuration offers other options (as its seed does). The sheet lists the
 * configured options under its header; the supported modems row opens that page in the app.
 */
@RunWith(RobolectricTestRunner::class)
class ValraNorActionSheetTest {

    @Test
    fun theSetupOptionsSheetListsTheConfiguredOptionsAndOpensTheModemsPage() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.GATEWAY_CONNECT_PIECES) }
        )
        SignedInStart.waitFor { activity.shown(R.id.gateway_connect_pieces_setup_options_button) }!!.performClick()

        val rows = listOf("Supported modems", "Advanced configuration", "Static IP, PPPoE and VLAN", "Enter serial number",
            "Find it on the bottom of the gateway.", "Scan QR code", "See the list of supported modems")
        assertEquals("the header, then one row per configured option", rows,
            SignedInStart.waitFor { activity.dialogRoot()?.let(SignedInStart::texts)?.takeIf { it.size >= rows.size } })

        val modems = SignedInStart.find(activity.dialogRoot()!!, "See the list of supported modems")!!
        generateSequence(modems) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val page = SignedInStart.waitFor {
            activity.navHostFragment.navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.webViewFragment }
        }
        assertEquals("the supported modems row opens the configured page", MODEMS, page?.arguments?.getString("url"))
    }

    private companion object {
        const val MODEMS = "https://modems.example/supported"
    }
}
