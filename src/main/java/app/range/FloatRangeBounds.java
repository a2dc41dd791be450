/*
 * Shared closed float range from 0 to 5, with both ends included.
 */
package app.range;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class FloatRangeBounds {

    public static final ClosedFloatingPointRange<Float> range = RangesKt.rangeTo(0.0f, 5.0f);
}
