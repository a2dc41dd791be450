/*
 * Checks that a resource ID exists in the app's own resources before building its android.resource
 * URI; unknown IDs give null.
 */
package app.uri

import android.content.res.Resources
import android.net.Uri
import androidx.core.net.toUri
import app.request.RequestOptions

/**
 * Maps a resource ID to an `android.resource` [Uri].
 *
 * i.e. `1234` -> `android.resource://<PACKAGE_NAME>/1234`
 */
class ResourceIdToUriMapper: ValueMapper<Int, Uri> {

    override fun map(value: Int, options: RequestOptions): Uri? {
        // Looking up an unknown ID throws NotFoundException; catching it makes the mapper return
        // null instead of failing.
        val resourcesExist = try {
            options.context.resources.getResourceEntryName(value) != null
        } catch (e: Resources.NotFoundException) {
            false
        }
        if (!resourcesExist) {
            return null
        }

        return "android.resource://${options.context.packageName}/$value"
            .toUri()
    }
}
