/*
 * Returns the string that the cloud configuration accessor holds under
 * LegacyLinkKey.AdaptOnlyPurchaseUrlKey as the CloudConfigurationProvider value.
 */
package app.cloud.config2

import app.config.LegacyLinkKey
import configurationprovider.CloudConfigurationProvider
import cloudconfig.CloudConfigurationAccessor

class CloudConfigurationRepository(
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
) : CloudConfigurationProvider {

    override fun get() =
        cloudConfigurationAccessor.getString(LegacyLinkKey.AdaptOnlyPurchaseUrlKey.INSTANCE)

}
