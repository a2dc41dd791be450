package com.galdenix.node.onboarding.ui.setupsuccessful

import android.os.Bundle
import android.widget.TextView
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The advanced set-up's success screen. The advanced set-up that opens it over Bluetooth
 * (SeldaFenFragment) is not built, so the screen is opened by its destination id, as the WAN-type screens open it
 * once their configuration is applied, from onboarding's pod step: it says the pod is set up, and its Next opens the
 * zones information page.
 */
@RunWith(RobolectricTestRunner::class)
class SeldaFenSuccessTest {

    @Test
    fun theSuccessScreenLeadsOnToTheZonesInformation() {
        val activity = SignedInStart.signInToHome()
        val navController = activity.navHostFragment.navController
        navController.navigate(R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.CONNECT_PIECES) })
        SignedInStart.waitFor { activity.shown(R.id.connect_pieces_card_first) }
        navController.navigate(R.id.seldaFenSuccessFragment)

        val next = SignedInStart.waitFor { activity.shown(R.id.advanced_setup_success_next_action) } as TextView
        val root = activity.findViewById<android.view.View>(R.id.advanced_setup_success_image).parent as android.view.View
        assertTrue("the screen says so", "Your pod is set up" in SignedInStart.texts(root))
        next.performClick()
        val zones = SignedInStart.waitFor {
            navController.currentDestination?.takeIf { it.id == R.id.setupZonesInformationFragment }
        }
        assertEquals("Next opens the zones information", R.id.setupZonesInformationFragment, zones?.id)
    }
}
