/*
 * Supplies the Named value from cloud configuration. Each getName call reads the string stored
 * under the speed test URL key.
 */
package device.internetspeedtest.data

import cloudconfig.CloudConfigurationAccessor
import app.config.LegacyLinkKey as CloudConfigurationKey
import app.link.Named

class DeviceCloudConfigurationRepository(
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
) : Named {
    override fun getName(): String =
        cloudConfigurationAccessor.getString(CloudConfigurationKey.SpeedTestUrlKey.INSTANCE)
}
