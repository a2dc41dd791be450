/*
 * Signs in, opens onboarding at SELECT_NODE_TYPE and checks that Next starts disabled and becomes
 * enabled after the power-cable pod type is tapped.
 */
package com.galdenix.node.onboarding.ui.selectnodetype

import android.os.Bundle
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Onboarding's first step: the pod type must be chosen before going on. */
@RunWith(RobolectricTestRunner::class)
class SelectNodeTypeTest {

    @Test
    fun choosingAPodTypeEnablesNext() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.SELECT_NODE_TYPE) }
        )
        // The !! fails the test here if Next never shows.
        val next = SignedInStart.waitFor { activity.shown(R.id.select_node_type_next_button) }!!
        // Read right after the button appears, before any tap.
        assertFalse("nothing is chosen yet", next.isEnabled)
        activity.shown(R.id.node_type_with_power_cable_selection_view)!!.performClick()
        // Enablement is polled through waitFor, since it may follow the click rather than happen
        // within it.
        assertNotNull("a chosen pod type lets the user go on", SignedInStart.waitFor { next.takeIf { it.isEnabled } })
    }
}
