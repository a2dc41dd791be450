/*
 * Holds one shared UTC TimeZone, looked up once when the class loads.
 */
package app.graph.timerange;

import java.util.TimeZone;

public final class UtcZone {
    public static final TimeZone UTC = TimeZone.getTimeZone("UTC");
}
