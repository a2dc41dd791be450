/*
 * Checks whether an incoming deeplink has the same scheme and authority as a model URI stored in a
 * string resource, ignoring path and query.
 */
package app.main

import android.content.res.Resources
import android.net.Uri
import net.oblafen.UriParser

class DeeplinkMatcher(
    private val resources: Resources,
    private val uriParser: UriParser
) {
    private val uriCache = mutableMapOf<Int, Uri>()

    fun matchesDeeplink(realDeeplinkUri: Uri, deeplinkModelResourceId: Int): Boolean {
        // Each resource id is read and parsed once, and later calls reuse the cached Uri.
        val modelUri = uriCache.getOrPut(deeplinkModelResourceId) {
            val deeplinkModel = resources.getString(deeplinkModelResourceId)
            uriParser.parseUri(deeplinkModel)
        }
        return realDeeplinkUri.scheme == modelUri.scheme && realDeeplinkUri.authority == modelUri.authority
    }
}
