/*
 * Holds two inclusive integer ranges, 0 to 255 and 2 to 254.
 */
package app.net.validation;

import kotlin.ranges.IntRange;

public final class IpRanges {
	public static final IntRange octetRange = new IntRange(0, 255);
	public static final IntRange hostOctetRange = new IntRange(2, 254);
}
