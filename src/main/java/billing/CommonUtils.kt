/*
 * Stateless singleton of helpers: text colour from a resource, argument checks, byte-buffer
 * copying and slicing, point distance, interpolation and date formatting. @JvmStatic lets Java
 * callers use them as plain static methods. It also implements Lifecycle2 and Observer with empty
 * callbacks, so registering it reacts to nothing.
 */
package billing

import android.widget.TextView
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import lifecycle.Lifecycle2
import observer.Observer

object CommonUtils : Lifecycle2, Observer {

    @JvmStatic
    fun TextView.setTextColorRes(colorRes: Int) {
        // colorRes must be a colour resource id; ContextCompat resolves it through the view's own
        // context.
        setTextColor(androidx.core.content.ContextCompat.getColor(context, colorRes))
    }

    @JvmStatic
    fun checkEntryNotNull(key: Any?, value: Any?) {
        if (key == null) {
            throw NullPointerException("null key in entry: null=$value")
        }
        if (value == null) {
            throw NullPointerException("null value in entry: $key=null")
        }
    }

    @JvmStatic
    fun checkNonNegative(value: Int, name: String): Int {
        if (value < 0) {
            throw IllegalArgumentException("$name cannot be negative but was: $value")
        }
        return value
    }

    // Copies destination.remaining() bytes starting at offset of this buffer into destination.
    @JvmStatic
    fun ByteBuffer.copyTo(destination: ByteBuffer, offset: Int) {
        // Amount copied comes from destination's free space, and offset is an absolute index here.
        // E.g. offset 4, destination position 2, limit 12 copies source bytes 4..13 into 2..11.
        val remaining = destination.remaining()
        if (hasArray() && !isReadOnly && destination.hasArray() && !destination.isReadOnly) {
            val position = destination.position()
            System.arraycopy(
                array(), arrayOffset() + offset, destination.array(),
                destination.arrayOffset() + position, remaining
            )
            // arraycopy bypasses the buffer API, so the destination's position is advanced by hand
            // as put would.
            destination.position(position + remaining)
            return
        }
        // The duplicate shares bytes but has its own position and limit, leaving this buffer's
        // state untouched.
        val buffer = duplicate()
        // Limit is set before position so an offset past the old limit is not rejected.
        buffer.limit(remaining + offset)
        buffer.position(offset)
        destination.put(buffer)
    }

    /**
     * E.g. (0,0) to (3,4) gives 5.
     */
    @JvmStatic
    fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float =
        Math.hypot((x2 - x1).toDouble(), (y2 - y1).toDouble()).toFloat()

    // Linear interpolation between start and stop.
    @JvmStatic
    fun lerp(start: Float, stop: Float, fraction: Float): Float =
        fraction * stop + (1.0f - fraction) * start

    /**
     * The slice is zero-based and shares content: offset 2, length 3 maps indices 2..4 to 0..2.
     */
    @JvmStatic
    fun ByteBuffer.sliceRange(offset: Int, length: Int): ByteBuffer {
        val buffer = duplicate()
        buffer.position(offset)
        buffer.limit(offset + length)
        return buffer.slice()
    }

    @JvmStatic
    fun formatDate(time: Long, format: String): String {
        val date = Date(time)
        return SimpleDateFormat(format, Locale.getDefault()).format(date)
    }

    override fun onCreate() {
    }

    override fun onStart() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }
}
