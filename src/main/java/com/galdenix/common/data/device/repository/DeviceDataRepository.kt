/*
 * Implements DeviceRepository by reading device records from a device source and turning each into
 * a domain model. Each model is enriched with network-approval state, a current-device flag, the
 * owner's avatar and, for lists, the active freeze schedule. A single lookup goes through
 * getDeviceById plus per-call repository queries. A list query takes the first snapshot of the
 * device source, filters it by a NetworkAccess rule, and combines it with the first emissions of
 * the people, schedule and local-IP sources. Renames translate failures into domain exceptions,
 * and deletes pass straight through.
 */
package com.galdenix.common.data.device.repository

import com.galdenix.common.domain.base.model.exception.UnknownDomainException
import com.galdenix.common.domain.exception.ErrorResponseDomainException
import com.galdenix.common.domain.exception.NoInternetConnectionDomainException
import com.galdenix.common.domain.exception.UnauthorizedAccessDomainException
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.domain.core.model.CachePolicy
import com.galdenix.wifi.domain.device.usecase.exception.DeviceNotFoundDomainException
import app.network.access.DeviceRepository
import app.network.access.NetworkAccess
import app.device.mapper3.AccessModeMapper as AccessModeDataToDomainMapper
import app.device.mapper3.DeviceToDomainMapper
import app.device.models.DeviceDomainModel
import app.device.models.DeviceRenameDomainModel
import devicesource.DeviceSource
import freezesource.SyraVoSource
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import networkaccessrepository.NetworkAccessRepository
import app.networkaccess.mapping.NetworkAccessIdDataModelToDomainMapper
import devices2.NetworkId
import personrepository.PersonRepository
import personsource.PersonSource
import renamemapper.DeviceRenameDomainToDataMapper
import systemnetwork.SystemNetworkRepository
import network.thisdevice.SystemNetworkDataSource as SystemNetworkSource

/**
 * Holds no mutable state of its own, since every field is a val. Each result is rebuilt from the
 * injected sources and repositories on every call, so any caching comes from them.
 */
