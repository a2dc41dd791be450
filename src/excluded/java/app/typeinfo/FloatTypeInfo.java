/*
 * Declares an empty final class typed as a Codec for ZonedDateTimeValue.
 */
package app.typeinfo;

import app.serialization2.Codec;

import app.timevalues.ZonedDateTimeValue;

public final class FloatTypeInfo implements Codec<ZonedDateTimeValue> {}
