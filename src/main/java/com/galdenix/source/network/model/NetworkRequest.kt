/*
 * Describes one HTTP call as an immutable value assembled through Builder. Builder collects
 * protocol, host, path, query and path parameters, body, flags and four header lists. build()
 * merges these with caller-given defaults: host fallback, default path parameters, then header
 * removals, additions, overrides and set headers, in that order. withUrl copies a built request
 * onto another URL, and equals and hashCode span all nine constructor properties.
 */
package com.galdenix.source.network.model

import api.ApiEndpoint
import io.ktor.http.URLProtocol
import app.network.HttpHeader
import io.ktor.http.Url
import app.network.request.CallHeader
import app.network.request.HeaderName
import app.network.request.PathParams
import app.network.request.QueryParams
import app.network.request.RequestPath
import app.network4.NoBody
import urlpath.fullPath

class NetworkRequest private constructor(
    val baseUrl: URLProtocol,
    val endpoint: ApiEndpoint,
    val host: String,
    val path: String,
    val headers: List<CallHeader>,
    val queryParams: QueryParams,
    val body: Any,
    val isRetryable: Boolean,
    val isCacheable: Boolean,
) {
    /**
     * This getter and the two below all read isRetryable, so they are always equal.
     */
    val refreshTokenEnabled: Boolean get() = isRetryable

    val authenticated: Boolean get() = isRetryable

    val requiresRefreshToken: Boolean get() = isRetryable

    /**
     * Compares the same nine properties that hashCode combines, so equal requests hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NetworkRequest

        if (baseUrl != other.baseUrl) return false
        if (endpoint != other.endpoint) return false
        if (host != other.host) return false
        if (path != other.path) return false
        if (headers != other.headers) return false
        if (queryParams != other.queryParams) return false
        if (body != other.body) return false
        if (isRetryable != other.isRetryable) return false

        return isCacheable == other.isCacheable
    }

    override fun hashCode(): Int {
        var result = baseUrl.hashCode()
        result = 31 * result + endpoint.hashCode()
        result = 31 * result + host.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + headers.hashCode()
        result = 31 * result + queryParams.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + isRetryable.hashCode()
        result = 31 * result + isCacheable.hashCode()
        return result
    }

    /**
     * Defaults are HTTPS, an empty path and host, both flags true, and NoBody. An empty host is
     * replaced by defaultHost at build time.
     */
    class Builder(val httpMethod: ApiEndpoint) {
        private var baseUrl: URLProtocol = URLProtocol.HTTPS
        private var path: String = ""
        private var queryParams = QueryParams()
        private val pathParams = mutableListOf<Pair<String, String?>>()
        /**
         * The four header lists are read only by build(), which applies them to the defaults as
         * removals, additions, overrides and set headers, in that order.
         */
        private val additionalHeaders = mutableListOf<CallHeader>()
        private val overrideHeaders = mutableListOf<CallHeader>()
        private val removeHeaders = mutableListOf<HeaderName>()
        private val setHeaders = mutableListOf<CallHeader>()
        private var isRetryable: Boolean = true
        private var isCacheable: Boolean = true
        private var host = ""
        var body: Any = NoBody

        fun setPath(requestUrl: RequestPath) = apply {
            this.path = requestUrl.fullPath
        }

        /**
         * Replaces protocol, host, path and query parameters together, discarding query parameters
         * set before it; later addQueryParams calls append to these. It returns Unit, so url()
         * wraps it for chaining.
         */
        fun setUrl(urlString: String) {
            with(Url(urlString)) {
                // Qualified because inside with() the bare names protocol, host and fullPath
                // resolve to the Url's members first.
                this@Builder.baseUrl = protocol
                setHost(host)
                this@Builder.path = fullPath
                // only the first value of each query parameter is kept
                setQueryParams(*parameters.entries().map { it.key to it.value.first() }.toTypedArray())
            }
        }

        fun addPathParams(vararg pathParameters: Pair<String, String>) = apply {
            pathParams.addAll(pathParameters)
        }

        /**
         * Replaces any earlier query parameters, unlike addQueryParams.
         */
        fun setQueryParams(vararg queryParameters: Pair<String, String>) = apply {
            this.queryParams = QueryParams(*queryParameters)
        }

        fun setBody(requestBody: Any) = apply {
            this.body = requestBody
        }

        fun url(urlString: String) = apply { setUrl(urlString) }

        fun path(requestUrl: RequestPath) = setPath(requestUrl)

        fun setEndpoint(requestUrl: RequestPath) = setPath(requestUrl)

        /** Appended after the query parameters set so far. */
        fun addQueryParams(vararg queryParameters: Pair<String, String>) = apply {
            this.queryParams = QueryParams(*queryParams.parameters, *queryParameters)
        }

        /**
         * This and the next two are aliases that append rather than replace.
         */
        fun queryParams(vararg queryParameters: Pair<String, String>) = addQueryParams(*queryParameters)

        fun queryParameters(vararg queryParameters: Pair<String, String>) = addQueryParams(*queryParameters)

        fun addQueryParameters(vararg queryParameters: Pair<String, String>) = addQueryParams(*queryParameters)

        /**
         * Accepts null values, unlike addPathParams; both append to the same list that build()
         * consumes.
         */
        fun pathParams(vararg pathParameters: Pair<String, String?>) = apply {
            pathParams.addAll(pathParameters)
        }

        fun pathParameters(vararg pathParameters: Pair<String, String?>) = pathParams(*pathParameters)

        fun addPathParameters(vararg pathParameters: Pair<String, String?>) = pathParams(*pathParameters)

        fun body(requestBody: Any) = setBody(requestBody)

        fun requestBody(requestBody: Any) = setBody(requestBody)

        /** Sets a header, replacing any default or earlier header of the same name. */
        fun header(callHeader: CallHeader) = apply {
            setHeaders.add(callHeader)
        }

        /**
         * These three aliases go to setHeaders, so they replace a same-named header instead of
         * failing the way addHeader does.
         */
        fun addDefaultHeader(callHeader: CallHeader) = header(callHeader)

        fun addCallHeader(callHeader: CallHeader) = header(callHeader)

        fun defaultHeader(callHeader: CallHeader) = header(callHeader)

        /** false sends the request on the client without the token refresh interceptor. */
        fun refreshTokenEnabled(enabled: Boolean) = apply {
            this.isRetryable = enabled
        }

        /**
         * Clears isRetryable, which also turns off the three getters derived from it.
         */
        fun skipRefreshLogic() = refreshTokenEnabled(false)

        /**
         * build() throws IllegalArgumentException if the name is already among the remaining
         * default headers or earlier additions.
         */
        fun addHeader(callHeader: CallHeader) = apply {
            additionalHeaders.add(callHeader)
        }

        /**
         * build() throws IllegalArgumentException unless the name still exists after removals and
         * additions.
         */
        fun overrideHeader(callHeader: CallHeader) = apply {
            overrideHeaders.add(callHeader)
        }

        /**
         * Matched against default headers by name string and applied before every other header
         * step, so a removed header can be added back with addHeader.
         */
        fun removeHeader(headerName: HeaderName) = apply {
            removeHeaders.add(headerName)
        }

        fun setHost(host: String) = apply {
            this.host = host
        }

        /**
         * Builder path parameters are applied to the path first, and defaultPathParams to that
         * result. Header example: defaults [A, B] with removeHeader(A), addHeader(C) and
         * overrideHeader(B') give [C, B'] before set headers are applied.
         */
        fun build(
            defaultHost: String,
            defaultPathParams: PathParams,
            defaultHeaders: List<CallHeader>,
        ): NetworkRequest {
            return NetworkRequest(
                baseUrl = baseUrl,
                endpoint = httpMethod,
                host = host.ifEmpty { defaultHost },
                path = defaultPathParams.applyPathParams(
                    PathParams(*pathParams.toTypedArray()).applyPathParams(
                        path
                    )
                ),
                headers = defaultHeaders.toMutableList().apply {
                    // remove headers from given list
                    removeAll { defaultHeader ->
                        removeHeaders.any { removeHeader ->
                            removeHeader.name == defaultHeader.headerName.name
                        }
                    }

                    // The check runs against the growing list, so two addHeader calls with the
                    // same name also fail.
                    additionalHeaders.forEach { header ->
                        require(none { it.headerName == header.headerName }) {
                            "Additional header already exists in default headers, use overrideHeader() instead."
                        }
                        this.add(header)
                    }

                    // Checked after removals and additions, so overriding a header that was also
                    // passed to removeHeader fails.
                    overrideHeaders.forEach { header ->
                        require(any { it.headerName == header.headerName }) {
                            "Header to override does not exist in the default headers, use addHeader() instead."
                        }
                    }
                    // Overrides are compared by whole HeaderName here, while removals above
                    // compare by name string. Every match is dropped and the overrides are
                    // appended at the end, so an overridden header changes position.
                    removeAll { defaultHeader ->
                        overrideHeaders.any { overrideHeader ->
                            overrideHeader.headerName == defaultHeader.headerName
                        }
                    }
                    addAll(overrideHeaders)
                    // Set headers replace whatever of the same name the steps above left.
                    setHeaders.forEach { header ->
                        removeAll { it.headerName.name == header.headerName.name }
                        // Because earlier matches are removed first, the last set header with a
                        // given name is the one kept.
                        add(header)
                    }
                }.toList(),
                queryParams = queryParams,
                body = body,
                isRetryable = isRetryable,
                isCacheable = isCacheable
            )
        }

        /**
         * Builders compare and hash by httpMethod alone; path, headers and all other settings are
         * ignored.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (httpMethod != other.httpMethod) return false

            return true
        }

        override fun hashCode(): Int {
            return httpMethod.hashCode()
        }

        override fun toString(): String {
            return "Builder(httpMethod=$httpMethod)"
        }
    }

    companion object {
        /**
         * Keeps endpoint, body and isRetryable, and takes protocol, host and path from url. Query
         * parameters come from queryParameters, not from url. Headers whose name matches any entry
         * in removeHeaders are dropped, and none are added.
         */
        fun NetworkRequest.withUrl(
            url: Url,
            queryParameters: QueryParams,
            isCacheable: Boolean,
            removeHeaders: Set<HttpHeader>,
        ): NetworkRequest {
            return NetworkRequest(
                baseUrl = url.protocol,
                endpoint = this.endpoint,
                host = url.host,
                path = url.fullPath,
                headers = this.headers.filterNot { header ->
                    removeHeaders.any { httpHeader -> httpHeader.name == header.headerName.name }
                },
                queryParams = queryParameters,
                body = this.body,
                isRetryable = this.isRetryable,
                isCacheable = isCacheable
            )
        }
    }
}
