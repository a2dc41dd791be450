package motioncard;

import com.galdenix.wifi.ui.meldaro.todaymotion.MotionEventTodaySummaryCard;

/** Injection hook for the motion screen's today card, as the other card injectors. */
public interface MotionEventTodaySummaryCardInjector {
    void injectMotionEventTodaySummaryCard(MotionEventTodaySummaryCard card);
}
