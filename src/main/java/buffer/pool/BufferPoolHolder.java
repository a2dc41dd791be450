/*
 * Holds one process-wide ByteArrayPool, created when this class is first initialized.
 */
package buffer.pool;

public final class BufferPoolHolder {

    public static final ByteArrayPool instance = new ByteArrayPool();
}
