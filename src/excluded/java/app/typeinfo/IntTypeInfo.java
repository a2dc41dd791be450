/*
 * Declares an empty final class typed as a Codec for IntValue.
 */
package app.typeinfo;

import app.serialization2.Codec;

import app.timevalues.IntValue;

public final class IntTypeInfo implements Codec<IntValue> {}
