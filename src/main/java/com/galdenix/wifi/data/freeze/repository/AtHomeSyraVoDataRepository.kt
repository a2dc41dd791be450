/*
 * Implements the freeze-schedule repository for the at-home subject by combining the at-home
 * remote source with the general schedule source. Each call that changes state goes to the at-home
 * remote source and then refreshes the device and person sources. Reads take the active schedule
 * or freeze state from the at-home source, match it against the full schedule list, and pass the
 * result through a mapper. Enabling or creating a freeze is refused when this device is one of the
 * unassigned devices; otherwise each selected schedule is deleted before the requested one is
 * enabled.
 */
package com.galdenix.wifi.data.freeze.repository

import com.galdenix.wifi.data.freeze.datasource.remote.SyraVoRemoteDataSource
import com.galdenix.wifi.data.freeze.datasource.remote.athome.AtHomeSyraVoRemoteDataSource
import com.galdenix.wifi.data.freeze.state.FreezeStateUiMapper
import com.galdenix.wifi.domain.freeze.exception.IllegalSyraVoDomainException
import com.galdenix.wifi.domain.freeze.exception.IllegalSyraVoOfThisDeviceDomainException
import com.galdenix.wifi.domain.timeout.model.TemplateType
import devicesource.DeviceSource
import freeze.mapper2.SyraVoDataToDomainMapper
import freeze.mapper2.SyraVoWithIdDataToDomainMapper
import app.freeze2.CreateAndEnableLocationFreezeDomainModel
import app.freeze2.DisableLocationScheduleRequestDomainModel
import app.freeze2.EnableSyraVoRequestDomainModel
import app.freeze2.SyraVoDomainModel
import app.freeze2.SyraVoRequestDomainModel
import app.freeze2.FreezeSchedulesDomainModel
import freezerepository.SyraVoRepository
import freezerepository.ScheduleFreezeRepository
import app.freeze.model2.SyraVo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import personsource.PersonSource
import network.thisdevice.SystemNetworkDataSource
import timeout.mapping.TemplateTypeMapper

/**
 * The at-home remote source holds the active-freeze state, and the general remote source supplies
 * the schedule definitions.
 */
