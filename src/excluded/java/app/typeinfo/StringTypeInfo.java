/*
 * Declares an empty final class typed as a Codec for TimeUnits.StringValue.
 */
package app.typeinfo;

import app.serialization2.Codec;

import app.timevalues.TimeUnits;

public final class StringTypeInfo implements Codec<TimeUnits.StringValue> {}
