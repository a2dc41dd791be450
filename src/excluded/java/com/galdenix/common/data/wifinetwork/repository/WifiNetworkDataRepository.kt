/*
 * Implements WifiNetworkRepository by mapping domain requests to data models, calling
 * WifiNetworkSource and turning failures into domain exceptions through mapToDomainException.
 * Creating the primary network first checks the location profile, location permission and device
 * network ids, which can end the call with Ignored or AlreadyExists before any remote call. A
 * conflict on create falls back to updateNetwork. Reads expose the default network as a Flow of
 * WifiNetworkInfo.
 */
package com.galdenix.common.data.wifinetwork.repository

import com.galdenix.common.data.network.exception.ErrorResponseApiException
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.model.exception.UnknownDomainException
import com.galdenix.common.domain.exception.ErrorResponseDomainException
import com.galdenix.common.domain.exception.NoInternetConnectionDomainException
import com.galdenix.wifi.domain.core.model.exception.DuplicateWifiNetworkDomainException
import com.galdenix.wifi.domain.core.model.exception.WifiNetworkNotCreatedDomainException
import locationprofile.LocationProfileProvider
import locationdomain.LocationProfileDomain
import locationpermission.LocationPermissionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import privatemode.PrivateModeRequestDomain
import networkresult.CreateOrUpdateResult
import wifinetworkdomain.SetupWifiRequestDomain
import wifinetworkdomain.WifiNetworkInfo
import wifinetworkrepository.WifiNetworkDeviceRepository
import wifinetworkrepository.WifiNetworkRepository
import wifinetworkmapper.SetupWifiRequestDomainToDataModelMapper
import wifinetworkmapper.WifiNetworkDataToDomainMapper
import privatemodemapper.PrivateModeRequestDomainToDataMapper
import wifinetworksource.WifiNetworkSource
import java.io.IOException
import java.net.HttpURLConnection

internal class WifiNetworkDataRepository(
    private val wifiNetworkSource: WifiNetworkSource,
    private val setupWifiRequestDomainToDataModelMapper: SetupWifiRequestDomainToDataModelMapper,
    private val wifiNetworkDataToDomainMapper: WifiNetworkDataToDomainMapper,
    private val privateModeRequestDomainToDataMapper: PrivateModeRequestDomainToDataMapper,
    private val locationPermissionRepository: LocationPermissionRepository,
    private val wifiNetworkDeviceRepository: WifiNetworkDeviceRepository,
    private val locationProfileProvider: LocationProfileProvider,
) : WifiNetworkRepository {
    override suspend fun updateNetwork(request: SetupWifiRequestDomain) {
        try {
            // The mapper call is inside the try, so a mapping failure is also converted to a
            // domain exception.
            val data = setupWifiRequestDomainToDataModelMapper.map(request)
            wifiNetworkSource.updateWifiNetwork(data)
        } catch (exception: Exception) {
            throw mapToDomainException(exception)
        }
    }

    override suspend fun createOrUpdatePrimaryNetwork(request: SetupWifiRequestDomain): CreateOrUpdateResult {
        // The location and device checks run only when the profile is Loaded; any other profile
        // state goes straight to the create call.
        if (locationProfileProvider.getLocationProfile() is LocationProfileDomain.Loaded) {
            val hasPrimaryNetwork = wifiNetworkDeviceRepository.hasPrimaryNetwork()
            val isLocationDisabled = locationPermissionRepository.isLocationDisabled()
            // A disabled location returns Ignored whether or not a primary network exists,
            // although hasPrimaryNetwork has already been queried.
            if (isLocationDisabled) {
                return CreateOrUpdateResult.Ignored
            }
            if (!hasPrimaryNetwork) {
                // first() suspends until the device flow emits. Example: ids [a, b] with
                // request.id b returns AlreadyExists and sends nothing.
                val networkIds = wifiNetworkDeviceRepository.getNetworkIds().first()
                if (networkIds.contains(request.id)) {
                    return CreateOrUpdateResult.AlreadyExists
                }
            }
        }
        try {
            val data = setupWifiRequestDomainToDataModelMapper.map(request)
            wifiNetworkSource.createWifiNetwork(data)
        } catch (exception: Throwable) {
            // The network already exists, so update it instead
            if (exception is ErrorResponseApiException &&
                exception.code == HttpURLConnection.HTTP_CONFLICT
            ) {
                // updateNetwork maps its own failures. A 404 from this update therefore surfaces
                // as WifiNetworkNotCreatedDomainException.
                updateNetwork(request)
            } else {
                throw exception
            }
        }
        // Completed is returned both after a plain create and after the conflict fallback update.
        return CreateOrUpdateResult.Completed
    }

    override suspend fun updatePrivateMode(
        request: PrivateModeRequestDomain
    ) {
        try {
            val data = privateModeRequestDomainToDataMapper.map(request)
            wifiNetworkSource.updatePrivateMode(data)
        } catch (exception: Exception) {
            throw mapToDomainException(exception)
        }
    }

    override suspend fun privateMode(): Boolean {
        // The try in defaultNetwork covers only building the flow. The upstream emission and the
        // mapper run here, when first() collects it.
        return defaultNetwork().first().isPrivateModeEnabled
    }

    override suspend fun defaultNetwork(): Flow<WifiNetworkInfo> {
        return try {
            wifiNetworkSource.observeDefaultNetwork().map {
                wifiNetworkDataToDomainMapper.map(it)
            }
        } catch (exception: Exception) {
            throw mapToDomainException(exception)
        }
    }

    override suspend fun hasSecureNetwork(): Boolean {
        return try {
            // firstOrNull collects inside the try, so source errors during collection are mapped.
            // It yields false only if the flow completes without emitting.
            wifiNetworkSource.observeDefaultNetwork().firstOrNull() != null
        } catch (exception: Exception) {
            throw mapToDomainException(exception)
        }
    }

    /**
     * Branch order matters because the specific status codes must match before the generic
     * ErrorResponseApiException case. Example: 409 becomes Duplicate, 404 becomes NotCreated, and
     * 500 becomes ErrorResponseDomainException carrying 500.
     */
    private fun mapToDomainException(exception: Throwable): DomainException =
        when {
            exception is ErrorResponseApiException && exception.code == HttpURLConnection.HTTP_CONFLICT -> {
                DuplicateWifiNetworkDomainException("Secure Wifi network SSID already exist")
            }

            exception is ErrorResponseApiException && exception.code == HttpURLConnection.HTTP_NOT_FOUND -> {
                WifiNetworkNotCreatedDomainException(exception)
            }

            // An incoming NoInternetConnectionDomainException is wrapped in a new one, with the
            // original as its cause.
            exception is IOException || exception is NoInternetConnectionDomainException -> {
                NoInternetConnectionDomainException(exception)
            }

            exception is ErrorResponseApiException -> {
                ErrorResponseDomainException(exception, exception.code)
            }

            else -> {
                UnknownDomainException(exception)
            }
        }
}
