package com.galdenix.topology.ui.topologyactions

import android.content.Intent
import android.view.View
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.plumewifi.plume.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The topology's more-options sheet (job F5): with buying pods allowed (the remote configuration's `buy_pod_enabled`,
 * off by default, turned on for this test) the topology's overflow menu opens the sheet, and "Buy pod" opens the store
 * at the address the cloud's authorize answer gives (provisioning/oauth/authorize).
 */
@RunWith(RobolectricTestRunner::class)
class TopologyActionSheetTest {

    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    private var appDefaults: Map<String, String> = emptyMap()

    @After
    fun restore() {
        if (appDefaults.isNotEmpty()) remoteConfig.setDefaultsAsync(appDefaults)
    }

    @Test
    fun overflowSheetBuysPods() {
        val activity = SignedInStart.signInToHome()
        SignedInStart.waitFor { remoteConfig.all.takeIf { it.isNotEmpty() } }
        appDefaults = remoteConfig.all.mapValues { it.value.asString() }
        remoteConfig.setDefaultsAsync(appDefaults + mapOf("buy_pod_enabled" to "true"))
        // No screen in the build opens the topology yet: its global action is taken directly (as TopologyGraphTest).
        activity.navHostFragment.navController.navigate(R.id.globalAction_to_topologyTeldaVio)
        SignedInStart.waitFor { activity.shown(R.id.action_app_bar_dots_view) }!!.performClick()

        val rows = SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.texts(it) }?.takeIf { "Buy pod" in it } }
        assertEquals("the sheet offers to buy pods", listOf("Buy pod"), rows)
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
