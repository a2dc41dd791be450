/*
 * Holds a fixed set of java.util.Formatter patterns for time labels, each as a shared singleton
 * subclass whose only state is the pattern string handed to the base constructor.
 */
package chart.timelabels;

public abstract class DateFormatPattern {
    public final String pattern;

    public static final class MonthAbbrevPattern extends DateFormatPattern {
        public static final MonthAbbrevPattern INSTANCE = new MonthAbbrevPattern();

        public MonthAbbrevPattern() {
            // %1$tb gives the locale's abbreviated month name from the first argument.
            super("%1$tb");
        }
    }

    public static final class HourPattern extends DateFormatPattern {
        public static final HourPattern INSTANCE = new HourPattern();

        public HourPattern() {
            // %1$tk is the 24-hour hour, 0 to 23, with no leading zero.
            super("%1$tk");
        }
    }

    public static final class TwelveHourPattern extends DateFormatPattern {
        public static final TwelveHourPattern INSTANCE = new TwelveHourPattern();

        public TwelveHourPattern() {
            // Both conversions read argument 1, so 15:00 yields "3 pm": the 12-hour hour, then
            // lowercase am or pm.
            super("%1$tl %1$tp");
        }
    }

    public static final class MonthDayPattern extends DateFormatPattern {
        public static final MonthDayPattern INSTANCE = new MonthDayPattern();

        public MonthDayPattern() {
            // Abbreviated month, then the day of month without a leading zero.
            super("%1$tb %1$te");
        }
    }

    public static final class MonthNamePattern extends DateFormatPattern {
        public static final MonthNamePattern INSTANCE = new MonthNamePattern();

        public MonthNamePattern() {
            // Full month name.
            super("%1$tB");
        }
    }

    public DateFormatPattern(String pattern) {
        this.pattern = pattern;
    }
}
