/*
 * Combines a serializer and a deserializer for one type under a single descriptor.
 */
package app.serialization2;

import serialization.descriptor.SerialDescriptor;

public interface Codec<T> extends Serializer<T>, Deserializer<T> {
    @Override
    SerialDescriptor getDescriptor();
}
