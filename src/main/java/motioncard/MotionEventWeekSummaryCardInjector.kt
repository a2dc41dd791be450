package motioncard

import com.galdenix.wifi.ui.meldaro.weekmotion.MotionEventWeekSummaryCard

/** Injection hook for the motion screen's week card, as its today twin's. */
interface MotionEventWeekSummaryCardInjector {
    fun injectMotionEventWeekSummaryCard(card: MotionEventWeekSummaryCard)
}
