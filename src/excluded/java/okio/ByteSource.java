/*
 * Reads into a Buffer2, exposes a StreamTimeout, and closes without a checked exception.
 */
package okio;

import java.io.Closeable;

public interface ByteSource extends Closeable {
    long read(Buffer2 sink, long byteCount);

    StreamTimeout timeout();

    @Override
    void close();
}
