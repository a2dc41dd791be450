/*
 * Supplies the supported-modems link by reading the cloud configuration string stored under the
 * supported gateways URL key.
 */
package app.cloudconfig3

import app.config.LegacyLinkKey
import supportedmodems.SupportedModemsLinkRepository
import cloudconfig.CloudConfigurationAccessor

class CloudConfigurationProvider(
    private val cloudConfigurationAccessor: CloudConfigurationAccessor
) : SupportedModemsLinkRepository {
    override fun get() = cloudConfigurationAccessor.getString(LegacyLinkKey.SupportedGatewaysUrlKey.INSTANCE)
}
