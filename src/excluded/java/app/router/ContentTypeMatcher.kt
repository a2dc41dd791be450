/*
 * Decides whether a media type is JSON. The plain JSON type matches, and so does any application
 * subtype ending in +json; the view listener methods do nothing.
 */
package app.router

import android.view.View
import app.http.MediaType
import app.http.MediaTypeMatcher
import app.view.ViewListener
import com.google.android.gms.internal.measurement.zzig

open class JsonTypeMatcher : ViewListener, MediaTypeMatcher {

    override fun matches(contentType: MediaType): Boolean {
        if (contentType.match(MediaType.ApplicationTypes.JSON)) return true

        // Parameters are dropped before the string check so the suffix test sees the bare type;
        // application/vnd.api+json; charset=utf-8 still matches.
        val normalized = if (contentType.parameters.isEmpty()) {
            contentType
        } else {
            MediaType(contentType.contentType, contentType.contentSubtype)
        }
        val s = normalized.toString()
        return s.startsWith("application/") && s.endsWith("+json")
    }

    override fun attach(view: View) {}

    override fun detach() {}

    companion object {
        @Volatile
        @JvmField
        var measurementSingleton: zzig? = null

        @JvmField
        var instance: JsonTypeMatcher? = null

        @JvmField
        val DEFAULT = JsonTypeMatcher()
    }
}
