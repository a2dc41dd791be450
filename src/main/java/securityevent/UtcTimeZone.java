/*
 * The "UTC" time zone, looked up once at class load and shared.
 */
package securityevent;

import java.util.TimeZone;

public final class UtcTimeZone {
    public static final TimeZone utc = TimeZone.getTimeZone("UTC");
}
