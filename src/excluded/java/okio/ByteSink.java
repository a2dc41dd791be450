/*
 * Sink contract: write from a Buffer2, flush and close without checked exceptions, and report a
 * StreamTimeout.
 */
package okio;

import java.io.Closeable;
import java.io.Flushable;

public interface ByteSink extends Closeable, Flushable {
   void write(Buffer2 source, long byteCount);

   @Override
   void flush();

   @Override
   void close();

   StreamTimeout timeout();
}
