package networkspeed

import kotlinx.coroutines.flow.Flow
import networkhealth.NetworkSpeedInformationDomainModel

/**
 * The location's ISP speed: the latest speed information (results and provider) and starting a
 * new ISP speed test.
 */
interface NetworkSpeedRepository {
    suspend fun getNetworkSpeedInformation(): Flow<NetworkSpeedInformationDomainModel>

    suspend fun startNetworkSpeedTest()
}
