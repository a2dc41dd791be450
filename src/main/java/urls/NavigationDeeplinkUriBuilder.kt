/*
 * Fluent builder for deep-link URIs that reuses one Uri.Builder across calls: call withBaseUri,
 * then addQueryParameter as needed, then build.
 */
package urls

import android.content.res.Resources
import android.net.Uri

class NavigationDeeplinkUriBuilder(
    private val resources: Resources
) {
    /**
     * Mutable state shared by all calls, so separate builds need their own withBaseUri reset.
     */
    private val uriBuilder = Uri.Builder()

    // Clears any previous query and takes scheme, host and path from the given URI.
    fun withBaseUri(baseUri: String): NavigationDeeplinkUriBuilder {
        uriBuilder.clearQuery()
        val uri = Uri.parse(baseUri)
        uriBuilder
            .scheme(uri.scheme)
            .authority(uri.host)
            .path(uri.path.orEmpty())

        return this
    }

    fun addQueryParameter(key: String, value: String): NavigationDeeplinkUriBuilder {
        uriBuilder.appendQueryParameter(key, value)

        return this
    }

    fun build(): Uri = uriBuilder.build()
}
