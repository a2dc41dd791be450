package com.galdenix.wifi.ui.elritia

import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Enabling backup on a pod: with the location's LTE node features on (the remote configuration's
 * `lte_network_enabled` and `lte_cloud_enabled`, on in its seed) the sheet offers to set
 * up new pods (choosing it leads to pod set-up's add-pods step).
 */
@RunWith(RobolectricTestRunner::class)
class BuyAonOrSetupPodSheetTest {

    @Test
    fun theSheetOffersToSetUpNewPods() {
        val activity = SignedInStart.signInToHome()
        // Its first-commit callers (the LTE settings' add-backup paths) reach it through this global action.
        activity.navHostFragment.navController.navigate(R.id.globalAction_to_buyAonOrSetupNewPodsActionSheet)

        val setUp = SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, "Set up new pods") } }
        assertNotNull("the sheet offers to set up new pods", setUp)
    }
}
