package app.mapper7;

import java.util.Collection;

import app.domain.LteDailyUsageDataModel;
import app.domain.LteUsageEvent;

/**
 * Adds up the LTE usage time of the last 30 days from the per-day usage events.
 */
public final class MidaNoHolder {

    /**
     * Sums end minus start of every usage event of every day, in milliseconds.
     */
    public long calculate(final Collection<LteDailyUsageDataModel> dailyUsages) {
        long total = 0L;
        for (final LteDailyUsageDataModel dailyUsage : dailyUsages) {
            for (final LteUsageEvent usageDuration : dailyUsage.getUsageDurations()) {
                total += usageDuration.getEnd() - usageDuration.getStart();
            }
        }
        return total;
    }
}
