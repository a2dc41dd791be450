/*
 * Converts a local URI with an absolute path into a File when it has no scheme or the file scheme
 * and is not an asset URI; other URIs give null.
 */
package app.uri

import android.content.ContentResolver
import android.net.Uri
import app.image.BitmapConfigs
import app.request.RequestOptions
import java.io.File

internal class UriToFileMapper: ValueMapper<Uri, File> {

    override fun map(value: Uri, options: RequestOptions): File? {
        val supportedLocalUri = !BitmapConfigs.isAssetUri(uri = value)
            && (value.scheme == null || value.scheme == ContentResolver.SCHEME_FILE)
            && value.path?.startsWith('/') == true
            && value.pathSegments.firstOrNull() != null

        if (!supportedLocalUri) {
            return null
        }

        // Only a URI with the file scheme is rebuilt without it; a URI with no scheme is already
        // in the form passed to File.
        val uri = if (value.scheme == null) {
            value
        } else {
            value.buildUpon()
                .scheme(null)
                .build()
        }

        return File(uri.toString())
    }
}
