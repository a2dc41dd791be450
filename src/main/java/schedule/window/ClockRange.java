package schedule.window;

import kotlin.ranges.IntRange;

/**
 * @noinspection ALL
 */
public abstract class ClockRange {

    public final IntRange minutes;
    public final IntRange hours;

    public ClockRange(IntRange minutes, IntRange hours) {
        this.minutes = minutes;
        this.hours = hours;
    }

    public static final class DefaultClockRange extends ClockRange {

        public static final DefaultClockRange DEFAULT = new DefaultClockRange();

        public DefaultClockRange() {
            // IntRange bounds are inclusive: minutes cover 0 to 59, which is 60 values, and hours
            // cover 0 to 24, which is 25 values.
            super(new IntRange(0, 59), new IntRange(0, 24));
        }
    }

}
