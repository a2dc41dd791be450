/*
 * Range of valid port numbers, 1 through 65535 inclusive, so 0 is excluded.
 */
package app.settings.viewstate;

import kotlin.ranges.IntRange;

public final class PortRanges {
    public static final IntRange VALID_PORT_RANGE = new IntRange(1, 65535);
}
