/*
 * Manages freeze schedules for a single device by calling remote data sources, mapping between
 * domain and data models, and refreshing the cached device list after each successful change.
 * Enabling a schedule first disables every schedule flagged as selected, then enables the
 * requested one. Creating a schedule adds a location schedule and then goes through that same
 * enable path. Unprocessed failures and 404 responses become IllegalDeviceFreezeDomainException
 * carrying the device owner, which is looked up from the device and people caches. Freeze state is
 * a flow that recomputes whenever the cached schedules, the device's remote freeze or the device
 * list emit.
 */
package com.galdenix.wifi.data.freeze.repository

import com.galdenix.common.data.timeout.model.TimeTemplateApiModel
import com.galdenix.common.domain.base.model.exception.UnprocessedDomainException
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.wifi.data.freeze.datasource.remote.SyraVoRemoteDataSource
import com.galdenix.wifi.data.freeze.datasource.remote.device.DeviceSyraVoRemoteDataSource
import com.galdenix.wifi.data.freeze.state.FreezeStateUiMapper
import com.galdenix.wifi.domain.freeze.exception.IllegalDeviceFreezeDomainException
import com.galdenix.wifi.domain.freeze.exception.IllegalSyraVoDomainException
import app.freeze2.CreateAndEnableLocationFreezeDomainModel
import app.freeze2.DisableLocationScheduleRequestDomainModel
import app.freeze2.EnableSyraVoRequestDomainModel
import app.freeze2.SyraVoRequestDomainModel
import app.freeze2.FreezeSchedulesDomainModel
import app.freeze2.FreezeSubject as FreezeSubjectIdDomainModel
import app.freeze2.PersonRef
import com.galdenix.wifi.domain.timeout.model.TemplateType
import devicesource.DeviceSource
import freeze.mapper2.SyraVoDataToDomainMapper as DeviceMobilityStateApiToDataMapper
import freeze.mapper2.FreezeDomainToDataMapper
import freeze.mapper2.FreezeDomainToResponseMapper
import freeze.mapper2.SyraVoWithIdDataToDomainMapper
import freeze.model2.DisableSyraVoDataModel
import freeze.model2.EnableLocationSyraVoRequestDataModel
import freezerepository.SyraVoRepository
import freezerepository.ScheduleFreezeRepository
import freezesource.SyraVoSource
import app.freeze.model2.SyraVo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import personsource.PersonSource
import systemnetwork.SystemNetworkRepository
import timeout.mapping.TemplateTypeMapper

/**
 * Every collaborator is injected through the constructor, and the class keeps no mutable state of
 * its own, so each call reads fresh data from its sources.
 */
