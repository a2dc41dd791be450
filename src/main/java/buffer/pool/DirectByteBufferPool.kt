/*
 * Pools fixed-size direct ByteBuffers through ktor's DefaultPool, which calls these hooks to
 * create, reset and check buffers.
 */
package buffer.pool

import io.ktor.utils.io.pool.DefaultPool
import java.nio.ByteBuffer
import java.nio.ByteOrder

class DirectByteBufferPool(capacity: Int, val bufferSize: Int) : DefaultPool<ByteBuffer>(capacity) {
    /**
     * The defaults are a pool capacity of 2000 and buffers of 4096 bytes.
     */
    constructor() : this(2000, 4096)

    override fun produceInstance(): ByteBuffer {
        return ByteBuffer.allocateDirect(bufferSize)
    }

    override fun clearInstance(instance: ByteBuffer): ByteBuffer {
        instance.clear()
        // The byte order is restored as well, because a user may have switched the buffer to
        // little-endian.
        instance.order(ByteOrder.BIG_ENDIAN)
        return instance
    }

    override fun validateInstance(instance: ByteBuffer) {
        // check throws IllegalStateException for a buffer of another size or a heap buffer.
        check(instance.capacity() == bufferSize)
        check(instance.isDirect)
    }
}
