/*
 * Builds the default header set for network calls, mixing fixed values with ones read from
 * configuration and locale on each call.
 */
package app.prefs

import provider.DefaultNetworkCallHeaderProvider as HeaderProvider
import cloudenvironment.LocalePropertiesProvider
import configuration.NetworkClientConfigurationAccessor
import app.network.HttpHeader
import app.network.request.CallHeader

internal class NetworkClientHeaderProvider(
    private val networkClientConfigurationAccessor: NetworkClientConfigurationAccessor,
    private val localePropertiesProvider: LocalePropertiesProvider,
) : HeaderProvider {

    /**
     * Returns a fresh mutable copy each time, so callers can add or remove headers without
     * affecting later calls.
     */
    override fun headers(): MutableList<CallHeader> {
        // Content type and accept encoding are constants; accept, app version, authorization and
        // language are looked up per call, with the auth id turned into text through toString.
        return listOf(
            CallHeader(HttpHeader.ContentTypeHeader.INSTANCE, "application/json"),
             CallHeader(HttpHeader.AcceptEncodingHeader.INSTANCE, "identity"),
             CallHeader(HttpHeader.AcceptHeader.INSTANCE, networkClientConfigurationAccessor.getAcceptHeader()),
            CallHeader(HttpHeader.AppVersionHeader.INSTANCE, networkClientConfigurationAccessor.getAppVersion()),
            CallHeader(HttpHeader.AuthorizationHeader.INSTANCE, networkClientConfigurationAccessor.getAuthId().toString()),
            CallHeader(HttpHeader.AcceptLanguageHeader.INSTANCE, localePropertiesProvider.getLanguage())
        ).toMutableList()
    }
}
