/*
 * Pool of 4096-byte arrays built on Ktor's DefaultPool, keeping up to 128 spare arrays for reuse.
 */
package buffer.pool;

import io.ktor.utils.io.pool.DefaultPool;

public final class ByteArrayPool extends DefaultPool<byte[]> {

    public ByteArrayPool() {
        super(128);
    }

    @Override
    public final byte[] produceInstance() {
        return new byte[4096];
    }
}
