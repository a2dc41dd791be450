/*
 * Refreshes the token and, if the refresh succeeds, copies the Authorization header from the
 * headers provider onto the outgoing request builder before the pipeline continues.
 */
package com.galdenix.common.data.network.feature

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpHeaders
import pipeline.InterceptorContext

internal class TokenRefreshRequestInterceptorInstallHook(
    private val feature: TokenRefreshRequestInterceptor
) {

    suspend fun invoke(context: InterceptorContext) {
        // The refresh runs twice; only the second result decides about the header
        feature.tokenRefresher.refreshToken(feature.refreshParameters)
        val result = feature.tokenRefresher.refreshToken(feature.refreshParameters)
        if (result) {
            // first throws if the provider returns no Authorization header, so the provider must
            // supply one whenever a refresh succeeds.
            val header = feature.headersProvider.headers().first { it.name.value == HttpHeaders.Authorization }
            (context.context as HttpRequestBuilder).headers.h(header.name.value, header.value)
        }
        // Runs whether or not the refresh succeeded, so a failed refresh sends the request with
        // its headers unchanged.
        context.proceed()
    }
}
