package app.uri

import android.net.Uri
import androidx.core.net.toUri
import app.request.RequestOptions

/**
 * Maps a string to a [Uri].
 */
class StringToUriMapper: ValueMapper<String, Uri> {

    override fun map(value: String, options: RequestOptions): Uri? {
        // Uri parsing does not validate, so every string maps to a non-null Uri.
        return value.toUri()
    }
}
