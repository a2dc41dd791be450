package com.galdenix.wifi.ui.isp

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import app.isp.speedhistory.IspSpeedState
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import solmelio.ui.SolmeLioUsageSummaryViewState
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Running an internet speed test from the home internet card: the card of the seeded provider offers check
 * speed; a tap asks the cloud to start a speed test and the card's state turns to a running test.
 */
@RunWith(RobolectricTestRunner::class)
class HomeIspSpeedTestTest {

    /** The internet card, wherever the home sections nest it. */
    private fun ispCard(view: View): SolmeLioUsageSummaryCard? = when {
        !view.isShown -> null
        view is SolmeLioUsageSummaryCard -> view
        view is ViewGroup -> view.children.firstNotNullOfOrNull { ispCard(it) }
        else -> null
    }

    @Test
    fun checkSpeedOnTheHomeCardStartsASpeedTest() {
        val activity = SignedInStart.signInToHome()
        val card = SignedInStart.waitFor {
            (activity.shown(R.id.home_fragment_section_container) as? ViewGroup)?.let { ispCard(it) }
                ?.takeIf { it.findViewById<View>(R.id.isp_network_check_speed_view)?.isShown == true }
        }
        assertNotNull("the home internet card of the seeded provider offers check speed", card?.takeIf { "Metro Fiber" in SignedInStart.texts(it) })
        val checkSpeed = card!!.findViewById<View>(R.id.isp_network_check_speed_view)!!
        val speedCheckState = { (card.viewModel.viewState.value as? SolmeLioUsageSummaryViewState)?.speedCheckState }
        assertFalse("no speed test runs before the tap", speedCheckState() is IspSpeedState.Running)
        checkSpeed.performClick()
        val running = SignedInStart.waitFor {
            speedCheckState() as? IspSpeedState.Running
        }
        assertNotNull("after the tap the card's state is a running speed test", running)
    }
}
