package app.codec

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bufferutil.ByteBufferOps
import app.charset.CoderSupport
import app.io.CodeFactory
import app.io.Input
import app.io.SystemChainOps
import app.io.SystemClockHandler
import app.lookup.LookupCache
import app.lookup.LookupHolder
import app.packing.BufferChains
import app.sync2.StringFormatter
import com.plumewifi.plume.R
import java.nio.CharBuffer
import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder
import java.nio.charset.CoderResult
import kotlin.math.max
import kotlin.math.min

object ViewInflater {
    @Volatile
    var cachedHolder: LookupHolder? = null

    @Volatile
    var cachedLookup: LookupCache? = null

    /**
     * True for the same reference or equal values; null equals only null.
     */
    fun equalsNullable(
        first: Any?,
        second: Any?,
    ) = first === second ||
            (first != null && first == second)

    /**
     * Reads the content of [input] using the decoder until at most [limit] characters are decoded;
     * malformed or unmappable characters are passed to [CoderSupport.checkCoderResult]
     * to throw appropriate error. If the limit is reached, the result string will be truncated accordingly.
     *
     * @param decoder instance of a decoder that will be used to read data
     * @return a string containing all decoded characters
     */
    fun decodeInput(
        decoder: CharsetDecoder, input: Input, limit: Int
    ): String {
        // Initial capacity guess. With limit 100, a CodeFactory of size 40 gives 40, and another
        // input reporting 0 gives 16.
        val bufferSize = min(
            limit.toLong(), if (input is CodeFactory) input.size() else max(input.size(), 16L)
        ).toInt()
        val out = StringBuilder(bufferSize)

        val dst = CoderSupport.getEmptyCharBuffer()
        val charBuf = CharBuffer.allocate(8192)
        val overallLimit = limit
        var overallWritten = 0

        BufferChains.fetchRead(input, 1)?.let { first ->
            var buffer = first
            // bytes a chunk must hold before it is decoded; 0 stops reading
            var readSize = 1
            var release = true
            try {
                do {
                    var buffered = buffer.position - buffer.start
                    if (buffered >= readSize) {
                        val available = overallLimit - overallWritten

                        // Setting readSize to 0 ends the read loop once the limit is met.
                        if (available == 0) { // we have already filled all we need
                            readSize = 0
                        } else {
                            val byteBuffer = ByteBufferOps.sliceBuffer(buffer.bytes, buffer.start, buffered)
                            charBuf.clear()

                            // Caps this round at the chars still allowed. With limit 100 and 95
                            // written, only 5 are decoded.
                            if (available < charBuf.capacity()) {
                                charBuf.limit(available)
                            }

                            // Not end of input, because a later chunk may finish a split
                            // character.
                            val result = decoder.decode(byteBuffer, charBuf, false)
                            charBuf.flip()

                            overallWritten += charBuf.remaining()
                            out.append(charBuf)

                            if (result.isMalformed() || result.isUnmappable()) {
                                CoderSupport.checkCoderResult(result)
                            }

                            // Underflow with bytes left means a partial multi-byte character. The
                            // next chunk must hold one byte more, so a 3-byte UTF-8 char with 2
                            // bytes present asks for 3.
                            readSize = if (result.isUnderflow && byteBuffer.hasRemaining()) readSize + 1 else 1
                            val end = byteBuffer.position()

                            check(byteBuffer.limit() == buffered) { "Buffer's limit change is not allowed" }

                            buffer.moveTo(end)
                        }

                        buffered = buffer.position - buffer.start
                    }
                    // Cleared during the hand-off so the finally block does not release the old
                    // chunk twice if fetching throws after releaseRead. A null chunk leaves
                    // nothing to release.
                    release = false
                    buffer = when {
                        buffered == 0 -> BufferChains.nextRead(input, buffer)
                        // chunks with fewer than 8 free bytes at the end are released
                        buffered < readSize || buffer.limit - buffer.end < 8 -> {
                            BufferChains.releaseRead(input, buffer)
                            BufferChains.fetchRead(input, readSize)
                        }
                        else -> buffer
                    } ?: break
                    release = true
                } while (readSize > 0)
            } finally {
                if (release) {
                    BufferChains.releaseRead(input, buffer)
                }
            }
        }

        // End-of-input pass with an empty source flushes the decoder's held bytes. Trailing
        // malformed input is reported here. It repeats while the output buffer overflows.
        do {
            charBuf.clear()

            val availableAtEnd = limit - overallWritten
            if (availableAtEnd == 0) break

            if (availableAtEnd < charBuf.capacity()) {
                charBuf.limit(availableAtEnd)
            }

            val result: CoderResult = decoder.decode(CoderSupport.getEmptyByteBuffer(), charBuf, true)
            charBuf.flip()
            overallWritten += charBuf.remaining()
            out.append(charBuf)

            if (result.isUnmappable() || result.isMalformed()) {
                CoderSupport.checkCoderResult(result)
            }
        } while (result.isOverflow)

        return out.toString()
    }

