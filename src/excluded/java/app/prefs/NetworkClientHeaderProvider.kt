package app.prefs

import networkclientapi.HeaderProvider
import networkclientapi.LocalePropertiesProvider
import networkclientapi.NetworkClientConfigurationAccessor
import app.network.HttpHeader
import app.network.request.CallHeader

internal class NetworkClientHeaderProvider(
    private val networkClientConfigurationAccessor: NetworkClientConfigurationAccessor,
    private val localePropertiesProvider: LocalePropertiesProvider,
) : HeaderProvider {

    /**
     * Built fresh on each call, so header values such as the auth id and language reflect the
     * current configuration.
     */
    override fun getHeaders(): MutableList<CallHeader> {
        return listOf(
            CallHeader(HttpHeader.ContentTypeHeader, "application/json"),
             CallHeader(HttpHeader.AcceptEncodingHeader, "identity"),
             CallHeader(HttpHeader.AcceptHeader, networkClientConfigurationAccessor.getAcceptHeader()),
            CallHeader(HttpHeader.AppVersionHeader, networkClientConfigurationAccessor.getAppVersion()),
            CallHeader(HttpHeader.AuthorizationHeader, networkClientConfigurationAccessor.getAuthId().toString()),
            CallHeader(HttpHeader.AcceptLanguageHeader, localePropertiesProvider.getLanguage())
        ).toMutableList()
    }
}
