/*
 * Implements the freeze-schedule repository for one person by pairing remote calls with the cached
 * device and person sources. Every write operation calls the remote data source and then refreshes
 * the device source and then the person source, so observers of those sources see the new state.
 * Schedule reads fetch the person's active freeze id and the full schedule list, then map each
 * schedule with that id. getFreezeState joins four flows into one mapped freeze state. Enabling a
 * schedule first disables the currently selected ones, and creating one adds it through the
 * schedule repository before enabling it.
 */
package com.galdenix.wifi.data.freeze.repository

import devicesource.DeviceSource
import app.freeze.model2.SyraVo
import freezerepository.SyraVoRepository
import freezerepository.ScheduleFreezeRepository
import freezesource.SyraVoSource
import app.freeze2.CreateAndEnableLocationFreezeDomainModel
import app.freeze2.DisableLocationScheduleRequestDomainModel
import app.freeze2.EnableSyraVoRequestDomainModel
import app.freeze2.SyraVoDomainModel
import app.freeze2.SyraVoRequestDomainModel
import app.freeze2.FreezeSchedulesDomainModel
import systemnetwork.SystemNetworkRepository
import personsource.PersonSource
import com.galdenix.wifi.data.freeze.datasource.remote.SyraVoRemoteDataSource
import com.galdenix.wifi.data.freeze.datasource.remote.person.PersonSyraVoRemoteDataSource
import com.galdenix.wifi.data.freeze.state.FreezeStateUiMapper
import com.galdenix.wifi.data.person.exception.PersonNotFoundDataException
import com.galdenix.wifi.domain.freeze.exception.IllegalSyraVoDomainException
import com.galdenix.wifi.domain.person.usecase.exception.PersonNotFoundDomainException
import freeze.mapper2.FreezeDomainToResponseMapper
import freeze.mapper2.SyraVoDataToDomainMapper
import freeze.mapper2.SyraVoWithIdDataToDomainMapper
import freeze.model2.DisableSyraVoDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

