/*
 * Names the history spans an analytics event can report, each a shared INSTANCE whose toString
 * gives the reported text, "year" or "last_30_days".
 */
package analytics;

public interface HistoryRange {

    public static final class YearHistory implements HistoryRange {
        public static final YearHistory INSTANCE = new YearHistory();

        @Override
        public String toString() {
            return "year";
        }
    }

    public static final class Last30DaysHistory implements HistoryRange {
        public static final Last30DaysHistory INSTANCE = new Last30DaysHistory();

        @Override
        public String toString() {
            return "last_30_days";
        }
    }
}
