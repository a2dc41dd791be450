package com.galdenix.residential.ui.node

import android.content.Intent
import android.view.View
import app.common.navigation.GlobalPresentationDestination
import app.navigation.NavDestinationMapper
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The pods sheet: with adding and buying pods allowed (the remote configuration's `add_pod_enabled` and
 * `buy_pod_enabled`, on in its seed) it lists locate, add and buy; "Buy pod" opens the store
 * at the address the cloud's authorize answer gives (provisioning/oauth/authorize).
 */
@RunWith(RobolectricTestRunner::class)
class PodsSheetBuyPodsTest {

    private fun tap(shown: View?) {
        var view = shown
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    @Test
    fun buyPodOpensTheStore() {
        val activity = SignedInStart.signInToHome()
        // The app's global mapper opens the sheet for the support destination (its only first-commit route).
        NavDestinationMapper().map(GlobalPresentationDestination.SupportDestination)
            .navigate(activity.navHostFragment.navController)

        val rows = SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.texts(it) }?.takeIf { "Buy pod" in it } }
        assertEquals("the sheet lists locate, add and buy", listOf("Locate pods", "Add pod", "Buy pod"), rows)

        tap(SignedInStart.find(activity.dialogRoot()!!, "Buy pod"))
        val opened = SignedInStart.waitFor {
            generateSequence { shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .firstOrNull { it.action == Intent.ACTION_VIEW }
        }
        assertNotNull("the store opens", opened)
        assertEquals("at the address the cloud authorizes for adding pods",
            "https://account.example/authorize?state=1&code=4c1b7e2a9d&publicBaseUrl=https://account.example", opened!!.dataString)
    }
}
