package app.schedule2;

/**
 * Abstract report period with three stateless subclasses: daily, weekly and monthly. Each has one
 * shared instance, and comparison falls back to identity.
 */
public abstract class ReportPeriod {
    public static final class DailyPeriod extends ReportPeriod {
        public static final DailyPeriod instance = new DailyPeriod();
    }

    public static final class WeeklyPeriod extends ReportPeriod {
        public static final WeeklyPeriod instance = new WeeklyPeriod();
    }

    public static final class MonthlyPeriod extends ReportPeriod {
        public static final MonthlyPeriod instance = new MonthlyPeriod();
    }
}
