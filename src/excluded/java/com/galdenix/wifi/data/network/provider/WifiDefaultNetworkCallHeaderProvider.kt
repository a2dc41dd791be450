/*
 * Builds the fixed set of headers attached to network calls. Content type, encoding, accepted
 * types and app version come from the client configuration accessor, and the language tag comes
 * from the locale provider. The Authorization value combines the debug token accessor with the
 * stored access token.
 */
package com.galdenix.wifi.data.network.provider

import androidx.navigation.z

import gs0.NetworkHeader

import oi.LocalePropertiesProvider

import vp0.DebugAccessTokenConfigurationAccessor

import app.network.request.CallHeader as ApiHeader

import xi.NetworkCallHeaderProvider
import xi.NetworkClientConfigurationAccessor

class WifiDefaultNetworkCallHeaderProvider(
    private val networkClientConfigurationAccessor: NetworkClientConfigurationAccessor,
    private val localePropertiesProvider: LocalePropertiesProvider,
    private val debugAccessTokenConfigurationAccessor: DebugAccessTokenConfigurationAccessor
) : NetworkCallHeaderProvider {

    /**
     * The list is built again on each call, so the token, version and language always reflect
     * their current stored values.
     */
    override fun headers(): List<ApiHeader> = listOf(
        ApiHeader(key = NetworkHeader.ContentType, value = "application/json"),
        ApiHeader(key = NetworkHeader.AcceptEncoding, value = "identity"),
        ApiHeader(key = NetworkHeader.Accept, value = networkClientConfigurationAccessor.acceptedContentTypes()),
        ApiHeader(key = NetworkHeader.AppVersion, value = networkClientConfigurationAccessor.applicationVersion()),
        ApiHeader(
            key = NetworkHeader.Authorization,
            value = z.h(debugAccessTokenConfigurationAccessor.debugAccessToken()) {
                networkClientConfigurationAccessor.accessToken().toString()
            }
        ),
        ApiHeader(key = NetworkHeader.AcceptLanguage, value = localePropertiesProvider.languageTag()),
    )
}
