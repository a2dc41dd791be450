/*
 * Implements the network-mode repository by passing reads and writes straight to one network-mode
 * source, with no caching or mapping of its own.
 */
package app.upnp

import network.domain2.ClassificationNavigationArgumentToPresentationMapper
import network.domain2.NetworkModeType
import network.repository.NetworkModeRepository
import network.source.NetworkModeSource

class NetworkModeRepositoryAdapter(
    private val networkModeSource: NetworkModeSource,
) : NetworkModeRepository {
    override suspend fun getNetworkMode(): NetworkModeType {
        return networkModeSource.getNetworkMode()
    }

    /**
     * The argument is forwarded unchanged, so failures from the source reach the caller.
     */
    override suspend fun setNetworkMode(classificationNavigationArgumentToPresentationMapper: ClassificationNavigationArgumentToPresentationMapper) {
        networkModeSource.setNetworkMode(classificationNavigationArgumentToPresentationMapper)
    }
}
