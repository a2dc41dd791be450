/*
 * Declares an empty final class typed as a Codec for MapValue.
 */
package app.typeinfo;

import app.serialization2.Codec;

import app.timevalues.MapValue;

public final class MapTypeInfo implements Codec<MapValue> {}
