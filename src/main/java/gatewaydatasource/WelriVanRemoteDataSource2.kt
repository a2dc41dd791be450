package gatewaydatasource

import gatewaymodel.DeviceInfoDomain
import gatewaymodel.DeviceListItem

/** The cloud's gateway account calls (WelriVanRemoteDataSource, WelriVanDataRepository). */
interface WelriVanRemoteDataSource2 {
    suspend fun migrateGateway(deviceList: DeviceListItem)
    suspend fun findGateway(deviceList: DeviceListItem): DeviceInfoDomain
}
