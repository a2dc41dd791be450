package app.freeze.actionsheet;

import com.galdenix.wifi.ui.freeze.actionsheet.FreezeWeekdayScheduleActionSheet;

/**
 * Injection hook for the freeze weekday schedule action sheet.
 */
public interface FreezeWeekdayScheduleInjector {
    void injectFreezeWeekdayScheduleActionSheet(FreezeWeekdayScheduleActionSheet freezeWeekdayScheduleActionSheet);
}