internal class PersonSyraVoDataRepository(
    private val personSyraVoRemoteDataSource: PersonSyraVoRemoteDataSource,
    private val syraVoRemoteDataSource: SyraVoRemoteDataSource,
    private val syraVoDomainMapper: SyraVoDataToDomainMapper,
    private val syraVoDataToDomainMapper: SyraVoWithIdDataToDomainMapper,
    private val enableLocationScheduleRequestDomainToDataMapper: FreezeDomainToResponseMapper,
    private val deviceFreezeStateDataToDomainMapper: FreezeStateUiMapper,
    private val scheduleFreezeRepository: ScheduleFreezeRepository,
    private val systemNetworkRepository: SystemNetworkRepository,
    private val deviceSource: DeviceSource,
    private val personSource: PersonSource,
    private val syraVoSource: SyraVoSource
) : SyraVoRepository {

    override suspend fun suspendFreezeUntilMidnight(personId: String) {
        personSyraVoRemoteDataSource.suspendFreezeUntilMidnight(personId)
        deviceSource.refresh()
        personSource.refresh()
    }

    /**
     * The freeze subject id is used as the person id when looking up the current schedules.
     */
    override suspend fun enableScheduleFreeze(request: EnableSyraVoRequestDomainModel) {
        val freezeSubjectId = request.freezeSubjectId.value

        //disable currently active schedule
        val activeFreezeId = getFreezeSchedules(freezeSubjectId)
        // Each selected schedule gets its own disable call before the new one is enabled; if none
        // is selected, no disable call is made.
        activeFreezeId.freezeSchedules.filter { it.isSelected }.forEach { schedule ->
            personSyraVoRemoteDataSource.updateSyraVo(
                DisableSyraVoDataModel(
                    freezeSubjectId = freezeSubjectId,
                    syraVoId = schedule.id
                )
            )
        }

        //enable new freeze
        val dataModel = enableLocationScheduleRequestDomainToDataMapper.map(request)
        // The request is converted twice: from the domain model to a data model, then through the
        // mapper held by the remote source into the API request.
        val apiRequest = personSyraVoRemoteDataSource.enableLocationSyraVoRequestDataToApiMapper.map(
            dataModel
        )
        personSyraVoRemoteDataSource.enableLocationSyraVo(apiRequest)
        deviceSource.refresh()
        personSource.refresh()
    }

    /**
     * combine emits only after all four flows have emitted at least once, and it emits again
     * whenever any of them changes. A PersonNotFoundDataException from any flow is rethrown as
     * PersonNotFoundDomainException, and other errors pass through unchanged.
     */
    override suspend fun getFreezeState(personId: String): Flow<SyraVo> {
        return combine(
            syraVoSource.get(),
            personSyraVoRemoteDataSource.getPersonFreeze(personId),
            deviceSource.get(),
            personSource.getPeople()
        ) { schedules, freezeStateDataModel, devices, persons ->
            val syraVo = schedules.find {
                // If no schedule's id matches enabledFreezeId, syraVo is null and the
                // mapper receives null.
                it.id == freezeStateDataModel.enabledFreezeId
            }
            // Runs on every emission and reads the current device and person lists again through
            // first(), apart from the values combine supplies.
            val isAssignedToThisDevice: Boolean = isAssignedThisDevice(personId)
            val person = persons.find { it.personId == personId }
            // True if any device whose MAC address is listed for this person has isMiroNexEnabled;
            // if the person is not found, the result is false.
            val isVpnEnabled = devices.filter { person?.deviceMacAddresses?.contains(it.macAddress) ?: false }
                .any { it.isMiroNexEnabled }
            deviceFreezeStateDataToDomainMapper.map(
                FreezeStateUiMapper.MapperInput(
                    isAssignedToThisDevice,
                    freezeStateDataModel,
                    syraVo,
                    isVpnEnabled
                )
            )
        }.catch { throwable ->
            throw when (throwable) {
                is PersonNotFoundDataException -> PersonNotFoundDomainException(throwable)
                else -> throwable
            }
        }
    }

    /**
     * The active id and the schedule list come from two separate remote calls, and every schedule
     * is mapped with the same active id.
     */
    override suspend fun getFreezeSchedules(personId: String): FreezeSchedulesDomainModel {
        val activeFreezeId = personSyraVoRemoteDataSource.getActiveFreezeId(personId)
        val dataModels = syraVoRemoteDataSource.getSchedules()
        return FreezeSchedulesDomainModel(dataModels.map {
            syraVoDomainMapper.map(
                SyraVoDataToDomainMapper.MapperInput(
                    activeFreezeId = activeFreezeId,
                    syraVo = it
                )
            )
        })
    }

    /**
     * The freeze is cleared first, then the schedule named in the request is disabled for the same
     * subject.
     */
    override suspend fun clearFreeze(request: DisableLocationScheduleRequestDomainModel) {
        with(request) {
            personSyraVoRemoteDataSource.clearFreeze(freezeSubjectId.value)
            personSyraVoRemoteDataSource.updateSyraVo(
                DisableSyraVoDataModel(
                    freezeSubjectId.value,
                    syraVoId
                )
            )
        }
        deviceSource.refresh()
        personSource.refresh()
    }

    /**
     * Unlike clearFreeze, this sends no schedule update and only clears the freeze for the person.
     */
    override suspend fun clearSuspendedFreeze(personId: String) {
        personSyraVoRemoteDataSource.clearFreeze(personId)
        deviceSource.refresh()
        personSource.refresh()
    }

    override suspend fun getSyraVo(request: SyraVoRequestDomainModel): SyraVoDomainModel {
        val dataModels = syraVoRemoteDataSource.getSchedules()
        val activeScheduleId = personSyraVoRemoteDataSource.getActiveFreezeId(request.freezeSubjectId.value)
        // singleOrNull returns null for zero matches and also for duplicates, so two schedules
        // sharing the id "a" raise the same exception as a missing id.
        val dataModel = dataModels.filter {
            request.scheduleId == it.id
        }
            .singleOrNull()
            ?: throw IllegalSyraVoDomainException("Freeze schedule with id ${request.scheduleId} does not exist.")
        return syraVoDataToDomainMapper.map(
            SyraVoWithIdDataToDomainMapper.MapperInput(
                activeFreezeId = activeScheduleId,
                syraVo = dataModel,
                scheduleId = request.scheduleId
            )
        )
    }

    /**
     * enableScheduleFreeze already refreshes both sources, so each call here refreshes the device
     * and person sources twice.
     */
    override suspend fun createAndEnableSyraVo(request: CreateAndEnableLocationFreezeDomainModel) {
        val result = scheduleFreezeRepository.addLocationSchedule(request.addLocationSyraVoRequestDomainModel)
        enableScheduleFreeze(
            EnableSyraVoRequestDomainModel(
                freezeSubjectId = request.freezeSubjectId,
                syraVoId = result.id
            )
        )
        deviceSource.refresh()
        personSource.refresh()
    }

    /**
     * The device counts as this device if its IP address reaches the gateway, or if it is
     * MiroNex-enabled and matches the current mobile app UUID. The first such device in the list
     * is used.
     */
    private suspend fun isAssignedThisDevice(personId: String): Boolean {
        val devices = deviceSource.get().first()
        // This device: on the system network, or the current mobile app device with outside-home protection
        val thisDevice = devices.find {
            (systemNetworkRepository.isGatewayReachable(it.ipAddress)) || (it.isMiroNexEnabled && it.isCurrentDeviceMobileAppUuid)
        }
        val persons = personSource.getPeople().first()
        val person = persons.find {
            it.personId == personId
        }
        val ipMac = thisDevice?.macAddress
        // Returns true only when the person's MAC list contains this device's MAC. If no device or
        // person is found, or the matching entry is null, the result is false.
        return person?.deviceMacAddresses?.find {
            it == ipMac
        }?.let {
            true
        } ?: false
    }
}
