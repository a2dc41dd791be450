package com.galdenix.node.onboarding.ui.gatewayonline

import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.viewpager.widget.ViewPager
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The gateway coming online during setup, entered as the start-up resolver does for a home still waiting
 * for its gateway: the screen shows the placement tips, and as the seeded gateway is online in the cloud (GET nodes)
 * it moves on. With the phone's location services off no pods can be looked for, so the step after adding pods
 * follows: the membership start. The screen's detection card waves for ever (springs without friction), so the test
 * holds the frames and moves the clock on itself.
 */
@RunWith(RobolectricTestRunner::class)
class GatewayOnlineTest {

    @Test
    fun theOnlineGatewayLeadsOnToTheMembershipStart() {
        val activity = SignedInStart.signInToHome()
        shadowOf(activity.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        val navController = activity.navHostFragment.navController
        ShadowChoreographer.setPaused(true)
        navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.GATEWAY_ONLINE) }
        )

        // The screen watches the gateway a second after it shows: until then it shows its tips, frame by frame.
        val tips = SignedInStart.waitFor {
            (activity.shown(R.id.gateway_online_placement_tips) as? ViewPager)?.takeIf { (it.adapter?.count ?: 0) > 1 }
        }
        assertNotNull("the gateway-online screen shows its placement tip pages", tips)
        assertNotNull("the tips' own page first",
            waitFrames { SignedInStart.find(tips!!, activity.getString(R.string.placement_tips_slide_title0)) })

        assertNotNull("the gateway is online: the membership start follows",
            SignedInStart.waitFor {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                activity.shown(R.id.start_membership_next_button)
            })
        assertTrue("through the gateway-online screen",
            navController.previousBackStackEntry?.destination?.id == R.id.gatewayOnlineFragment)
    }

    /** Waits as SignedInStart does, one frame (16 ms) of the clock at a time. */
    private fun <T> waitFrames(what: () -> T?): T? =
        SignedInStart.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); what() }
}
