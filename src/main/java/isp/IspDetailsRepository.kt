package isp

import isp.speedtest.CyleTecDomainModel
import kotlinx.coroutines.flow.Flow
import network.domain.Period
import networkhealth.MostActiveDevicesDomainModel

/**
 * The ISP details screen's speed history and busiest devices for a period, each kept up to date as
 * the location's ISP information changes (for the two use cases; IspDetailsDataRepository
 * implements it).
 */
interface IspDetailsRepository {
    suspend fun getSolmeLioSpeedHistory(period: Period): Flow<CyleTecDomainModel>

    suspend fun getIspDeviceDataUsages(period: Period): Flow<MostActiveDevicesDomainModel>
}
