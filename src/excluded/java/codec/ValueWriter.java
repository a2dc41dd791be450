/*
 * Declares an indexed writer: each value is written to an element index within the structure
 * described by region, matching ValueReader's indexed reads method for method.
 */
package codec;

import app.serialization2.Serializer;

import serialization.descriptor.SerialDescriptor;

public interface ValueWriter {
    void writeByte(SerialDescriptor region, int index, byte value);
    void writeChar(SerialDescriptor region, int index, char value);
    void writeShort(SerialDescriptor region, int index, short value);
    void writeInt(SerialDescriptor region, int index, int value);
    void writeLong(SerialDescriptor region, int index, long value);
    void writeFloat(SerialDescriptor region, int index, float value);
    void writeDouble(SerialDescriptor region, int index, double value);
    void writeBoolean(SerialDescriptor region, int index, boolean value);
    void writeString(SerialDescriptor region, int index, String value);
    <T> void writeNullable(SerialDescriptor region, int index, Serializer<? super T> serial, T value);
    <T> void writeObject(SerialDescriptor region, int index, Serializer<? super T> serial, T value);
    /**
     * Returns a sequential NestedWriter for the element at index, as ValueReader.readScope returns
     * a NestedReader.
     */
    NestedWriter beginNested(SerialDescriptor region, int index);
    /**
     * Takes the region alone, with no element index.
     */
    boolean isPresent(SerialDescriptor region);
    /**
     * Ends writing of the structure given by region.
     */
    void close(SerialDescriptor region);
}
