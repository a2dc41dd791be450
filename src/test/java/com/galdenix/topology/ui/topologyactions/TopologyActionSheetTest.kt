package com.galdenix.topology.ui.topologyactions

import android.content.Intent
import android.view.View
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The topology's more-options sheet: with adding and buying pods allowed (the remote configuration's
 * `add_pod_enabled` and `buy_pod_enabled`, both seeded on) the topology's overflow menu opens the sheet with both rows,
 * and "Buy pod" opens the store at the address the cloud's authorize answer gives (provisioning/oauth/authorize).
 */
@RunWith(RobolectricTestRunner::class)
class TopologyActionSheetTest {

    @Test
    fun overflowSheetBuysPods() {
        val activity = SignedInStart.signInToHome()
        // No screen in the build opens the topology yet: its global action is taken directly (as TopologyGraphTest).
        activity.navHostFragment.navController.navigate(R.id.globalAction_to_topologyTeldaVio)
        SignedInStart.waitFor { activity.shown(R.id.action_app_bar_dots_view) }!!.performClick()

        val rows = SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.texts(it) }?.takeIf { "Buy pod" in it } }
        assertEquals("the sheet offers to add and to buy pods", listOf("Add pod", "Buy pod"), rows)
        var row: View? = SignedInStart.find(activity.dialogRoot()!!, "Buy pod")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()

        val opened = SignedInStart.waitFor {
            generateSequence { shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .firstOrNull { it.action == Intent.ACTION_VIEW }
        }
        assertEquals("the store opens at the address the cloud authorizes",
            "https://account.example/authorize?state=1&code=4c1b7e2a9d&publicBaseUrl=https://account.example", opened?.dataString)
    }
}
