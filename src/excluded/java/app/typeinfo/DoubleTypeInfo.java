/*
 * Declares an empty final class typed as a Codec for TimeUnits.DoubleValue.
 */
package app.typeinfo;

import app.serialization2.Codec;

import app.timevalues.TimeUnits;

public final class DoubleTypeInfo implements Codec<TimeUnits.DoubleValue> {}
