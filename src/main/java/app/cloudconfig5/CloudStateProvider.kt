/*
 * Builds the randomized-MAC link state from cloud configuration. It reads the enabled flag first,
 * and fetches the link string only when that flag is true, wrapping it in Enabled. Otherwise it
 * returns Disabled without reading the link.
 */
package app.cloudconfig5

import app.config.LegacyConfigKey
import app.config.LegacyLinkKey
import app.device.models.RandomMacLinkState
import app.network.access.RandomizedMacAddressSettingsRepository
import cloudconfig.CloudConfigurationAccessor

/**
 * Keeps no cached state; each call queries the accessor again.
 */
class CloudStateProvider(
    private val cloudConfigurationAccessor: CloudConfigurationAccessor
) : RandomizedMacAddressSettingsRepository {
    override fun randomMacLinkState(): RandomMacLinkState {
        val isRandomMacEnabled = cloudConfigurationAccessor.getBoolean(LegacyConfigKey.RandomizedMacEnabledKey.INSTANCE)

        return if (isRandomMacEnabled) {
            RandomMacLinkState.Enabled(
                randomMacLink = cloudConfigurationAccessor.getString(LegacyLinkKey.RandomizedMacLinkKey.INSTANCE)
            )
        } else {
            RandomMacLinkState.Disabled
        }
    }
}
