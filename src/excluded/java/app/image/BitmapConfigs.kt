/*
 * Gathers image-loading helpers: bitmap configs picked by SDK level, a check for asset file URIs,
 * quiet closing, MIME lookup from a URL, one x2.r_2 kept per view in a view tag, and a dimension
 * chosen by scale. Every member is stateless except the view tag, which getRequestManager reads
 * and fills.
 */
package app.image

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O
import android.view.View
import android.webkit.MimeTypeMap
import coil.size.Scale
import com.plumewifi.plume.R
import dl1.r_2
import java.io.Closeable
import size.b_2

internal object BitmapConfigs {

    /**
     * On API 26 (O) and up RGBA_F16 is listed too; older devices get only ARGB_8888.
     */
    val bitmapConfigs = if (SDK_INT >= O) {
        arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
    } else {
        arrayOf(Bitmap.Config.ARGB_8888)
    }

    /**
     * HARDWARE needs API 26, so older devices fall back to ARGB_8888.
     */
    val preferredConfig = if (SDK_INT >= O) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888

    fun Uri.isAssetUri(): Boolean {
        // True only for file-scheme URIs whose first path segment is android_asset, such as a file
        // URI with path /android_asset/a.png.
        return scheme == ContentResolver.SCHEME_FILE && pathSegments.firstOrNull() == "android_asset"
    }

    /** Close this [Closeable], ignoring checked exceptions and rethrowing [RuntimeException]s. */
    fun Closeable.closeQuietly() = try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (_: Exception) {
    }

    fun MimeTypeMap.getMimeTypeFromUrl(url: String?): String? {
        // Looks up the extension of the last path segment, ignoring any fragment or query.
        if (url.isNullOrBlank()) return null
        // For example, ".../b.png?x=1#f" is cut to "b.png" and then to "png"; a last segment with
        // no dot passes an empty extension.
        return getMimeTypeFromExtension(
            url.substringBefore('#')
                .substringBefore('?')
                .substringAfterLast('/')
                .substringAfterLast('.', missingDelimiterValue = ""),
        )
    }

    fun View.getRequestManager(): x2.r_2 {
        val existing = getTag(R.id.coil_request_manager) as? x2.r_2
        if (existing != null) return existing

        // The tag is checked again under the lock, so callers that miss the first read together
        // don't each create and register an instance.
        return synchronized(this) {
            val tag = getTag(R.id.coil_request_manager) as? x2.r_2
            tag ?: x2.r_2(this)
                .apply {
                    // The new instance listens for the view's attach state and is stored in the
                    // tag, so later calls return it from the fast path.
                    addOnAttachStateChangeListener(this)
                    setTag(R.id.coil_request_manager, this)
                }
        }
    }

    /**
     * A b_2.a_2 gives its a; any other value gives Int.MIN_VALUE for FILL or Int.MAX_VALUE for
     * FIT.
     */
    fun b_2.resolveDimension(scale: Scale) = when (this) {
        is b_2.a_2 -> a
        else -> when (scale) {
            Scale.FILL -> Int.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
    }

    val defaultRequest = r_2.a_2().c()
}