internal class DeviceSyraVoDataRepository(
    private val syraVoDomainMapper: DeviceMobilityStateApiToDataMapper,
    private val syraVoRemoteDataSource: SyraVoRemoteDataSource,
    private val scheduleDeviceFreezeRemoteDataSource: DeviceSyraVoRemoteDataSource,
    private val syraVoDataToDomainMapper: SyraVoWithIdDataToDomainMapper,
    private val enableLocationScheduleRequestDomainToDataMapper: FreezeDomainToResponseMapper,
    private val templateTypeDataToApiMapper: TemplateTypeMapper,
    private val disableLocationScheduleOnDeviceRequestDomainToDataMapper: FreezeDomainToDataMapper,
    private val deviceFreezeStateDataToDomainMapper: FreezeStateUiMapper,
    private val scheduleFreezeRepository: ScheduleFreezeRepository,
    private val systemNetworkRepository: SystemNetworkRepository,
    private val deviceSource: DeviceSource,
    private val syraVoSource: SyraVoSource,
    private val personSource: PersonSource
) : SyraVoRepository {

    /**
     * The refresh runs only after the remote call returns, so the cache is not reloaded when
     * suspending fails.
     */
    override suspend fun suspendFreezeUntilMidnight(freezeSubjectId: String) {
        scheduleDeviceFreezeRemoteDataSource.suspendFreezeUntilMidnight(freezeSubjectId)
        deviceSource.refresh()
    }

    override suspend fun enableScheduleFreeze(request: EnableSyraVoRequestDomainModel) {
        // The selection flags come from getFreezeSchedules, which makes one remote call for the
        // active id and one for all schedules before anything is disabled.
        val schedulesToDisable = getFreezeSchedules(request.freezeSubjectId.value).freezeSchedules
            .filter { it.isSelected }
        // Disabling happens one schedule at a time. The first failure ends the loop, so schedules
        // disabled before it stay disabled and enableSyraVo is never reached.
        schedulesToDisable.forEach { scheduleId ->
            try {
                scheduleDeviceFreezeRemoteDataSource.disableSyraVo(
                    DisableSyraVoDataModel(
                        request.freezeSubjectId.value,
                        scheduleId.id
                    )
                )
            } catch (exception: UnprocessedDomainException) {
                // deviceOwner casts the subject to Device, so wrapping the error requires the
                // subject to be a device.
                throw IllegalDeviceFreezeDomainException(
                    throwable = exception.throwable,
                    deviceOwner = deviceOwner(request.freezeSubjectId)
                )
            } catch (errorResponseException: ErrorResponseApiException) {
                // Only a 404 becomes the domain exception. Any other HTTP code is rethrown
                // unchanged.
                when (errorResponseException.code) {
                    404 -> {
                        throw IllegalDeviceFreezeDomainException(
                            throwable = errorResponseException,
                            deviceOwner = deviceOwner(request.freezeSubjectId)
                        )
                    }

                    else -> {
                        throw errorResponseException
                    }
                }
            }
        }
        // The mapper result is cast to EnableLocationSyraVoRequestDataModel, so any other returned
        // type throws ClassCastException before the request is sent. The refresh inside apply runs
        // only if the enable call returns.
        scheduleDeviceFreezeRemoteDataSource.enableSyraVo(
            enableLocationScheduleRequestDomainToDataMapper.map(request) as EnableLocationSyraVoRequestDataModel
        ).apply {
            deviceSource.refresh()
        }
    }

    /**
     * The transform runs on each emission from any of the three flows, and each run calls
     * getDeviceIpAddress and getGatewayAddress again.
     */
    override suspend fun getFreezeState(macAddress: String): Flow<SyraVo> =
        combine(
            syraVoSource.get(),
            scheduleDeviceFreezeRemoteDataSource.getDeviceFreeze(macAddress),
            deviceSource.get()
        ) { schedules, syraVo, devices ->
            val currentSchedule =
                schedules.find { schedule -> schedule.id == syraVo.enabledFreezeId }
            // The device counts as this device when its IP address equals the gateway address.
            // Otherwise it counts only when its cached record has both isMiroNexEnabled and
            // isCurrentDeviceMobileAppUuid set.
            val isThisDevice =
                scheduleDeviceFreezeRemoteDataSource.getDeviceIpAddress(macAddress).let {
                    it == systemNetworkRepository.getGatewayAddress()
                }
            // If the MAC address is missing from the cached devices, the fallback for isThisDevice
            // and the isMiroNexEnabled value are both false.
            val device = devices.find { it.macAddress == macAddress }
            deviceFreezeStateDataToDomainMapper.map(
                FreezeStateUiMapper.MapperInput(
                    isThisDevice = isThisDevice || (device?.let { it.isMiroNexEnabled && it.isCurrentDeviceMobileAppUuid }
                        ?: false),
                    freezeStateModel = syraVo,
                    syraVo = currentSchedule,
                    isMiroNexEnabled = device?.isMiroNexEnabled ?: false
                )
            )
        }

    /**
     * The active freeze id is fetched once, and each schedule is mapped together with that same
     * id.
     */
    override suspend fun getFreezeSchedules(freezeSubjectId: String): FreezeSchedulesDomainModel {
        val enabledSyraVoId =
            scheduleDeviceFreezeRemoteDataSource.getActiveFreezeId(freezeSubjectId)
        return FreezeSchedulesDomainModel(
            freezeSchedules = syraVoRemoteDataSource.getSchedules().map { syraVo ->
                syraVoDomainMapper.map(
                    DeviceMobilityStateApiToDataMapper.MapperInput(
                        syraVo = syraVo,
                        activeFreezeId = enabledSyraVoId
                    )
                )
            })
    }

    override suspend fun createAndEnableSyraVo(
        request: CreateAndEnableLocationFreezeDomainModel
    ) {
        // The schedule is added outside the try block, so failures while adding it propagate
        // without being wrapped.
        val newScheduleId =
            scheduleFreezeRepository.addLocationSchedule(request.addLocationSyraVoRequestDomainModel)
        try {
            // enableScheduleFreeze already refreshes the device cache on success, so the refresh
            // that follows runs a second time.
            enableScheduleFreeze(
                EnableSyraVoRequestDomainModel(
                    freezeSubjectId = request.freezeSubjectId,
                    syraVoId = newScheduleId.id
                )
            )
            deviceSource.refresh()
        } catch (exception: UnprocessedDomainException) {
            throw IllegalDeviceFreezeDomainException(
                throwable = exception.throwable,
                deviceOwner = deviceOwner(request.freezeSubjectId)
            )
        }
    }

    /**
     * The lookup uses the first emission of the device list to map the MAC address to a personId,
     * then the first emission of the people list to find that person. If either lookup finds
     * nothing, the result is EmptyPerson.
     */
    private suspend fun deviceOwner(freezeSubject: FreezeSubjectIdDomainModel): PersonRef {
        val macAddress = (freezeSubject as FreezeSubjectIdDomainModel.Device).macAddress
        val personId = deviceSource.get().first().find {
            it.macAddress == macAddress
        }?.personId
        return personSource.getPeople().first().find {
            it.personId == personId
        }?.let {
            PersonRef.Person(
                personId = it.personId,
                personName = it.name
            )
        } ?: PersonRef.EmptyPerson
    }

    override suspend fun clearFreeze(request: DisableLocationScheduleRequestDomainModel) {
        // The catch covers Throwable, so a failed mapping or cast also goes through the when block
        // below, where it is rethrown unchanged.
        try {
            val disableLocationRequestBody =
                disableLocationScheduleOnDeviceRequestDomainToDataMapper.map(
                    request
                ) as DisableSyraVoDataModel
            scheduleDeviceFreezeRemoteDataSource.disableSyraVo(disableLocationRequestBody)
            deviceSource.refresh()
        } catch (exception: Throwable) {
            when (exception) {
                is UnprocessedDomainException -> {
                    throw IllegalDeviceFreezeDomainException(
                        throwable = exception.throwable,
                        deviceOwner = deviceOwner(request.freezeSubjectId)
                    )
                }

                is ErrorResponseApiException -> {
                    when (exception.code) {
                        // On a 404 the cache is refreshed before the domain exception is thrown,
                        // which enableScheduleFreeze's 404 path does not do.
                        404 -> {
                            deviceSource.refresh()
                            throw IllegalDeviceFreezeDomainException(
                                throwable = exception,
                                deviceOwner = deviceOwner(request.freezeSubjectId)
                            )
                        }

                        else -> {
                            throw exception
                        }
                    }
                }

                else -> {
                    throw exception
                }
            }
        }
    }

    /**
     * The suspend template's API name is used as the schedule id to disable. Errors are not
     * converted, and a failure skips the refresh.
     */
    override suspend fun clearSuspendedFreeze(freezeSubjectId: String) {
        DisableSyraVoDataModel(
            freezeSubjectId = freezeSubjectId,
            syraVoId = templateTypeDataToApiMapper.map(TemplateType.SUSPEND).apiName
        ).let { requestData ->
            scheduleDeviceFreezeRemoteDataSource.disableSyraVo(requestData)
        }
        deviceSource.refresh()
    }

    /**
     * All schedules are fetched first, then the active id is fetched while the mapper input is
     * built.
     */
    override suspend fun getSyraVo(request: SyraVoRequestDomainModel) =
        with(
            syraVoRemoteDataSource.getSchedules()
        ) {
            syraVoDataToDomainMapper.map(
                SyraVoWithIdDataToDomainMapper.MapperInput(
                    activeFreezeId = scheduleDeviceFreezeRemoteDataSource.getActiveFreezeId(
                        request.freezeSubjectId.value
                    ),
                    syraVo = singleOrNull {
                        // singleOrNull returns null both when no schedule matches and when more
                        // than one does, and either case throws IllegalSyraVoDomainException.
                        it.id == request.scheduleId
                    } ?: throw IllegalSyraVoDomainException(
                        errorMessage = "Freeze schedule with id ${request.scheduleId} does not exist."
                    ),
                    scheduleId = request.scheduleId
                )
            )
        }
}
