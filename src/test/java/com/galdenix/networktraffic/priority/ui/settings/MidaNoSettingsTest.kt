/*
 * Signs in, finds the traffic-priority card among the home section's shown children, opens its
 * settings, then clicks the switch overlay twice and checks each state two ways: on screen (text
 * and switch together) and in the cloud through a fresh details service. The restore flag is set
 * just before the first click, so the teardown writes priority back on only once the test may have
 * turned it off.
 */
package com.galdenix.networktraffic.priority.ui.settings

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import com.galdenix.networktraffic.priority.ui.summary.CaldaNorSummaryCardView
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import com.galdenix.networktraffic.priority.datasource.prioritystatus.remote.NetworkTrafficPriorityDetailsService
import kotlinx.coroutines.runBlocking
import network.priority.enablement.MidaNoEnablementStateApiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Traffic priority on/off settings: the home's traffic-priority card's settings icon opens them, and the
 * "Traffic priority is on." switch turns priority off in the cloud (appQoe/priority/enable) and on again.
 */
@RunWith(RobolectricTestRunner::class)
class MidaNoSettingsTest {

    /**
     * Stays false when the test fails before the first click, so the teardown leaves the cloud
     * alone if nothing was changed.
     */
    private var restore = false

    /**
     * A new service on each call, built on the component's network client, so the test reads and
     * writes the cloud directly rather than through the settings screen.
     */
    private fun service() = NetworkTrafficPriorityDetailsService(SignedInStart.component().networkClientProvider.get())

    /**
     * Blocks the test thread until the cloud answers, then takes only its enabled flag.
     */
    private fun cloudEnabled() = runBlocking { service().getPriorityStatus() }.isEnabled

    @After
    fun putBackPriorityOn() {
        // runCatching keeps a failing write here from hiding the test's own result.
        if (restore) runCatching { runBlocking { service().updateMidaNoState(MidaNoEnablementStateApiModel(true)) } }
    }

    @Test
    fun theSwitchTurnsTrafficPriorityOffAndOn() {
        val activity = SignedInStart.signInToHome()
        val card = SignedInStart.waitFor {
            (activity.shown(R.id.home_fragment_section_container) as? ViewGroup)?.children
                ?.filterIsInstance<CaldaNorSummaryCardView>()?.firstOrNull { it.isShown }
        }
        assertNotNull("the home screen lays out the traffic-priority section", card)
        SignedInStart.waitFor { card!!.findViewById<View>(R.id.settings)?.takeIf { it.isShown } }!!.performClick()
        val on = SignedInStart.waitFor {
            SignedInStart.texts(activity.window.decorView).takeIf { "Traffic priority is on." in it }
        }
        assertNotNull("the settings say traffic priority is on, as the cloud holds it", on)
        val switch = activity.findViewById<SwitchCompat>(R.id.network_awareness_enablement_switch)!!

        restore = true
        // The click goes to the overlay view, not to the switch itself; the switch is only read
        // for its checked state.
        activity.findViewById<View>(R.id.network_awareness_enablement_switch_overlay)!!.performClick()
        // Both the text and the unchecked switch must hold at once, so the wait goes on until the
        // screen agrees in both places.
        val off = SignedInStart.waitFor {
            SignedInStart.texts(activity.window.decorView).takeIf { "Traffic priority is off." in it && !switch.isChecked }
        }
        assertNotNull("the switch turns traffic priority off, got ${SignedInStart.texts(activity.window.decorView)}", off)
        assertEquals("the cloud holds it off", false, cloudEnabled())

        activity.findViewById<View>(R.id.network_awareness_enablement_switch_overlay)!!.performClick()
        val onAgain = SignedInStart.waitFor {
            SignedInStart.texts(activity.window.decorView).takeIf { "Traffic priority is on." in it && switch.isChecked }
        }
        assertNotNull("the switch turns traffic priority on again", onAgain)
        assertEquals("the cloud holds it on", true, cloudEnabled())
    }
}
