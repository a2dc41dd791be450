/*
 * Declares an empty final class typed as a Codec for DateTimeValue.
 */
package app.typeinfo;

import app.serialization2.Codec;

import app.timevalues.DateTimeValue;

public final class LongTypeInfo implements Codec<DateTimeValue> {}
