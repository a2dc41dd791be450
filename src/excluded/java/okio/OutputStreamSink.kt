/*
 * Copies bytes from a Buffer's segment chain into an OutputStream, checking the timeout before
 * each copy. write takes bytes from the head segment, moves its pos forward and lowers
 * source.size, and sends drained segments to SegmentPool. flush and close pass straight to the
 * stream.
 */
package okio

import checks.checkOffsetAndCount
import java.io.OutputStream

internal class OutputStreamSink(
    private val out: OutputStream,
    private val timeout: Timeout
) : Sink {
    override fun write(source: Buffer, byteCount: Long) {
        source.size.checkOffsetAndCount(0, byteCount)
        var remainingByteCount = byteCount
        while (remainingByteCount > 0) {
            timeout.throwIfReached()
            val head = source.head!!
            // Each pass copies at most one segment, so asking for 10 bytes from a 4-byte head
            // writes 4 bytes and then loops again.
            val toCopy = minOf(remainingByteCount, (head.limit - head.pos).toLong()).toInt()
            out.write(head.data, head.pos, toCopy)

            head.pos += toCopy
            remainingByteCount -= toCopy
            source.size -= toCopy

            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
        }
    }

    override fun flush() {
        out.flush()
    }

    override fun close() {
        out.close()
    }

    override fun timeout(): Timeout = timeout

    override fun toString(): String = "sink($out)"
}