    /**
     * Encode contents of a [CharSequence] into a new binary packet using specified charset encoder
     * @param input to be encoded
     * @param fromIndex the starting position in [input] for encoding
     * @param toIndex the index of the first character after encoding
     * @return binary packet with encoded character sequence
     */
    fun encodeToBuffer(
        encoder: CharsetEncoder,
        input: CharSequence,
        fromIndex: Int,
        toIndex: Int,
    ): CodeFactory {
        val output = SystemClockHandler()
        // On failure the unfinished output is closed before rethrowing, so no packet is returned.
        try {
            encodeInto(encoder, output, input, fromIndex, toIndex)
            return output.finish()
        } catch (e: Throwable) {
            output.close()
            throw e
        }
    }

    /**
     * Encode contents of a [CharSequence] into this packet using specified charset encoder
     * @param input to be encoded
     * @param fromIndex the starting position in [input] for encoding
     * @param toIndex the index of the first character after encoding
     * @return the number of encoded bytes
     */
    fun encodeInto(
        encoder: CharsetEncoder,
        output: SystemChainOps,
        input: CharSequence,
        fromIndex: Int,
        toIndex: Int,
    ): Int {
        // An empty or reversed range writes nothing and leaves the encoder untouched.
        if (fromIndex >= toIndex) {
            return 0
        }

        var encoded = 0

        var buffer = BufferChains.fetchWrite(output, 1, null)
        var idx = fromIndex

        try {
            do {
                val size = buffer.end - buffer.position
                val rc = CoderSupport.encodeChunk(encoder, input, idx, toIndex, buffer)

                check(rc >= 0) { "Check failed." }

                idx += rc

                // Bytes written are counted as the drop in the chunk's free space.
                encoded += size - (buffer.end - buffer.position)

                // 0 means everything is encoded. rc 0 means nothing fit, so a chunk with at least
                // 8 free bytes is requested.
                val more = when {
                    idx >= toIndex -> 0
                    rc == 0 -> 8
                    else -> 1
                }

                if (more > 0) {
                    buffer = BufferChains.fetchWrite(output, more, buffer)
                    continue
                }
                break
            } while (true)
        } finally {
            output.flush()
        }

        // Second phase: drain the encoder's pending output until flushEncoder reports done.
        buffer = BufferChains.fetchWrite(output, 1, null)
        try {
            var retry = 1
            do {
                val size = buffer.end - buffer.position
                val done = CoderSupport.flushEncoder(encoder, buffer)
                if (done) {
                    retry = 0
                } else {
                    retry += 1
                }

                encoded += size - (buffer.end - buffer.position)
                if (retry > 0) {
                    buffer = BufferChains.fetchWrite(output, 1, buffer)
                    continue
                }
                break
            } while (true)
        } finally {
            output.flush()
        }

        return encoded
    }

    fun inflateView(parent: ViewGroup, layout: Int, attach: Boolean): View {
        return LayoutInflater.from(parent.context).inflate(layout, parent, attach)
    }

    /**
     * Alpha is scaled to 0..1 with three decimals, so 0x80FF0000 gives "rgba(255,0,0,0.502)".
     */
    fun colorToRgba(color: Int): String =
        StringFormatter.format(
            "rgba(%d,%d,%d,%.3f)",
            Color.red(color),
            Color.green(color),
            Color.blue(color),
            Color.alpha(color) / 255.0,
        )

    @JvmStatic
    fun dotClassSelector(className: String): String {
        // For "foo" this gives ".foo,.foo *", the element and all of its descendants.
        return ".$className,.$className *"
    }

    var depth: Int = 0

    val nameAttrs = intArrayOf(android.R.attr.name)
    val nameAttrsCopy = intArrayOf(android.R.attr.name)
    val ArgumentValue1States = intArrayOf(R.attr.defaultNavHost)

    /**
     * Decrement [depth] by 1 while it is positive
     */
    fun decrementDepth() {
        // Never goes below zero.
        if (depth > 0) depth--
    }

}
