/*
 * Wraps a ByteBuffer as an inline value class to add range slicing and copying at explicit
 * offsets.
 */
package app.bufferutil

import java.nio.ByteBuffer
import java.nio.ByteOrder

import billing.CommonUtils

@JvmInline
value class ByteBufferOps(val buffer: ByteBuffer) {
  /**
   * endIndex is exclusive: the second argument handed to sliceRange is endIndex - startIndex, so
   * (2, 6) passes 4.
   */
  fun sliceBuffer(startIndex: Int, endIndex: Int): ByteBufferOps {
    return ByteBufferOps(with(CommonUtils) { buffer.sliceRange(startIndex, endIndex - startIndex) })
  }

  fun copyBytes(
    destination: ByteBuffer,
    sourceOffset: Int,
    size: Int,
    destinationOffset: Int
  ) {
    // Offsets count from each buffer's own start, so arrayOffset is added for buffers that view
    // part of a larger array.
    if (buffer.hasArray() && destination.hasArray() && !buffer.isReadOnly && !destination.isReadOnly) {
      System.arraycopy(
        buffer.array(),
        buffer.arrayOffset() + sourceOffset,
        destination.array(),
        destination.arrayOffset() + destinationOffset,
        size
      )
    } else {
      // Without writable backing arrays, copy through duplicated views.
      val sourceBuffer = buffer.duplicate().also { it.position(sourceOffset) }
      // The limit makes put move exactly size bytes, and working on duplicates leaves both
      // callers' positions and limits untouched.
      sourceBuffer.limit(sourceOffset + size)
      val destinationBuffer = destination.duplicate().also { it.position(destinationOffset) }
      destinationBuffer.put(sourceBuffer)
    }
  }

  companion object {
    val emptyBuffer: ByteBufferOps = ByteBufferOps(ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN))
  }
}
