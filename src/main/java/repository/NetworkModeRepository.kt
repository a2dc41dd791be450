package repository

import model.NetworkMode
import network.domain2.NetworkModeType

/**
 * Reads and changes the mode the location's network runs in.
 */
interface NetworkModeRepository {
    suspend fun getNetworkMode(): NetworkModeType

    suspend fun updateNetworkMode(networkMode: NetworkMode)
}
