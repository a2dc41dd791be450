/*
 * Signs in to the seeded home, sets the cloud's network mode to auto, then opens onboarding at the
 * router-mode step for LTE backup. The test presses Ready, accepts the warning dialog and polls
 * the cloud until its provisioned mode reads router. Teardown writes router back; every cloud read
 * and write goes through a service built from the app's own network client.
 */
package com.galdenix.node.onboarding.ui.switchtoroutermode

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.di8.ResidentialComponent
import com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationService
import com.galdenix.common.data.advancedsettings.model.ProvisionedNetworkModeTypeApi
import com.galdenix.common.data.advancedsettings.model.UpdateNetworkModeRequestTypeApi
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * Switching the network to router mode during setup, entered as the start-up resolver does for a gateway
 * that needs router mode for LTE backup: Ready, then Continue on the local-IP warning, and the cloud's network mode
 * is router.
 */
@RunWith(RobolectricTestRunner::class)
class SwitchToBradeViaTest {

    @Test
    fun readySwitchesTheCloudsNetworkModeToRouter() {
        val activity = SignedInStart.signInToHome()
        // The seed already holds router, so starting from auto means a later router reading can
        // only come from the screen's action.
        runBlocking { service().updateNetworkMode(UpdateNetworkModeRequestTypeApi(ProvisionedNetworkModeTypeApi.AUTO)) }
        activity.navHostFragment.navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.REQUIRED_LTE_NODE_ROUTER) }
        )
        // The takeIf ignores a disabled button, so the click lands only once Ready is enabled.
        SignedInStart.waitFor { activity.shown(R.id.switch_to_router_mode_ready_button)?.takeIf { it.isEnabled } }!!.performClick()
        // An older dialog still held by the shadow doesn't count unless it is showing.
        val warning = SignedInStart.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertNotNull("Ready first warns that the local IP addresses will change", warning)
        warning!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The mode is polled because the screen's update reaches the cloud asynchronously.
        assertNotNull("the cloud's network mode is router",
            SignedInStart.waitFor { mode().takeIf { it == ProvisionedNetworkModeTypeApi.ROUTER } })
    }

    /** The shared cloud stand-in keeps the mode: router, as the seed holds it. */
    @After
    fun putTheModeBack() {
        // runCatching keeps a failing restore from throwing out of teardown and hiding the test's
        // own result.
        runCatching { runBlocking { service().updateNetworkMode(UpdateNetworkModeRequestTypeApi(ProvisionedNetworkModeTypeApi.ROUTER)) } }
    }

    private fun mode() = runBlocking { service().networkConfiguration().networkModeProvisioned }

    /**
     * A new service is built on each call, from the network client of the application's component.
     */
    private fun service() = NetworkConfigurationService(((RuntimeEnvironment.getApplication() as PlumeApplication)
        .componentManager.generatedComponent() as ResidentialComponent).networkClientProvider.get())
}
