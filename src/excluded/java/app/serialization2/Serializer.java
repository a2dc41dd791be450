/*
 * Writes a value of type T to a nested writer, described by a serial descriptor.
 */
package app.serialization2;

import codec.NestedWriter;
import serialization.descriptor.SerialDescriptor;

public interface Serializer<T> {
    SerialDescriptor getDescriptor();

    void serialize(NestedWriter nestedWriter, T t);

}
