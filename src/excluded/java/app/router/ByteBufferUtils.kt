/*
 * Holds two byte helpers: one fills a ByteBuffer from a packet's chain of heads, and the other
 * renders a byte sequence as an escaped string.
 */
package app.router

import app.packet.PacketInput
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.zzje
import java.io.EOFException
import java.nio.ByteBuffer

/**
 * Copies until dst is full or no head is left, then returns the count copied. A short packet
 * throws EOFException after consuming what it had, so on failure the packet is left partly read.
 */
fun PacketInput.readBytes(dst: ByteBuffer): Int {
    var copied = 0

    while (dst.hasRemaining()) {
        val head = prepareReadHead() ?: break

        val headRemaining = head.writePosition - head.readPosition
        val bufferRemaining = dst.remaining()

        // A head with more bytes than dst has room for is only partly used, and its read position
        // is stored back as headPosition so the rest stays readable. For example, with 10 bytes
        // free and heads of 4 and 8, it copies 4, releases that head, then copies 6 and keeps 2.
        if (bufferRemaining < headRemaining) {
            e_2.d(head, dst, bufferRemaining)
            headPosition = head.readPosition
            copied += bufferRemaining
            break
        } else {
            e_2.d(head, dst, headRemaining)
            releaseHead(head)
            copied += headRemaining
        }
    }

    if (dst.hasRemaining()) {
        throw EOFException("Not enough data in packet to fill buffer: ${dst.remaining()} more bytes required")
    }

    return copied
}

// Escapes quotes, backslashes and control bytes; other non-printable bytes become three-digit octal escapes.
fun escapeBytes(input: zzje): String {
    val builder = StringBuilder(input.e())
    for (i in 0 until input.e()) {
        var value = input.a(i).toInt()
        val escaped = when (value) {
            34 -> "\\\""
            39 -> "\\'"
            92 -> "\\\\"
            7 -> "\\a"
            8 -> "\\b"
            9 -> "\\t"
            10 -> "\\n"
            11 -> "\\v"
            12 -> "\\f"
            13 -> "\\r"
            else -> {
                // Example: byte 127 gives the digits 1, 7 and 7, written as a backslash followed
                // by 177.
                if (value < 32 || value > 126) {
                    builder.append('\\')
                    builder.append(((value ushr 6 and 3) + 48).toChar())
                    builder.append(((value ushr 3 and 7) + 48).toChar())
                    value = (value and 7) + 48
                }
                builder.append(value.toChar())
                continue
            }
        }
        builder.append(escaped)
    }
    return builder.toString()
}
