package com.galdenix.node.onboarding.ui.setupzonesinfo

import android.os.Bundle
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The zones information page of node onboarding, opened by its destination id inside onboarding: its caller, the advanced set-up's success page, runs over Bluetooth, which is not rebuilt. */
@RunWith(RobolectricTestRunner::class)
class SetupZonesInformationTest {

    @Test
    fun zonesInformationOffersNext() {
        val activity = SignedInStart.signInToHome()
        val navController = activity.navHostFragment.navController
        navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.SELECT_NODE_TYPE) }
        )
        SignedInStart.waitFor { activity.shown(R.id.select_node_type_next_button) }!!
        navController.navigate(R.id.setupZonesInformationFragment)
        assertNotNull("the zones page offers the next step", SignedInStart.waitFor { activity.shown(R.id.setup_zones_next_button) })
    }
}
