/*
 * Two clock format variants, 12-hour and 24-hour, each a field-less subclass with one shared
 * instance.
 */
package app.graph.timerange;

public abstract class ClockFormat {
    public static final class Clock12Format extends ClockFormat {

        public static final Clock12Format instance = new Clock12Format();
    }

    public static final class Clock24Format extends ClockFormat {

        public static final Clock24Format instance = new Clock24Format();
    }
}
