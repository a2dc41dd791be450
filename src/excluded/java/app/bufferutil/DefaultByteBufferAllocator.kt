package app.bufferutil

import java.nio.ByteBuffer

@PublishedApi
internal object DefaultByteBufferAllocator : ByteBufferAllocator {
  /**
   * Allocates a heap buffer, so release has nothing to free.
   */
  override fun allocate(size: Int): ByteBufferOps {
    return ByteBufferOps(ByteBuffer.allocate(size))
  }

  // Heap buffers are left to the garbage collector.
  override fun release(instance: ByteBufferOps) {
  }
}
