/*
 * Declares a sequential writer mirroring NestedReader: primitives, strings and serialized objects
 * go out one after another, enterScope, enter and enterNested open nested structures by
 * descriptor, and finish ends output.
 */
package codec;

import app.serialization2.Serializer;

import serialization.descriptor.SerialDescriptor;
import serialization.module.DomainMapper;

public interface NestedWriter {

    void reset();

    void writeByte(byte value);
    void writeShort(short value);
    void writeInt(int value);
    void writeLong(long value);
    void writeBoolean(boolean value);
    void writeChar(char value);
    void writeFloat(float value);
    void writeDouble(double value);
    void writeString(String value);

    <T> void writeObject(Serializer<? super T> serial, T value);

    NestedWriter enterScope(SerialDescriptor serialDescriptor);

    /**
     * enter and enterNested hand back a ValueWriter, which writes by descriptor and element index.
     */
    ValueWriter enter(SerialDescriptor serialDescriptor);

    /**
     * Unlike the sequential writers, this takes an element index within the described structure.
     */
    void writeDefault(SerialDescriptor serialDescriptor, int index);

    ValueWriter enterNested(SerialDescriptor serialDescriptor);

    void finish();

    DomainMapper descriptor();
}
