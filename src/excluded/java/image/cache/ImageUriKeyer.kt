/*
 * Builds an image cache key from a Uri. android.resource Uris get the night-mode bits of uiMode
 * appended, so light and dark variants are cached apart, while other Uris key by their string.
 */
package image.cache

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import imagerequest.RequestOptions

class ImageUriKeyer: ImageKeyer {

    override fun key(data: Any, options: RequestOptions): String {
        val uri = (data as Uri)
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val keyOriginal = uri.toString()
            val themeCache = options.context.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK

            "$keyOriginal-${themeCache}"
        } else {
            uri.toString()
        }
    }
}
