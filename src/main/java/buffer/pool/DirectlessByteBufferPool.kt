/*
 * Pools heap ByteBuffers with the same 2000 and 4096 defaults and the same reset as the direct
 * pool, but validation requires non-direct buffers.
 */
package buffer.pool

import io.ktor.utils.io.pool.DefaultPool
import java.nio.ByteBuffer
import java.nio.ByteOrder

class DirectlessByteBufferPool : DefaultPool<ByteBuffer> {

    val bufferSize: Int

    constructor() : super(2000) {
        bufferSize = 4096
    }

    /**
     * size becomes bufferSize, so every buffer produced or accepted must have exactly that
     * capacity.
     */
    constructor(capacity: Int, size: Int) : super(capacity) {
        bufferSize = size
    }

    override fun produceInstance(): ByteBuffer = ByteBuffer.allocate(bufferSize)

    override fun clearInstance(instance: ByteBuffer): ByteBuffer {
        instance.clear()
        instance.order(ByteOrder.BIG_ENDIAN)

        return instance
    }

    override fun validateInstance(instance: ByteBuffer) {
        check(instance.capacity() == bufferSize)
        // A direct buffer of the right capacity still fails here with IllegalStateException.
        check(!instance.isDirect)
    }
}