class DeviceDataRepository(
    private val networkAccessRepository: NetworkAccessRepository,
    private val systemNetworkRepository: SystemNetworkRepository,
    private val personRepository: PersonRepository,
    private val networkAccessIdDataToDomainMapper: NetworkAccessIdDataModelToDomainMapper,
    private val deviceDataToDomainMapper: DeviceToDomainMapper,
    private val deviceRenameDomainToDataMapper: DeviceRenameDomainToDataMapper,
    private val accessModeDataToDomainMapper: AccessModeDataToDomainMapper,
    private val deviceSource: DeviceSource,
    private val personSource: PersonSource,
    private val syraVoSource: SyraVoSource,
    private val systemNetworkSource: SystemNetworkSource
) : DeviceRepository {

    /**
     * Finds the device by MAC address, asks the network access repository whether its network is
     * approving, compares its IP with the gateway address, and loads the owner's avatar. The
     * caller's cachePolicy applies only to the person lookup, because network details always use
     * CACHE_ELSE_NETWORK.
     */
    override suspend fun getDevice(
        macAddress: String,
        cachePolicy: CachePolicy
    ): DeviceDomainModel {
        return getDeviceById(macAddress).let { deviceById ->
            val networkId = networkAccessIdDataToDomainMapper.map(
                input = deviceById.networkId
            )
            // Every network id takes the else branch, so approval is always read from the network
            // access details.
            val isPurgatory = when (networkId) {
                else -> networkAccessRepository
                    .getNetworkAccessDetails(
                        networkId = networkId,
                        policy = CachePolicy.CACHE_ELSE_NETWORK
                    )
                    .isApproving
            }
            val isCurrentDevice = deviceById.ipAddress == systemNetworkRepository.getGatewayAddress()
            val personId = deviceById.personId
            // A null or blank person id skips the person lookup and yields an empty avatar URL, so
            // an unassigned device maps with profileImageUrl = "".
            val currentPersonAvatar = if (personId.isNullOrBlank()) {
                ""
            } else {
                personRepository.person(
                    cachePolicy = cachePolicy,
                    personId = personId
                ).imageUrl
            }
            deviceDataToDomainMapper.map(
                input = DeviceToDomainMapper.MapperInput(
                    device = deviceById,
                    isPurgatory = isPurgatory,
                    isCurrentDevice = isCurrentDevice,
                    profileImageUrl = currentPersonAvatar
                )
            )
        }
    }

    override suspend fun renameDevice(renameDomainModel: DeviceRenameDomainModel) {
        // The mapper runs inside the try, so a failure while building the request is translated
        // the same way as a failure from the source.
        try {
            val mappedModel = deviceRenameDomainToDataMapper.map(
                renameDomainModel
            )
            deviceSource.rename(
                deviceApiRequest = mappedModel
            )
        } catch (exception: Exception) {
            // An IOException or an existing no-internet error becomes a new
            // NoInternetConnectionDomainException wrapping the cause. An API error response
            // becomes ErrorResponseDomainException and keeps its code. Unauthorized access is
            // rethrown unchanged, and anything else is wrapped as UnknownDomainException.
            throw when (exception) {
                is IOException, is NoInternetConnectionDomainException -> {
                    NoInternetConnectionDomainException(exception)
                }
                is ErrorResponseApiException -> {
                    ErrorResponseDomainException(
                        throwable = exception,
                        errorCode = exception.code
                    )
                }
                is UnauthorizedAccessDomainException -> {
                    exception
                }
                else -> {
                    UnknownDomainException(exception)
                }
            }
        }
    }

    override suspend fun getDevices(deviceFilter: NetworkAccess): List<DeviceDomainModel> {
        val currentPersonsFlow = personSource.getPeople()
        val currentFreezeSchedules = syraVoSource.get()
        val filteredDevices = filterDevices(deviceFilter)
        val systemNetworkName = systemNetworkSource.getLocalIp()

        // combine waits until each of the four flows has emitted once, and first() then takes that
        // single snapshot and stops collecting. The call therefore returns a one-off list rather
        // than tracking later changes. The device list and local IP are already resolved and only
        // wrapped with flowOf.
        return combine(
            currentPersonsFlow,
            currentFreezeSchedules,
            flowOf(filteredDevices),
            flowOf(systemNetworkName)
        ) { currentPersons, currentFreezeSchedules, currentDevices, currentSystemNetworkName ->
            currentDevices.map {
                // The avatar is the imageUrl of the first person whose id matches the device's
                // personId. No match, or a null URL, gives an empty string.
                val currentPersonAvatar = currentPersons.find { person ->
                    it.personId == person.personId
                }?.imageUrl.orEmpty()
                // syraVo is the schedule whose id equals the device's enabled freeze id, or null
                // when none matches. isCurrentDevice here compares the device IP against the local
                // IP, whereas getDevice compares it against the gateway address.
                deviceDataToDomainMapper.map(
                    input = DeviceToDomainMapper.MapperInput(
                        device = it,
                        isPurgatory = isPurgatory(deviceFilter, it),
                        isCurrentDevice = it.ipAddress == currentSystemNetworkName,
                        profileImageUrl = currentPersonAvatar,
                        syraVo = currentFreezeSchedules.find { schedule ->
                            schedule.id == it.freezeState.enabledFreezeId
                        }
                    )
                )
            }
        }.first()
    }

    /**
     * With AllowAll every device counts as purgatory without any lookup. The other filter kinds
     * query network access details for the device's own network, one call per device.
     */
    private suspend fun isPurgatory(
        deviceFilter: NetworkAccess,
        deviceDataModel: DeviceDataModel
    ): Boolean {
        return when (deviceFilter) {
            NetworkAccess.AllowAll -> true
            is NetworkAccess.ExcludeSpecificNetwork, is NetworkAccess.AccessMode, is NetworkAccess.Disconnected -> {
                networkAccessRepository.getNetworkAccessDetails(
                    networkId = networkAccessIdDataToDomainMapper.map(
                        input = deviceDataModel.networkId
                    ),
                    policy = CachePolicy.CACHE_ELSE_NETWORK
                ).isApproving
            }
        }
    }

    /**
     * Reads only the first emission of the device source. A null list and a missing MAC match both
     * end in DeviceNotFoundDomainException.
     */
    private suspend fun getDeviceById(macAddress: String): DeviceDataModel =
        deviceSource.get()
            .firstOrNull()?.find { it.macAddress == macAddress }
            ?: throw DeviceNotFoundDomainException()

    private suspend fun filterDevices(deviceFilter: NetworkAccess): List<DeviceDataModel> {
        // An AccessMode filter keeps devices whose mapped access mode has the same runtime class
        // as the requested one, so data carried inside the access mode is not compared. Other
        // filters start from the full first snapshot.
        val accessModeFilteredDevices = when (deviceFilter) {
            is NetworkAccess.AccessMode ->
                deviceSource.get().first().filter {
                    deviceFilter.accessMode::class ==
                            accessModeDataToDomainMapper.map(it.accessMode)::class
                }
            else -> deviceSource.get().first()
        }
        // For every filter kind, devices whose mapped network id the filter's allowsNetwork
        // rejects are then dropped.
        return accessModeFilteredDevices
            .filter { device ->
                deviceFilter.allowsNetwork(
                    networkAccessIdDataToDomainMapper.map(
                        input = device.networkId
                    )
                )
            }
    }

    override suspend fun deleteDevice(macAddress: String) {
        // Delegates straight to the source with no exception translation, unlike renameDevice.
        deviceSource.delete(macAddress)
    }

    /**
     * Each emission of the device source triggers a fresh getDevices() call. The emitted list
     * itself is not used; it only acts as a change signal.
     */
    override suspend fun getDevicesCachedFlow(): Flow<List<DeviceDomainModel>> {
        return deviceSource.get().map {
            getDevices()
        }
    }

    /**
     * Cold flow: nothing is fetched until collection. Each collector gets exactly one emission,
     * holding the connected subset of getDevices(deviceFilter).
     */
    override fun getConnectedDevices(
        deviceFilter: NetworkAccess,
        cachePolicy: CachePolicy
    ): Flow<List<DeviceDomainModel>> = flow {
        emit(
            getDevices(deviceFilter)
                .filter { it.isConnected }
        )
    }

    override suspend fun getNetworkAccessDevices(
        networkId: NetworkId,
        deviceFilter: NetworkAccess,
        cachePolicy: CachePolicy
    ): List<DeviceDomainModel> {
        // Filters after mapping, comparing each domain model's networkId with the requested id by
        // equality.
        return getDevices(deviceFilter).filter {
            it.networkId == networkId
        }
    }
}
