/*
 * Names the time windows an analytics event can report, each a shared INSTANCE whose toString
 * gives the value: "24_hours", "7_days" or "30_days". These strings lead with the number and have
 * no "last_" prefix, unlike HistoryRange's "last_30_days".
 */
package analytics;

public interface TimeRange {

    public static final class Last24Hours implements TimeRange {
        public static final Last24Hours INSTANCE = new Last24Hours();

        @Override
        public String toString() {
            return "24_hours";
        }
    }

    public static final class Last7Days implements TimeRange {
        public static final Last7Days INSTANCE = new Last7Days();

        @Override
        public String toString() {
            return "7_days";
        }
    }

    public static final class Last30Days implements TimeRange {
        public static final Last30Days INSTANCE = new Last30Days();

        @Override
        public String toString() {
            return "30_days";
        }
    }
}
