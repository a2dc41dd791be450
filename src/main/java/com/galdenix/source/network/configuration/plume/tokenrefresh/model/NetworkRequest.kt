/*
 * Holds one token call as an immutable value, assembled by a mutable Builder. The caller sets the
 * path, extra headers, exclusions, a body and query pairs on the Builder, then calls build with
 * the default path parameters and headers. Build resolves the path, drops default headers the
 * caller excluded and appends the extra ones, throwing on a name clash. The client reads url,
 * headers, body and queryParams to send the call, while equality and hashing compare url, headers,
 * body, method and allowRedirects.
 */
package com.galdenix.source.network.configuration.plume.tokenrefresh.model

import app.network.request.CallHeader
import app.network.request.HeaderName
import app.network.request.PathParams
import app.network.request.QueryParams
import app.network.request.RequestPath
import app.network.HttpHeader
import io.ktor.client.request.forms.FormDataContent
import io.ktor.http.Parameters

class NetworkRequest private constructor(
    val url: String,
    val headers: List<CallHeader>,
    val method: QueryParams,
    val body: Any?,
    val queryParams: List<Pair<String, String>>?,
    val allowRedirects: Boolean,
) {

    /**
     * queryParams take no part in the hash, as in equals, so two requests differing only in query
     * pairs are equal and hash alike.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + headers.hashCode()
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + allowRedirects.hashCode()
        return 31 * result + method.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || NetworkRequest::class.java != other::class.java) {
            return false
        }
        other as NetworkRequest

        if (url != other.url) return false
        if (headers != other.headers) return false
        if (body != other.body) return false
        if (method != other.method) return false
        if (allowRedirects != other.allowRedirects) return false

        return true
    }

    /**
     * Collects the parts of one call; nothing is checked until build.
     */
    class Builder {
        private var url: String = ""
        private var pathParams: ArrayList<Pair<String, String>> = arrayListOf()
        private var method = QueryParams()
        private var headers: ArrayList<CallHeader> = arrayListOf()
        private val excludedHeaders: ArrayList<HeaderName> = arrayListOf()
        var body: Any? = null
        private var queryParams: List<Pair<String, String>>? = null
        private var allowRedirects: Boolean = true

        /**
         * Off for calls that must not carry the stored access token: the default Authorization
         * header is then left out.
         */
        var attachAuthorization: Boolean = true

        /** Read by the client for this one call; off lets an error status decode as the answer. */
        var expectSuccess: Boolean = true

        /** The header the caller sets itself; the default header of that name is left out. */
        var authorization: HeaderName? = null
            set(value) {
                // Each name set here stays excluded, even after the property is later set to
                // another name or to null.
                field = value
                value?.let { excludedHeaders.add(it) }
            }

        var endpoint: RequestPath? = null
            set(value) {
                field = value
                // A null endpoint leaves the last url in place.
                value?.let { setUrl(it) }
            }

        fun setUrl(requestUrl: RequestPath) =
            apply {
                url = requestUrl.fullPath
            }

        fun path(requestPath: RequestPath) = setUrl(requestPath)

        fun endpoint(endpoint: RequestPath) = apply { this.endpoint = endpoint }

        fun header(callHeader: CallHeader) = addHeader(callHeader)

        fun requestBody(requestBody: Any) = apply { body = requestBody }

        fun refreshTokenEnabled(isAuthenticated: Boolean) = apply { attachAuthorization = isAuthenticated }

        /** The body names its own media type, so the default header of that name is left out. */
        fun contentType(mediaType: HeaderName) = removeHeader(mediaType)

        /** The body becomes these fields, form-url-encoded. */
        fun formFields(vararg fields: Pair<String, String>) = apply {
            // Replaces any earlier body; repeated names are appended, not overwritten, so
            // (a,1),(a,2) sends a=1&a=2.
            body = FormDataContent(Parameters.build { fields.forEach { (name, value) -> append(name, value) } })
        }

        /**
         * Pairs accumulate over calls, while queryParameters replaces its earlier pairs each time.
         */
        fun pathParameters(vararg parameters: Pair<String, String>) = apply { pathParams.addAll(parameters) }

        fun queryParameters(vararg parameters: Pair<String, String>) = apply { queryParams = parameters.toList() }

        fun build(defaultHeaders: List<CallHeader>, baseUrl: PathParams): NetworkRequest =
            build(defaultPathParams = baseUrl, defaultHeaders = defaultHeaders)

        fun addHeader(callHeader: CallHeader) =
            apply {
                headers.add(callHeader)
            }

        fun removeHeader(headerName: HeaderName) =
            apply {
                excludedHeaders.add(headerName)
            }

        fun build(defaultPathParams: PathParams, defaultHeaders: List<CallHeader>): NetworkRequest {
            // The call's own path parameters are applied to the path first, then the defaults to
            // that result.
            val url = defaultPathParams.applyPathParams(
                PathParams(*pathParams.toTypedArray()).applyPathParams(url)
            )

            // The Authorization name joins the exclusions, so the default header of that name is
            // removed below.
            if (!attachAuthorization) excludedHeaders.add(HttpHeader.AuthorizationHeader.INSTANCE)
            val requestHeaders = defaultHeaders.toMutableList().apply {
                // Removal matches by the header name string, so every default header sharing a
                // name with an excluded one is dropped.
                removeAll { defaultHeader ->
                    excludedHeaders.any { it.name == defaultHeader.headerName.name }
                }
                // Each extra header is checked against the list as it grows, by headerName
                // equality, so a clash with a kept default or an earlier extra throws; two extras
                // with one name fail on the second.
                headers.forEach { header ->
                    if (any { it.headerName == header.headerName }) throw IllegalArgumentException(
                        "Additional header already exists in default headers, use overrideHeader() instead."
                    )
                    add(header)
                }
            }

            return NetworkRequest(
                url = url,
                headers = requestHeaders.toList(),
                method = method,
                body = body,
                queryParams = queryParams,
                allowRedirects = allowRedirects,
            )
        }
    }
}
