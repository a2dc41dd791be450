/*
 * Declares a sequential reader: values come out one after another, while readSize, enterScope and
 * enter open nested structures described by a SerialDescriptor and hasMore tells whether values
 * remain.
 */
package codec;

import app.serialization2.Deserializer;

import serialization.descriptor.SerialDescriptor;
import serialization.module.DomainMapper;

public interface NestedReader {

    void reset();

    byte readByte();
    short readShort();
    int readInt();
    long readLong();
    boolean readBoolean();
    char readChar();
    float readFloat();
    double readDouble();
    String readString();

    <T> T readObject(Deserializer<T> deserializer);

    int readSize(SerialDescriptor serialDescriptor);

    NestedReader enterScope(SerialDescriptor serialDescriptor);

    /**
     * Returns a ValueReader, which reads by descriptor and element index instead of in sequence.
     */
    ValueReader enter(SerialDescriptor serialDescriptor);

    boolean hasMore();

    DomainMapper descriptor();
}
