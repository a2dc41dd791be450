/*
 * Declares a sink that exposes its Buffer2 through buffer() and is also a NIO WritableByteChannel;
 * each write method returns the sink so calls can be chained.
 */
package okio;

import java.nio.channels.WritableByteChannel;

import okio.ByteString;

public interface BufferedByteSink extends ByteSink, WritableByteChannel {

    BufferedByteSink writeHexadecimalLong(long value);

    BufferedByteSink writeByteString(ByteString byteString);

    BufferedByteSink writeBytes(byte[] source);

    BufferedByteSink writeUtf8(String string);

    BufferedByteSink writeRange(byte[] source, int offset, int byteCount);

    BufferedByteSink writeByte(int value);

    BufferedByteSink writeShort(int value);

    BufferedByteSink writeInt(int value);

    BufferedByteSink writeDecimalLong(long value);

    /**
     * Unlike the write methods, this returns a long rather than the sink, so it cannot be chained.
     */
    long writeAll(ByteSource source);

    /**
     * Redeclared with no throws clause, which narrows the IOException that Flushable.flush
     * declares.
     */
    @Override
    void flush();

    Buffer2 buffer();
}
