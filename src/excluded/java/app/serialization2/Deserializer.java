/*
 * Reads a value of type T from a nested reader, described by a serial descriptor.
 */
package app.serialization2;

import codec.NestedReader;
import serialization.descriptor.SerialDescriptor;

public interface Deserializer<T> {
    SerialDescriptor getDescriptor();

    T deserialize(NestedReader nestedReader);
}
