/*
 * Exposes Wi-Fi network data to the domain layer by reading flows from the network, password and
 * network-access sources and mapping them into domain models. Writes convert the domain request
 * with the domain-to-data mapper before calling the network source. Failures from reads and from
 * updateNetwork go through mapToDomainException. createOrUpdatePrimaryNetwork tries a create,
 * falls back to an update on a 409 conflict, and refreshes all three sources whether it succeeds
 * or fails.
 */
package com.galdenix.wifi.data.wifinetwork.repository

import androidx.fragment.app.orZero
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.model.exception.UnknownDomainException
import com.galdenix.common.domain.base.model.exception.UnprocessedDomainException
import com.galdenix.common.domain.exception.ErrorResponseDomainException
import com.galdenix.common.domain.exception.NoInternetConnectionDomainException
import com.galdenix.common.domain.exception.UnauthorizedAccessDomainException
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.wifi.data.wifinetwork.model.secure.SecureWifiNetworkModel
import com.galdenix.wifi.domain.core.model.exception.WifiNetworkNotCreatedDomainException
import com.galdenix.wifi.domain.wifinetwork.exception.DuplicatedWifiNameDomainException
import com.galdenix.wifi.domain.wifinetwork.exception.IllegalWifiNetworkRequestDomainException
import app.config.LegacyConfigKey as CloudConfigurationKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import locationprofile.LocationProfileProvider
import mapper.DomainMapper as DataToDomainMapper
import domainconversion.DomainToDataMapper
import networkaccess.NetworkAccessSource
import wifi.network.NetworkDetailsDomainModel
import networksetup.NetworkSetupResult
import passwordsource.WifiPasswordSource
import permission.LocationPermissionRepository
import brabetec.mapping.BrabeTecDataToApiMapper as PrivateModeRequestDomainToDataMapper
import app.event.Status
import wifi.brabetec.data.SetupWifiRequestData as WifiNetworkRequestDataModel
import app.wifi.model2.SetupWifiRequestDomainModel
import app.wifi.model2.WifiNetworkDomainModel
import wifirepository.WifiNetworkRepository
import wifinetwork.WifiNetworkSource
import java.io.IOException

