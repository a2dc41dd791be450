/*
 * Declares an indexed reader: each value is read by the descriptor of its enclosing structure plus
 * the element's index, so reads address elements by position rather than by stream order.
 */
package codec;

import app.serialization2.Deserializer;

import serialization.descriptor.SerialDescriptor;
import serialization.module.DomainMapper;

public interface ValueReader {
    void reset();
    boolean readBoolean(SerialDescriptor serialDescriptor, int index);
    byte readByte(SerialDescriptor serialDescriptor, int index);
    char readChar(SerialDescriptor serialDescriptor, int index);
    double readDouble(SerialDescriptor serialDescriptor, int index);
    float readFloat(SerialDescriptor serialDescriptor, int index);
    int readInt(SerialDescriptor serialDescriptor, int index);
    long readLong(SerialDescriptor serialDescriptor, int index);
    <T> T readNullable(SerialDescriptor serialDescriptor, int index, Deserializer<T> deserial, T nullValue);
    <T> T readObject(SerialDescriptor serialDescriptor, int index, Deserializer<T> deserial, T defaultValue);
    /**
     * Opens a sequential NestedReader for the element at index, the way back from indexed to
     * sequential reading.
     */
    NestedReader readScope(SerialDescriptor descriptor, int index);
    short readShort(SerialDescriptor serialDescriptor, int index);
    String readString(SerialDescriptor serialDescriptor, int index);
    /**
     * Takes only the descriptor, with no index, so it concerns the structure as a whole.
     */
    int readSize(SerialDescriptor serialDescriptor);
    /**
     * Ends reading of the structure given by the descriptor.
     */
    void close(SerialDescriptor serialDescriptor);
    DomainMapper descriptor();
}
