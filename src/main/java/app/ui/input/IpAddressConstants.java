/*
 * Valid range for one IPv4 octet, 0 to 255 inclusive.
 */
package app.ui.input;

import kotlin.ranges.IntRange;

public final class IpAddressConstants {
    public static final IntRange octetRange = new IntRange(0, 255);
}
