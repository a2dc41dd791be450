/*
 * Groups stateless helpers in a companion object: testing whether an okio Buffer starts with text,
 * reading and writing Gson JsonElement trees while converting low-level errors into Gson's
 * exceptions, copying bytes between two a_2 values, reading a charset from a header value,
 * argument and state checks that throw, and an integer hash mixer. The companion holds no fields,
 * so each call stands alone.
 */
package app.util2

import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.stream.MalformedJsonException
import app.util2.m_2
import fj1.h_2
import okio.Buffer
import app.bufferutil.c_2
import app.device.defaults.a_2
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset

open class IoUtils {

    open fun setPosition(value: m_2, time: Float, bias: Float) {
        throw NullPointerException()
    }

    companion object {

        fun isPlainText(buffer: Buffer): Boolean {
            try {
                val head = Buffer()
                // Only the first 64 bytes are copied and at most 16 code points are read, so
                // binary data after a text start still gives true.
                val i = 64L
                buffer.copyTo(
                    head,
                    0,
                    buffer.size.coerceAtMost(i)
                )
                var k = 0

                while (k < 16) {
                    k++
                    if (head.exhausted()) {
                        break
                    }
                    val b1 = head.readUtf8CodePoint()
                    // Whitespace controls such as tab and newline pass; a zero byte is a control
                    // character that is not whitespace, so it gives false.
                    if (Character.isISOControl(b1) && !Character.isWhitespace(b1)) {
                        return false
                    }
                }
                return true
            } catch (e: EOFException) {
                return false
            }
        }

        fun readJsonValue(reader: JsonReader): JsonElement {
            // Stays true until the reader has shown that it holds at least one token.
            var isEmpty = true
            try {
                reader.peek()
                isEmpty = false
                val adapter = TypeAdapters.JSON_ELEMENT
                return adapter.read(reader)
            } catch (e: EOFException) {
                if (!isEmpty) {
                    throw JsonSyntaxException(e)
                }
            } catch (e: MalformedJsonException) {
                throw JsonSyntaxException(e)
            } catch (e: IOException) {
                throw JsonIOException(e)
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            }
            return JsonNull.INSTANCE
        }

        fun appendBuffer(i: a_2, source: a_2, byteCount: Int): Int {
            // Clamped to source.c - source.b; for example, byteCount 10 with source.b 2 and
            // source.c 8 copies 6 bytes.
            val byteCount1 = minOf(byteCount, source.c - source.b)
            val segmentSize = i.e
            val limit = i.c
            val remaining = i.e - limit
            // When i.e - i.c does not exceed the count, the extra room i.f - i.e is added in; if
            // that still falls short it throws, otherwise i.e may be raised to i.f before copying.
            if (remaining <= byteCount1) {
                if (remaining + (i.f - segmentSize) < byteCount1) {
                    throw IllegalArgumentException("Can't append buffer: not enough free space at the end")
                }
                if ((limit + byteCount1) - segmentSize > 0) {
                    i.e = i.f
                }
            }
            c_2.a(source.a, i.a, source.b, byteCount1, i.c)
            source.c(byteCount1)
            i.a(byteCount1)
            return byteCount1
        }

        fun parseCharset(headerValue: h_2): Charset? {
            val strings = headerValue.a("charset")
            if (strings != null) {
                try {
                    // Illegal or unsupported names throw subclasses of IllegalArgumentException,
                    // which are swallowed so the caller gets null, the same result as when the
                    // charset parameter is absent.
                    return Charset.forName(strings)
                } catch (e: IllegalArgumentException) {
                }
            }
            return null
        }

        fun checkArgument(expression: Boolean, errorMessage: Any?) {
            if (!expression) {
                throw IllegalArgumentException(errorMessage.toString())
            }
        }

        fun checkNonNegative(i: Int): Int {
            if (i < 0) throw IllegalArgumentException()
            return i
        }

        fun checkNonNegativeWithMessage(i: Int, errorMessage: String?): Int {
            if (i < 0) throw IllegalArgumentException(errorMessage)
            return i
        }

        /**
         * A null errorMessage becomes the text "null" in the exception.
         */
        fun checkNotNull(obj: Any?, errorMessage: Any?): Any {
            return if (obj != null) {
                obj
            } else {
                throw NullPointerException(errorMessage.toString())
            }
        }

        fun checkState(expression: Boolean, errorMessage: String?) {
            if (!expression) {
                throw IllegalStateException(errorMessage)
            }
        }

        /**
         * Multiplies, rotates left by 15 bits and multiplies again so input bits spread across the
         * result; overflow wraps as normal Int arithmetic.
         */
        fun smearHash(j: Int): Int {
            val h1 = Integer.rotateLeft((j * -862048943).toInt(), 15)
            return h1 * 461845907
        }

        fun writeJsonValue(value: JsonElement, writer: JsonWriter) {
            val adapter = TypeAdapters.JSON_ELEMENT
            adapter.write(writer, value)
        }
    }
}
