/*
 * Declares an empty final class typed as a Codec for TimeZoneValue.
 */
package app.typeinfo;

import app.serialization2.Codec;

import app.timevalues.TimeZoneValue;

public final class ListTypeInfo implements Codec<TimeZoneValue> {}