class WifiNetworkDataRepository(
    private val wifiNetworkSource: WifiNetworkSource,
    private val wifiPasswordSource: WifiPasswordSource,
    private val networkAccessSource: NetworkAccessSource,
    private val setupWifiRequestDomainToDataModelMapper: DomainToDataMapper<SetupWifiRequestDomainModel, WifiNetworkRequestDataModel>,
    private val wifiNetworkDataToDomainMapper: DataToDomainMapper<SecureWifiNetworkModel, WifiNetworkDomainModel>,
    privateModeRequestDomainToDataMapper: PrivateModeRequestDomainToDataMapper,
    private val locationPermissionRepository: LocationPermissionRepository,
    private val locationProfileProvider: LocationProfileProvider,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
) : WifiNetworkRepository {

    /**
     * Refreshes the source first, then suspends until defaultNetwork emits and reads the
     * private-mode flag from that first value.
     */
    override suspend fun privateMode(): Boolean {
        wifiNetworkSource.refresh()
        return defaultNetwork().first().privateMode
    }

    override suspend fun defaultNetwork(): Flow<WifiNetworkDomainModel> {
        // The try wraps only the get() call and the building of the mapped flow, because map is
        // applied lazily during collection; errors thrown while the flow is collected are not
        // translated here.
        return try {
            wifiNetworkSource.get()
                .map { wifiNetworkDataToDomainMapper.map(it) }
        } catch (throwable: Exception) {
            throw mapToDomainException(throwable)
        }
    }

    override suspend fun defaultPrimaryNetwork(): Flow<NetworkDetailsDomainModel> {
        val wifiNetwork = try {
            wifiNetworkSource.get()
        } catch (throwable: Exception) {
            throw mapToDomainException(throwable)
        }
        // combine waits until each of the three flows has emitted at least once, then emits again
        // whenever any one of them changes.
        return combine(
            wifiNetwork,
            wifiPasswordSource.get(),
            networkAccessSource.get()
        ) { network, passwords, networkAccess ->
            val primaryNetworkPassword =
                passwords.accessZones.flatMap { it.keys }.find { it.id.toString() == network.id }
            // The password key is matched by comparing its id's string form to network.id. If no
            // key matches, or it has no MAC list, the device count falls back to zero through
            // orZero.
            val connectedDevicesCountResult =
                primaryNetworkPassword?.devicesMacAddresses?.size.orZero()
            // first throws NoSuchElementException if the access list has no Secure entry.
            val isAccessLimited =
                networkAccess.first { it.networkAccessId == NetworkAccessIdDataModel.Secure }.isBlocked
            // The share-password flag is read from cloud configuration again on every combined
            // emission.
            NetworkDetailsDomainModel(
                network.ssid,
                network.password,
                connectedDevicesCountResult,
                isAccessLimited,
                cloudConfigurationAccessor.getBoolean(
                    CloudConfigurationKey.SharePasswordEnabledKey.INSTANCE
                )
            )
        }
    }

    override suspend fun updateNetwork(networkModel: SetupWifiRequestDomainModel) {
        try {
            wifiNetworkSource.updateWifiNetwork(networkModel.let(setupWifiRequestDomainToDataModelMapper::toData))
        } catch (throwable: Exception) {
            throw mapToDomainException(throwable)
        }
    }


    override suspend fun createOrUpdatePrimaryNetwork(networkModel: SetupWifiRequestDomainModel): NetworkSetupResult {
        // When location is active and permission is already granted, the method returns Skipped
        // without calling any source or refreshing.
        val isLocationOn =
            locationProfileProvider.get() is Status.Active

        if (isLocationOn && locationPermissionRepository.hasPermission()) {
            return NetworkSetupResult.Skipped
        }

        return try {
            // The inner try handles only create failures. A 409 switches to updateNetwork, whose
            // own failures arrive already mapped to domain exceptions. Any other create failure is
            // rethrown as is, without mapping.
            try {
                wifiNetworkSource.createWifiNetwork(networkModel.let(setupWifiRequestDomainToDataModelMapper::toData))
            } catch (throwable: Throwable) {
                // A conflict means the network already exists, so it is updated instead
                if (throwable is ErrorResponseApiException && throwable.code == 409) {
                    updateNetwork(networkModel)
                } else {
                    throw throwable
                }
            }
            NetworkSetupResult.Success
        } catch (throwable: Throwable) {
            // On failure, all three sources are refreshed so cached state matches the server
            // again, and then the original throwable is rethrown.
            wifiNetworkSource.refresh()
            wifiPasswordSource.refresh()
            networkAccessSource.refresh()
            throw throwable
        }.apply {
            // apply runs only when Success was produced, because the catch branch always rethrows.
            // Refreshing here keeps the cached network, password and access data in step after a
            // successful create or update.
            wifiNetworkSource.refresh()
            wifiPasswordSource.refresh()
            networkAccessSource.refresh()
        }
    }

    /**
     * Branches are checked in order, so 409 and 404 responses are caught before the general
     * ErrorResponseApiException case. For example, code 500 becomes
     * ErrorResponseDomainException(throwable, 500). UnauthorizedAccessDomainException is passed
     * through unchanged, and anything else is wrapped as UnknownDomainException.
     */
    private fun mapToDomainException(throwable: Throwable): DomainException =
        when {
            (throwable is ErrorResponseApiException) && (throwable.code == 409) ->
                IllegalWifiNetworkRequestDomainException()

            (throwable is ErrorResponseApiException) && (throwable.code == 404) ->
                WifiNetworkNotCreatedDomainException(originalException = throwable)

            (throwable is UnprocessedDomainException) ->
                DuplicatedWifiNameDomainException()

            (throwable is IOException) or (throwable is NoInternetConnectionDomainException) ->
                NoInternetConnectionDomainException(throwable)

            (throwable is ErrorResponseApiException) ->
                ErrorResponseDomainException(throwable, throwable.code)

            (throwable is UnauthorizedAccessDomainException) ->
                throwable

            else -> UnknownDomainException(throwable)
        }
}
