/*
 * Collects small helpers that share no state: a parallelism guard, a factory that picks an I/O
 * strategy from a mode number, byte-array reads and writes against a BufferView's read and write
 * positions, a completeness check on sign-in data, header lookups for content length and type, and
 * syncing of corner radius and elevation into a view's ElevationShapeDrawable background. The
 * buffer helpers check the room first, copy, and only then move the position, so a failed check
 * leaves the buffer untouched.
 */
package common.util

import android.view.View
import app.bufferutil.ByteBufferOps
import app.device.defaults.BufferView
import app.http.ContentType
import app.http.HttpHeaders
import app.http.HttpMessageBuilder
import app.http.OutgoingContent
import app.speedtest2.FeatureStateResolver
import app.util2.DefaultIoStrategy
import app.util2.ElevationShapeDrawable
import app.util2.IoUtils
import app.util2.SingleIoStrategy
import app.view.ViewElevationCompat
import com.galdenix.authentication.ui.signin.model.SsoWebSignInWebModel
import io.ktor.utils.io.core.InsufficientSpaceException
import java.io.EOFException
import java.nio.ByteBuffer
import java.nio.ByteOrder

object RenameLocationDependency : FeatureStateResolver {
    /**
     * Any value below 1, such as 0 or -3, makes require throw IllegalArgumentException with the
     * value in the message.
     */
    fun checkParallelism(parallelism: Int) {
        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
    }

    // 1 selects the single strategy, every other mode the default one
    fun createStrategy(mode: Int): IoUtils = when (mode) {
        0 -> DefaultIoStrategy()
        1 -> SingleIoStrategy()
        else -> DefaultIoStrategy()
    }

    /**
     * Unread bytes are those between readPosition and writePosition: with readPosition 4,
     * writePosition 10 and length 8 only 6 remain, so EOFException is thrown before anything is
     * copied.
     */
    fun BufferView.readBytes(destination: ByteArray, offset: Int, length: Int) {
        buffer.let { memory ->
            val rem = writePosition - readPosition
            if (rem < length) throw EOFException("Not enough bytes to read a byte array of size $length.")
            // The backing array is copied directly only when it is reachable and writable;
            // otherwise a duplicate is read, so the shared buffer's own position is never moved.
            if (memory.hasArray() && !memory.isReadOnly) {
                System.arraycopy(memory.array(), memory.arrayOffset() + readPosition, destination, offset, length)
            } else {
                memory.duplicate().apply { position(readPosition) }.get(destination, offset, length)
            }
            // Runs only after a full copy, so on failure the read position is unchanged.
            discard(length)
        }
    }

    /**
     * Free room is limit minus writePosition: with limit 16 and writePosition 10 there are 6
     * bytes, so a length of 8 throws InsufficientSpaceException.
     */
    fun BufferView.writeBytes(source: ByteArray, offset: Int, length: Int) {
        buffer.let { memory ->
            val size = limit - writePosition
            if (size < length) throw InsufficientSpaceException("byte array", length, size)
            // copies the wrapped source into the buffer at the current write position
            ByteBufferOps.copyTo(ByteBuffer.wrap(source, offset, length).slice().order(ByteOrder.BIG_ENDIAN), memory, 0, length, limit - size)
            // Committed only after the copy succeeds.
            commitWritten(length)
        }
    }
}

/**
 * True only when all four fields are non-null.
 */
fun SsoWebSignInWebModel.isSignInDataComplete(): Boolean =
    !(employeeId == null || customerId == null || locations == null || sessionToken == null)

/**
 * Null when the header is missing; a non-numeric value makes toLong throw NumberFormatException.
 */
fun OutgoingContent.getContentLength() = headers[HttpHeaders.ContentLength]?.toLong()
fun OutgoingContent.getContentType() = headers[HttpHeaders.ContentType]?.let { ContentType.parse(it) }
fun HttpMessageBuilder.getContentTypeFromHeaders() =
    headers[HttpHeaders.ContentType]?.let { ContentType.parse(it) }
/**
 * Does nothing when the background is not an ElevationShapeDrawable.
 */
fun View.setCornerRadius(radius: Float) {
    (background as? ElevationShapeDrawable)?.setCornerRadius(radius)
}
fun View.updateElevation() {
    (background as? ElevationShapeDrawable)?.let { syncElevation(it) }
}
fun View.syncElevation(drawable: ElevationShapeDrawable) {
    // Null unless an overlay provider exists and is enabled, in which case the view's current
    // elevation is read.
    val elevation: Float? = drawable.drawableState.elevationOverlayProvider?.takeIf { it.enabled }?.let { ViewElevationCompat.getElevation(this) }
    // Invalidates only on a real change, so an equal elevation causes no reshape.
    if (elevation != null && drawable.drawableState.elevation != elevation) {
        drawable.drawableState.elevation = elevation
        drawable.invalidateShape()
    }
}
