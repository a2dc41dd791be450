package com.galdenix.node.onboarding.ui.selectnodesetup

import android.os.Bundle
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.node.onboarding.ui.welrivan.widget.GatewayPathSelectionView
import com.galdenix.node.onboarding.ui.welrivan.widget.GatewayPathSelectionView.PathSelectionState.SelectedState
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * How to add the ISP's gateway, opened as users open it: the set-up provider screen's modem choice. The
 * offered paths come from the remote configuration's seed (QR code and serial number, finding the gateway, the supported
 * modems link); a tapped path becomes the chosen one.
 */
@RunWith(RobolectricTestRunner::class)
class NodeSetupOptionsTest {

    @Test
    fun theModemChoiceOffersTheGatewayPathsAndOneIsChosen() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.NODE_SETUP_PROVIDER) }
        )
        SignedInStart.waitFor { activity.shown(R.id.select_node_set_up_provider_modem_selection_view) }!!.performClick()
        activity.shown(R.id.select_node_set_up_provider_next_button)!!.performClick()

        val scanQr = SignedInStart.waitFor {
            activity.shown(R.id.select_node_setup_options_scan_qr_selection_view)
        } as GatewayPathSelectionView
        val serial = activity.shown(R.id.select_node_setup_options_enter_serial_selection_view) as GatewayPathSelectionView
        assertNotNull("finding the gateway is offered", activity.shown(R.id.select_node_setup_options_check_existing_modem_selection_view))

        serial.performClick()
        SignedInStart.waitFor { serial.takeIf { it.pathSelectionState is SelectedState } }
        assertFalse("one path at a time", scanQr.pathSelectionState is SelectedState)
        scanQr.performClick()
        SignedInStart.waitFor { scanQr.takeIf { it.pathSelectionState is SelectedState } }
        assertFalse("one path at a time", serial.pathSelectionState is SelectedState)
    }
}
