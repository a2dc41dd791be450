/*
 * Implements repository.UpnpConfigurationRepository by converting the requested flag with
 * BooleanConverter and passing the result to UpnpConfigurationRemoteService.
 */
package network.configuration

import app.converters.BooleanConverter
import com.galdenix.common.data.advancedsettings.datasource.UpnpConfigurationRemoteService

class UpnpConfigurationRepository(
    private val upnpConfigurationRemoteService: UpnpConfigurationRemoteService,
    private val upnpDataToApiModelMapper: BooleanConverter
) : repository.UpnpConfigurationRepository {

    /**
     * Sends the new UPnP state to the cloud.
     */
    override suspend fun setUpnpEnabled(isEnabled: Boolean) {
        // The given flag is converted and sent as it is, not flipped here, despite the toggle
        // name.
        upnpConfigurationRemoteService.toggleUpnpConfiguration(upnpDataToApiModelMapper.map(isEnabled))
    }
}
