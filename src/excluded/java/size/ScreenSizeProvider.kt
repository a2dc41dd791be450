/*
 * Reports a square size whose sides both equal the display's larger pixel dimension, read from the
 * context's resources on each call.
 */
package size

import android.content.Context

internal class ScreenSizeProvider(
    private val context: Context
) : SizeProvider {

    override suspend fun getSize(): Size {
        val metrics = context.resources.displayMetrics
        // Taking the larger side makes the result the same in either orientation: 1080x2400 and
        // 2400x1080 both give 2400.
        val maxDimension = maxOf(metrics.widthPixels, metrics.heightPixels)
        val dimension = Dimension.Pixels(maxDimension)
        return Size(
            dimension,
            dimension
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenSizeProvider) return false

        if (context != other.context) return false

        return true
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
