/*
 * Declares an empty final class typed as a Codec for TimeUnits.ReferenceValue.
 */
package app.typeinfo;

import app.serialization2.Codec;

import app.timevalues.TimeUnits;

public final class ReferenceTypeInfo implements Codec<TimeUnits.ReferenceValue> {}
