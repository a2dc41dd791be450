/*
 * Gives two tick periods in milliseconds: 1000 for normal frequency and 100 for high.
 */
package com.galdenix.common.timer;

public enum TickInterval {
    TICK_FREQUENCY_NORMAL(1000L),
    TICK_FREQUENCY_HIGH(100L);

    public final long intervalMillis;

    TickInterval(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }
}
