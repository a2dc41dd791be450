package app.util4

import app.barcode.BarcodeMatrixEncoder

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

import ik1.j1_2
import ik1.v_2

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.channels.BufferOverflow

/**
 *  Utilities for the app.
 */
object AppUtils : BarcodeMatrixEncoder {
    /**
     * Renders the contents as a QR code matrix of at least 200x200, with a quiet zone around the code.
     */
    override fun encode(contents: String, format: BarcodeFormat): pe.b_2 {
        // Check the input
        require(contents.isNotEmpty()) { "Found empty contents" }

        // Translate the input to the matrix with the library
        val matrix: te.b_2 = (te.c_2.d(contents, ErrorCorrectionLevel.L).e ?: throw IllegalStateException())

        // Customize the layout
        val border = 8

        // Calculate the offset and sizes
        val w = matrix.b + border
        // Worked example: a 21x21 code gives w = h = 29, so the canvas stays 200x200 and multiple
        // = 200 / 29 = 6.
        val h = matrix.c + border
        val width = max(200, w)
        val height = max(200, h)
        // The border only shrinks the scale factor. It is never painted directly, and the leftover
        // space is split as padding instead.
        val multiple = min(width / w, height / h)
        val outputWidth = matrix.b * multiple
        val outputHeight = matrix.c * multiple
        // For the example, the output is 126 wide, so leftPadding = (200 - 126) / 2 = 37. Integer
        // division leaves any odd pixel on the right.
        val leftPadding = (width - outputWidth) / 2
        var topPadding = (height - outputHeight) / 2

        // Create Empty Matrix
        val updatedMatrix = pe.b_2(width, height)

        // Paint the rectangle
        for (i in 0 until matrix.c) {
            // Each row restarts at the left padding, while the top offset advances by one module
            // per row.
            var m = leftPadding
            for (j in 0 until matrix.b) {
                if (matrix.a(j, i).toInt() == 1) {
                    updatedMatrix.c(m, topPadding, multiple, multiple)
                }
                m += multiple
            }
            topPadding += multiple
        }
        return updatedMatrix
    }

    /**
     * Convenient function for channel creation.
     */
    @JvmStatic
    fun <E> createChannel(
        capacity: Int = 0,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): kk1.c_2<E> = when (capacity) {
        // rendezvous
        0 ->
            if (onBufferOverflow == BufferOverflow.SUSPEND) kk1.p<E>(null)
            else kk1.b_2<E>(1, onBufferOverflow, null)
        // unlimited
        Int.MAX_VALUE -> kk1.j_2<E>(null)
        // conflated
        -1 -> {
            // Conflated already keeps only the latest element, so any other overflow policy is
            // rejected rather than ignored.
            require(onBufferOverflow == BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            kk1.i_2<E>(null)
        }
        // buffered: default capacity when suspending, else a single slot
        -2 -> kk1.b_2<E>(
            if (onBufferOverflow == BufferOverflow.SUSPEND) kk1.c_2.a_2.b else 1,
            onBufferOverflow,
            null
        )
        else -> {
            // A single slot that drops the oldest element behaves as conflated, so it reuses that
            // implementation.
            if (capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST)
                kk1.i_2<E>(null)
            else
                kk1.b_2<E>(capacity, onBufferOverflow, null)
        }
    }

    /**
     * Throws [IllegalArgumentException] with the formatted message unless [condition] holds.
     */
    @JvmStatic
    fun checkArgument(condition: Boolean, message: String, vararg args: Any?) {
        if (!condition) {
            throw IllegalArgumentException(String.format(message, *args))
        }
    }

    /**
     * Returns [reference], or throws [NullPointerException] with [errorMessage] when it is null.
     */
    @JvmStatic
    fun <T> checkNotNull(reference: T?, errorMessage: Any?): T {
        if (reference == null) {
            throw NullPointerException(errorMessage.toString())
        }
        return reference
    }

    /**
     * Throws [IllegalStateException] with the formatted message unless [condition] holds.
     */
    @JvmStatic
    fun checkState(condition: Boolean, message: String, vararg args: Any?) {
        if (!condition) {
            throw IllegalStateException(String.format(message, *args))
        }
    }

    /**
     * Invokes [handler] with [argument] directly in this coroutine and returns its result,
     * or COROUTINE_SUSPENDED if it suspended or the coroutine still waits for its children.
     */
    @JvmStatic
    fun nk1.u_2<*>.runSafely(
        argument: Any?,
        handler: Function2<Any?, nk1.u_2<*>, Any?>
    ): Any? {
        // Exceptions from the handler are caught and wrapped, so they surface only after the
        // coroutine state is resolved.
        val result: Any? = try {
            handler(argument, this)
        } catch (e: Throwable) {
            v_2(e)
        }
        if (result !== COROUTINE_SUSPENDED) {
            val state = h0(result)
            // This sentinel means children are still running, so the caller must treat it as
            // suspended.
            if (state !== j1_2.b) {
                // A failure state, whether wrapped here or produced by the state update, is
                // rethrown as its original throwable.
                if (state is v_2) {
                    throw state.a
                }
                return j1_2.a(state)
            }
        }
        return COROUTINE_SUSPENDED
    }
}
