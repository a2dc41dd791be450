/*
 * Turns an android.resource URI that names a resource by type and entry, such as
 * pkg/drawable/icon, into one that names it by numeric ID from that package's resources; any other
 * URI shape gives null.
 */
package app.uri

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toUri
import app.request.RequestOptions

internal class AndroidResourceUriMapper: ValueMapper<Uri, Uri> {

    override fun map(value: Uri, options: RequestOptions): Uri? {
        val isUriValid = value.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
            !value.authority.isNullOrBlank() &&
            value.pathSegments.size == 2
        if (!isUriValid) {
            return null
        }

        val authority = value.authority ?: ""
        val resources = options.context.packageManager
            .getResourcesForApplication(authority)
        val resId = resources.getIdentifier(
            value.pathSegments[1],
            value.pathSegments[0],
            authority,
        )
        // An ID of zero means no such resource exists, and this throws rather than returning null.
        check(resId != 0) {
            "Invalid android.resource URI: $value"
        }
        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$resId".toUri()
    }
}
