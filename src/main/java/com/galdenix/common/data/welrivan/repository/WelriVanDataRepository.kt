/*
 * Looks up this device's gateway and caches it locally. findGateway builds a device-list request
 * from the stored customer, the current location's id, the local IP and an mDNS location id, and
 * sends it through fetchGateway, which turns remote failures into domain exceptions. The mDNS id
 * that findGateway saves is read back by migrateGateway, so migration uses the id from the last
 * lookup that got that far. The read methods use only the local cache and map each entry to a
 * domain Gateway.
 */
package com.galdenix.common.data.welrivan.repository

import com.galdenix.common.domain.base.model.exception.UnknownDomainException
import com.galdenix.common.domain.exception.ErrorResponseDomainException
import com.galdenix.common.domain.exception.NoInternetConnectionDomainException
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import customer.CustomerRepository
import gatewaydata.DeviceInfoDomain
import gatewaydata.DeviceListItem
import gatewaylocal.WelriVanLocalDataSource
import app.device.mapper.DeviceInfoToUiMapper
import app.device.mapper.MapperInputToDomainMapper
import gatewaymodel.FindGatewayResult
import gatewaymodel.Gateway
import gatewayremote.WelriVanRemoteDataSource
import gatewayremote.GatewayMdnsLocationIdRemoteSource
import gatewayrepository.FindGatewayRepository
import gatewayrepository.GatewayMigrationRepository
import gatewayrepository.GatewayNetworkRepository
import java.io.IOException
import kotlinx.coroutines.flow.firstOrNull
import locationsource.CurrentLocationSource
import network.thisdevice.SystemNetworkDataSource as SystemNetworkSource

internal class WelriVanDataRepository(
    private val remoteDataSource: WelriVanRemoteDataSource,
    private val localDataSource: WelriVanLocalDataSource,
    private val customerLocalDataSource: CustomerRepository,
    private val currentLocationSource: CurrentLocationSource,
    private val systemNetworkSource: SystemNetworkSource,
    private val gatewayMdnsLocationIdRemoteSource: GatewayMdnsLocationIdRemoteSource,
    private val gatewayNetworkDataToDomainMapper: DeviceInfoToUiMapper,
    private val gatewayNetworkRequestDomainToDataMapper: MapperInputToDomainMapper
) : FindGatewayRepository,
    GatewayNetworkRepository,
    GatewayMigrationRepository {

    override suspend fun findGateway(): FindGatewayResult {
        try {
            val mdnsLocationId = gatewayMdnsLocationIdRemoteSource.locationId().id
            // The id is saved before the request, so it is kept even if the lookup fails later.
            localDataSource.saveMdnsLocationId(mdnsLocationId)

            val deviceListRequest =
                gatewayNetworkRequestDomainToDataMapper.map(
                    MapperInputToDomainMapper.MapperInput(
                        customerId = customerLocalDataSource.loadCustomer().orEmpty(),
                        locationId = currentLocationSource.get().firstOrNull()?.id.orEmpty(),
                        deviceIpAddress = systemNetworkSource.getLocalIp(),
                        autoProvisionedLocationId = mdnsLocationId
                    )
                )
            val deviceInfo = fetchGateway(deviceListRequest)
            // The one device found is stored as a one-element list. getAllGateways and
            // getExistingGatewayNetwork read this cache.
            localDataSource.saveGateways(listOf(deviceInfo))
            return FindGatewayResult.Success
        } catch (exception: Throwable) {
            // Only an ErrorResponseDomainException with code 404 becomes NotFound. fetchGateway
            // copies the API error code, so an API 404 ends up here. Any other code, for example
            // 500, is rethrown, as is every other Throwable, including failures of the mDNS or
            // storage calls.
            when (exception) {
                is ErrorResponseDomainException -> {
                    // A 404 response means no gateway was found.
                    if (exception.errorCode == 404) {
                        return FindGatewayResult.NotFound
                    } else {
                        throw exception
                    }
                }

                else ->
                    throw exception
            }
        }
    }

    /**
     * Unlike findGateway, failures here are not mapped and reach the caller as the remote source
     * threw them. autoProvisionedLocationId is whatever findGateway last saved.
     */
    override suspend fun migrateGateway() {
        val deviceListRequest =
            gatewayNetworkRequestDomainToDataMapper.map(
                MapperInputToDomainMapper.MapperInput(
                    customerId = customerLocalDataSource.loadCustomer().orEmpty(),
                    locationId = currentLocationSource.get().firstOrNull()?.id.orEmpty(),
                    deviceIpAddress = systemNetworkSource.getLocalIp(),
                    autoProvisionedLocationId = localDataSource.getMdnsLocationId()
                )
            )
        remoteDataSource.migrateGateway(
            deviceList = deviceListRequest
        )
    }

    // Maps data-layer failures to domain exceptions.
    suspend fun fetchGateway(
        deviceList: DeviceListItem
    ): DeviceInfoDomain {
        lateinit var domainException: Exception
        try {
            return remoteDataSource.findGateway(deviceList)
        } catch (exception: Exception) {
            // Only Exception is caught, so Errors pass through unchanged. IOException and an
            // existing NoInternetConnectionDomainException are both wrapped in a new
            // NoInternetConnectionDomainException. An API error keeps its code. Every branch
            // assigns the lateinit variable, so the throw below always has a value.
            domainException = when (exception) {
                is IOException,
                is NoInternetConnectionDomainException ->
                    NoInternetConnectionDomainException(exception)

                is ErrorResponseApiException ->
                    ErrorResponseDomainException(exception, exception.code)

                else ->
                    UnknownDomainException(exception)
            }
        }
        throw domainException
    }

    override fun getGatewayById(id: String): Gateway {
        return gatewayNetworkDataToDomainMapper.toDomain(localDataSource.getGateway(id))
    }

    override fun getAllGateways(): List<Gateway> {
        return localDataSource.getGateways().map(gatewayNetworkDataToDomainMapper::toDomain)
    }

    /**
     * The network of that name among those the last look-up found, none when it found no such (for
     * GetExistingGatewayNetworkUseCaseImpl); no network call is made.
     */
    override fun getExistingGatewayNetwork(ssid: String?): Gateway? {
        // With several matches, the first cached one is returned. A null ssid matches only a
        // gateway whose networkName is null.
        return getAllGateways().firstOrNull { it.networkName == ssid }
    }
}
