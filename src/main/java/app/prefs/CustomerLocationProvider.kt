/*
 * Supplies the customer and location ids as named path parameters for network requests, reading
 * both from the configuration accessor.
 */
package app.prefs

import provider.DefaultPathParametersProvider as CustomerAndLocationIdsProvider
import configuration.NetworkClientConfigurationAccessor
import app.network.request.PathParams

internal class CustomerLocationProvider(
    private val networkClientConfigurationAccessor: NetworkClientConfigurationAccessor
) : CustomerAndLocationIdsProvider {

    /**
     * Reads the accessor on every call, so changed ids reach the next request without recreating
     * this provider.
     */
    override fun pathParameters(): PathParams {
        return PathParams(
            "customerId" to networkClientConfigurationAccessor.getCustomerId(),
            "locationId" to networkClientConfigurationAccessor.getLocationId()
        )
    }
}
