/*
 * Analytics time-range keys: three nested classes, each fixing one string in key and exposing a
 * static INSTANCE.
 */
package analytics.keys;

public abstract class TimeRange {
    public final String key;

    public static final class Last24Hours extends TimeRange {
        public static final Last24Hours INSTANCE = new Last24Hours();

        public Last24Hours() {
            // Keys start with the count, then the unit: 24_hours, 7_days, 30_days.
            super("24_hours");
        }
    }

    public static final class Last30Days extends TimeRange {
        public static final Last30Days INSTANCE = new Last30Days();

        public Last30Days() {
            super("30_days");
        }
    }

    public static final class Last7Days extends TimeRange {
        public static final Last7Days INSTANCE = new Last7Days();

        public Last7Days() {
            super("7_days");
        }
    }

    /**
     * Stores the key unchanged.
     */
    public TimeRange(String key) {
        this.key = key;
    }
}
