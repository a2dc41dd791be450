package com.galdenix.residential.ui.motion

import android.widget.TextView
import app.di8.ResidentialComponent
import com.galdenix.common.data.meldaro.datasource.remote.MeldaRoService
import com.galdenix.common.data.meldaro.model.MotionAlertsState
import com.galdenix.common.data.meldaro.model.MotionAlertsStateSource
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.home.HomeFragment
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.wifi.ui.meldaro.MotionAlertsStateCard
import com.galdenix.wifi.ui.meldaro.legend.MotionEventLegendCard
import com.galdenix.wifi.ui.meldaro.todaymotion.DordaRenSummaryGraph
import com.plumewifi.plume.R
import homecards.SenseEvent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The motion screen, opened as home's live motion card opens it: the card's tap hands SenseEvent to the
 * home screen (the card itself is not on home here: its section needs `home_device_section_enabled`, its view model
 * is not wired, and it takes taps only while the realtime channel reports motion sources). The screen shows today's
 * summary from the cloud (meldaRo/history, meldaRo/historyState); a tap on the alerts card turns motion alerts off
 * in the cloud (meldaRo/settings); a tap on the legend card opens the event legend. The test puts alerts back on.
 */
@RunWith(RobolectricTestRunner::class)
class MotionScreenTest {

    private var restore = false

    private fun service() = MeldaRoService(((RuntimeEnvironment.getApplication() as PlumeApplication)
        .componentManager.generatedComponent() as ResidentialComponent).networkClientProvider.get())

    @After
    fun restore() {
        if (restore) runBlocking { service().setMotionAlerts(MotionAlertsState(true, MotionAlertsStateSource.MANUAL)) }
    }

    @Test
    fun showsTodaySummaryAndTurnsAlertsOff() {
        val activity = SignedInStart.signInToHome()
        val home = activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        home.onProcessed(SenseEvent)
        // Today's three hours: no motion, motion at home, away.
        val graph = SignedInStart.waitFor {
            activity.findViewById<DordaRenSummaryGraph>(R.id.card_motion_event_today_summary_graph)
                ?.takeIf { it.data.awaySeries.take(3) == listOf(0f, 0f, 1f) }
        }
        assertNotNull("today's summary is shown", graph)
        assertEquals("Today", activity.findViewById<TextView>(R.id.card_motion_event_today_summary_title).text.toString())
        val state = SignedInStart.waitFor {
            activity.findViewById<TextView>(R.id.motion_alerts_state_text)?.takeIf { it.text.toString() == "Motion alerts are on" }
        }!!
        restore = true
        activity.findViewById<MotionAlertsStateCard>(R.id.motion_alert_state_card).performClick()
        assertNotNull("the cloud holds alerts off", SignedInStart.waitFor {
            runBlocking { service().getMotionSettings() }.takeIf { !it.motionEventsEnabled }
        })
        assertNotNull("the card shows them off", SignedInStart.waitFor { state.takeIf { it.text.toString() == "Motion alerts are off" } })
        activity.findViewById<MotionEventLegendCard>(R.id.wifi_motion_event_legend_card).performClick()
        assertNotNull("the legend card opens the event legend", SignedInStart.waitFor {
            activity.navHostFragment.navController.currentDestination?.takeIf { it.id == R.id.motionEventLegendDetailsSheet }
        })
    }
}
