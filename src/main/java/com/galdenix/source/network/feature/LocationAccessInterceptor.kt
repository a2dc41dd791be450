/*
 * Rewrites requests whose encoded path contains "locations/" so they carry the identity stored
 * under the LocationBasedManager keys. The companion object is the Ktor plugin: prepare builds the
 * interceptor from a Config, and install adds one State phase interceptor that reads the
 * PreferenceStore on each request. For matching paths it first swaps path segments, then replaces
 * an existing Authorization header, and every request, matching or not, continues through proceed.
 */
package com.galdenix.source.network.feature

import io.ktor.client.request.HttpRequestPipeline
import encoding.Base64Encoder
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.encodedPath
import io.ktor.util.AttributeKey
import app.data.repository.PreferenceStore
import app.data.repository.StringKey
import io.ktor.client.plugins.HttpClientPlugin

class LocationAccessInterceptor(
    private val base64Encoder: Base64Encoder,
    private val primitivePersistenceAccessor: PreferenceStore
) {
    /**
     * Both fields must be set in the install block, or prepare throws
     * UninitializedPropertyAccessException when it reads them.
     */
    class Config {
        lateinit var base64Encoder: Base64Encoder
        lateinit var primitivePersistenceAccessor: PreferenceStore
    }

    companion object : HttpClientPlugin<Config, LocationAccessInterceptor> {
        override val key: AttributeKey<LocationAccessInterceptor> = AttributeKey("LocationAccessInterceptor")

        override fun prepare(block: Config.() -> Unit): LocationAccessInterceptor {
            val config = Config().apply(block)
            return LocationAccessInterceptor(
                base64Encoder = config.base64Encoder,
                primitivePersistenceAccessor = config.primitivePersistenceAccessor
            )
        }

        override fun install(plugin: LocationAccessInterceptor, scope: HttpClient) {
            scope.requestPipeline.intercept(HttpRequestPipeline.State) {
                // The store is read on each request, not at install, so stored changes apply to
                // the next request.
                val httpRequestBuilder = context
                val userId = plugin.primitivePersistenceAccessor.readText(StringKey.UserId)
                // Location requests made on behalf of a manager use the manager's user id and credentials
                if (httpRequestBuilder.url.encodedPath.contains("locations/")) {
                    val manageeUserId =
                        plugin.primitivePersistenceAccessor.readText(StringKey.LocationBasedManagerUserId)
                    // With no stored LocationBasedManagerUserId the path stays as it is, but the
                    // header step below still runs.
                    manageeUserId?.let {
                        httpRequestBuilder.url {
                            protocol = httpRequestBuilder.url.protocol
                            val pathSegmentList = mutableListOf<String>()
                            // A segment equal to the stored user id is replaced by the manager's id;
                            // other segments are kept as they are, and so are all segments when
                            // no user id is stored.
                            pathSegments.forEach {
                                val segment =
                                    userId?.let { userId -> if (it == userId) manageeUserId else it } ?: it
                                pathSegmentList.add(segment)
                            }
                            // Example: path users/42/locations/7 with UserId 42 and stored id 99
                            // becomes users/99/locations/7.
                            pathSegments = pathSegmentList
                        }
                    }
                    var accessToken =
                        plugin.primitivePersistenceAccessor.readText(StringKey.LocationBasedManagerAccessToken)
                    // The header is replaced only when a manager access token is stored and the
                    // request already has an Authorization header; a request without one gets
                    // none.
                    if (accessToken != null) {
                        val authHeader = httpRequestBuilder.headers["Authorization"]
                        if (authHeader != null) {
                            // A Basic header is rebuilt as Base64 of "id:token" from the stored
                            // UserId and AccessToken, so the manager token is not used then; other
                            // schemes get the stored manager token as is.
                            if (authHeader.startsWith("Basic")) {
                                val id = plugin.primitivePersistenceAccessor.readText(StringKey.UserId)
                                val token = plugin.primitivePersistenceAccessor.readText(StringKey.AccessToken)
                                accessToken = "Basic ${plugin.base64Encoder.encode("$id:$token")}"
                            }
                            httpRequestBuilder.headers["Authorization"] = accessToken
                        }
                    }
                }
                proceed()
            }
        }

    }
}
