/*
 * Picks the callback set that handles deeplinks: when the provider's config is in ENVIRONMENTS it
 * returns the set for all handlers, otherwise the default set.
 */
package app.deeplink

import app.main.CallbacksProvider
import app.main.MainCallbacks
import wifi.deeplink.DeepLinkConfigProvider

class DeeplinkHandlerSelector(
    private val partnerEnvironmentConfigurationAccessor: DeepLinkConfigProvider,
    private val defaultDeeplinkHandler: MainCallbacks,
    private val allDeeplinkHandlers: MainCallbacks
) : CallbacksProvider {
    override fun getCallbacks(): MainCallbacks {
        return if (ENVIRONMENTS.contains(partnerEnvironmentConfigurationAccessor.getConfig()))
            allDeeplinkHandlers
        else
            defaultDeeplinkHandler
    }
}