class AtHomeSyraVoDataRepository(
    val systemNetworkSource: SystemNetworkDataSource,
    val syraVoDomainMapper: SyraVoDataToDomainMapper,
    val syraVoRemoteDataSource: SyraVoRemoteDataSource,
    val syraVoDataToDomainMapper: SyraVoWithIdDataToDomainMapper,
    val scheduleFreezeRepository: ScheduleFreezeRepository,
    val templateTypeDataToApiMapper: TemplateTypeMapper,
    val deviceFreezeStateDataToDomainMapper: FreezeStateUiMapper,
    val atHomeSyraVoRemoteDataSource: AtHomeSyraVoRemoteDataSource,
    val deviceSource: DeviceSource,
    val personSource: PersonSource
) : SyraVoRepository {

    override suspend fun suspendFreezeUntilMidnight(freezeSubjectId: String) {
        // The at-home call takes no subject argument; the two refreshes that follow reload device
        // and person data after the change.
        atHomeSyraVoRemoteDataSource.suspendFreezeUntilMidnight()
        deviceSource.refresh()
        personSource.refresh()
    }

    override suspend fun enableScheduleFreeze(request: EnableSyraVoRequestDomainModel) {
        // The check runs before any deletion, so a rejected request leaves every schedule as it
        // was.
        if (isThisDeviceAtHome()) throw IllegalSyraVoOfThisDeviceDomainException(
            "Cant' freeze \"this\" device"
        )
        // Deletions run one after another; if one throws, the enable call is never reached. For
        // example, with A selected and B not, enabling C deletes A and then enables C.
        getFreezeSchedules(request.freezeSubjectId.value)
            .freezeSchedules
            .filter { it.isSelected }
            .onEach { atHomeSyraVoRemoteDataSource.deleteSyraVo(it.id) }
        atHomeSyraVoRemoteDataSource.enableSyraVo(request.syraVoId)
        deviceSource.refresh()
        personSource.refresh()
    }

    override suspend fun getFreezeState(freezeSubjectId: String): Flow<SyraVo> {
        val enabledFreezeState = atHomeSyraVoRemoteDataSource.getAtHomeFreezeState()
        // This is null when no schedule id matches the enabled freeze id, and the mapper receives
        // that null.
        val syraVo =
            syraVoRemoteDataSource.getSchedules().firstOrNull { it.id == enabledFreezeState.enabledFreezeId }
        // flowOf emits this one mapped value and then completes, so collectors do not see later
        // changes.
        return flowOf(
            deviceFreezeStateDataToDomainMapper.map(
                input =
                    FreezeStateUiMapper.MapperInput(
                        isThisDevice = false,
                        freezeStateModel = atHomeSyraVoRemoteDataSource.getAtHomeFreezeState(),
                        syraVo = syraVo,
                        isMiroNexEnabled = false
                    )
            )
        )
    }

    override suspend fun clearFreeze(request: DisableLocationScheduleRequestDomainModel) {
        atHomeSyraVoRemoteDataSource.deleteSyraVo(request.syraVoId)
        deviceSource.refresh()
        personSource.refresh()
    }

    override suspend fun clearSuspendedFreeze(freezeSubjectId: String) {
        // The suspended freeze is removed by using the api name that the mapper gives the SUSPEND
        // template type as the id to delete.
        atHomeSyraVoRemoteDataSource.deleteSyraVo(templateTypeDataToApiMapper.map(TemplateType.SUSPEND).apiName)
        deviceSource.refresh()
        personSource.refresh()
    }

    override suspend fun getSyraVo(request: SyraVoRequestDomainModel): SyraVoDomainModel {
        val atHomeSchedule = atHomeSyraVoRemoteDataSource.getAtHomeSyraVo()
        // Only the first at-home schedule counts as active; when the list is empty the id becomes
        // an empty string.
        val activeSyraVoId =
            atHomeSchedule.schedules.firstOrNull()?.id.orEmpty()
        // singleOrNull throws the domain exception both when no schedule has the id and when more
        // than one does.
        val schedule = syraVoRemoteDataSource.getSchedules()
            .singleOrNull { it.id == request.scheduleId }
            ?: throw IllegalSyraVoDomainException("Freeze schedule with id ${request.scheduleId} does not exist.")
        return syraVoDataToDomainMapper.toDomain(
            SyraVoWithIdDataToDomainMapper.MapperInput(
                syraVo = schedule,
                scheduleId = request.scheduleId,
                activeFreezeId = activeSyraVoId
            )
        )
    }

    override suspend fun createAndEnableSyraVo(request: CreateAndEnableLocationFreezeDomainModel) {
        if (isThisDeviceAtHome()) throw IllegalSyraVoOfThisDeviceDomainException(
            "Cant' freeze \"this\" device"
        )
        val createdSyraVo = scheduleFreezeRepository.addLocationSchedule(request.addLocationSyraVoRequestDomainModel)
        // The new schedule's id is passed on, so enableScheduleFreeze repeats the this-device
        // check and clears the selected schedules before enabling it.
        enableScheduleFreeze(EnableSyraVoRequestDomainModel(freezeSubjectId = request.freezeSubjectId, syraVoId = createdSyraVo.id))
    }

    override suspend fun getFreezeSchedules(freezeSubjectId: String): FreezeSchedulesDomainModel {
        val atHomeSchedule = atHomeSyraVoRemoteDataSource.getAtHomeSyraVo()
        val activeSyraVoId =
            atHomeSchedule.schedules.firstOrNull()?.id.orEmpty()
        // Each schedule is mapped with the same active id.
        return FreezeSchedulesDomainModel(syraVoRemoteDataSource.getSchedules().map {
            syraVoDomainMapper.toDomain(
                SyraVoDataToDomainMapper.MapperInput(
                    syraVo = it,
                    activeFreezeId = activeSyraVoId
                )
            )
        })
    }

    // True when one of the devices not assigned to a person is this device.
    suspend fun isThisDeviceAtHome() = deviceSource.get().first().filter { it.personId == null }.any {
        // first() suspends until the device source emits, then checks only that snapshot.
        systemNetworkSource.isThisDevice(it)
    }
}
