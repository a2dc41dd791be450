package motioncard

import com.galdenix.wifi.ui.meldaro.weekmotion.MotionEventWeekSummaryCard

/** Injection hook for the motion screen's week card (written for the build, as its today twin's). */
interface MotionEventWeekSummaryCardInjector {
    fun injectMotionEventWeekSummaryCard(card: MotionEventWeekSummaryCard)
}
