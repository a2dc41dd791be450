package app.cloudconfig5

import app.config.LegacyConfigKey
import app.config.LegacyLinkKey
import app.device.models.RandomMacLinkState
import app.network.access.RandomizedMacAddressSettingsRepository
import app.tracking.CloudConfigurationAccessor

class CloudStateProvider(
    private val cloudConfigurationAccessor: CloudConfigurationAccessor
) : RandomizedMacAddressSettingsRepository {
    /**
     * The link key is read only when the randomized-MAC flag is on. When the flag is off, Disabled
     * is returned without reading the link.
     */
    override fun randomMacLinkState(): RandomMacLinkState {
        val isRandomMacEnabled = cloudConfigurationAccessor.isEnabled(LegacyConfigKey.RandomizedMacEnabledKey)

        return if (isRandomMacEnabled) {
            RandomMacLinkState.Enabled(
                link = cloudConfigurationAccessor.getValue(LegacyLinkKey.RandomizedMacLinkKey)
            )
        } else {
            RandomMacLinkState.Disabled
        }
    }
}
