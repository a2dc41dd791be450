/*
 * Turns the remote setting node_type_selection_enabled off, signs in, opens onboarding at the
 * set-up provider and picks Pods then Next, expecting the connect-the-pieces step with a back
 * button. The setting is applied before signing in, and the @After hook calls remoteSettings with
 * no map after each run.
 */
package com.galdenix.node.onboarding.ui.selectnodesetup

import android.os.Bundle
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The set-up provider's Pods choice with the pod type's choice off (the remote configuration's
 * `node_type_selection_enabled`, on in its seed): Next goes straight to connecting the pod, with back offered.
 */
@RunWith(RobolectricTestRunner::class)
class PodsSetupProviderTest {

    @After
    fun restore() = SignedInStart.remoteSettings()

    @Test
    fun podsThenNextConnectsThePiecesWhenThePodTypeIsNotAsked() {
        SignedInStart.remoteSettings(mapOf("node_type_selection_enabled" to "false"))
        val activity = SignedInStart.signInToHome()
        val controller = activity.navHostFragment.navController
        controller.navigate(R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.NODE_SETUP_PROVIDER) })
        SignedInStart.waitFor { activity.shown(R.id.select_node_set_up_provider_pod_selection_view) }!!.performClick()
        activity.shown(R.id.select_node_set_up_provider_next_button)!!.performClick()

        assertNotNull("the connect-the-pieces step opens", SignedInStart.waitFor { activity.shown(R.id.connect_pieces_next_button) })
        // The destination id is checked as well as the button, tying the step to beldaVexFragment
        // in the nav graph.
        assertEquals(R.id.beldaVexFragment, controller.currentDestination?.id)
        assertNotNull("with back offered", SignedInStart.waitFor { activity.shown(R.id.connect_pieces_back_button) })
    }
}
