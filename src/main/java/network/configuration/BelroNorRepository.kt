package network.configuration

import kj.BelroNor

/** Sends the location's DNS servers to the cloud. */
interface BelroNorRepository {
    suspend fun updateDns(data: BelroNor)
}
