/*
 * Declares a source that exposes its Buffer2 and also acts as a NIO ReadableByteChannel and,
 * through inputStream(), as an InputStream. It offers typed reads, line reads, searching,
 * selection and skipping.
 */
package okio;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.ByteString;

public interface BufferedByteSource extends ByteSource, ReadableByteChannel {
    Buffer2 buffer();


    boolean exhausted();

    void require(long byteCount);

    boolean request(long byteCount);

    byte readByte();

    short readShort();

    short readShortLe();

    int readInt();

    int readIntLe();

    /**
     * Only readLong and readDecimalLong declare EOFException; no other read here declares a
     * checked exception.
     */
    long readLong() throws EOFException;

    long readDecimalLong() throws EOFException;

    String readUtf8LineStrict();

    String readUtf8Line(long limit);

    long readAll(ByteSink sink);

    String readString(Charset charset);

    ByteString readByteString(long byteCount);

    byte[] readByteArray(long byteCount);

    int select(SelectOptions options);

    void skip(long byteCount);

    boolean rangeEquals(long offset, ByteString bytes);

    long indexOf(byte value, long fromIndex, long toIndex);

    long indexOf(ByteString bytes);

    InputStream inputStream();
}
