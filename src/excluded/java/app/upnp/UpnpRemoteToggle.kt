/*
 * Turns remote UPnP on or off by mapping the flag with the configuration repository's mapper and
 * sending the result to its remote service.
 */
package app.upnp

import network.configuration.UpnpConfigurationRepository
import network.upnp.UpnpRemoteRequest
import network.upnp.UpnpRemoteSwitch

class UpnpRemoteToggle(
    private val upnpRemoteDataSource: UpnpConfigurationRepository,
) : UpnpRemoteSwitch {
    override suspend fun setEnabled(enabled: Boolean) {
        // The cast throws if the mapper returns another type.
        upnpRemoteDataSource.upnpConfigurationRemoteService.updateUpnpRemote(
            upnpRemoteDataSource.upnpDataToApiModelMapper.map(enabled) as UpnpRemoteRequest,
        )
    }
}
