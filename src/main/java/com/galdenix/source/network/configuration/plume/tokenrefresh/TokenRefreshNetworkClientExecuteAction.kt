/*
 * Fills in the URL of a token call: the scheme is set to HTTPS, the host comes from the
 * constructor's value or else from the current cloud configuration, and the request's url becomes
 * the path.
 */
package com.galdenix.source.network.configuration.plume.tokenrefresh

import com.galdenix.source.network.configuration.plume.tokenrefresh.model.NetworkRequest
import io.ktor.http.URLProtocol
import io.ktor.http.URLBuilder
import urlpath.setRequestPath as setPathSegments

class TokenRefreshNetworkClientExecuteAction(
    private val path: String?,
    private val client: TokenRefreshNetworkClient,
    private val request: NetworkRequest,
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(httpRequestBuilder: URLBuilder, urlBuilder: URLBuilder) {
        httpRequestBuilder.protocol = URLProtocol.HTTPS

        // An explicit value wins over the host of the current cloud environment
        httpRequestBuilder.host =
            path ?: client.lazyCloudEnvironmentConfigurationAccessor.get().getCloudConfiguration().host

        // A blank url leaves the builder's path as it was.
        if (request.url.isNotBlank())
            httpRequestBuilder.setPathSegments(request.url)
    }
}
