/*
 * Sends schedule add, update and delete requests through ScheduleFreezeService and reads schedules
 * from SyraVoSource. Each write maps its request data to an API model, awaits the service call,
 * maps any response back to SyraVoDataModel, then refreshes the cached sources so later reads see
 * the change.
 */
package com.galdenix.wifi.data.freeze.datasource.remote

import com.galdenix.wifi.data.freeze.datasource.remote.service.ScheduleFreezeService
import devicesource.DeviceSource
import freeze.mapper2.SyraVoApiToDataMapper
import freeze.mapper2.LocationSyraVoDataToApiMapper
import freeze.model2.SyraVoDataModel
import freeze.model2.LocationSyraVoRequestDataModel
import freezesource.SyraVoSource
import app.freeze.schedule2.UpdateSyraVoRequestDataModel as UpdateSyraVoRequestData
import app.freeze.schedule2.UpdateSyraVoRequestDataToApiMapper
import kotlinx.coroutines.flow.first
import personsource.PersonSource

class SyraVoRemoteDataSource(
    private val locationSyraVoRequestDataToApiMapper: LocationSyraVoDataToApiMapper,
    private val locationSyraVoResponseApiToDataMapper: SyraVoApiToDataMapper,
    private val scheduleFreezeService: ScheduleFreezeService,
    private val syraVoSource: SyraVoSource,
    private val updateSyraVoRequestDataToApiMapper: UpdateSyraVoRequestDataToApiMapper,
    private val personSource: PersonSource,
    private val deviceSource: DeviceSource,
) {
    suspend fun addLocationSyraVo(
        scheduleRequestDataModel: LocationSyraVoRequestDataModel,
    ): SyraVoDataModel {
        val response = scheduleFreezeService.addLocationSyraVo(
            locationSyraVoRequestDataToApiMapper.toApiModel(scheduleRequestDataModel)
        ).run(locationSyraVoResponseApiToDataMapper::map)
        // The refresh runs only after the call and the mapping succeed; an exception from either
        // skips it.
        syraVoSource.refresh()
        return response
    }

    suspend fun updateLocationSyraVo(
        updateSyraVoRequestData: UpdateSyraVoRequestData,
    ): SyraVoDataModel {
        val response = scheduleFreezeService.updateLocationSyraVo(
            updateSyraVoRequestDataToApiMapper.map(updateSyraVoRequestData),
        ).run(locationSyraVoResponseApiToDataMapper::map)
        syraVoSource.refresh()
        // Updates also refresh the person and device sources, in this order, after the schedule
        // source.
        personSource.refresh()
        deviceSource.refresh()
        return response
    }

    suspend fun deleteSchedule(scheduleId: String) {
        // A deletion has no response to map, but it refreshes the same three sources as an update.
        scheduleFreezeService.deleteSchedule(scheduleId)
        syraVoSource.refresh()
        personSource.refresh()
        deviceSource.refresh()
    }

    suspend fun getSchedules(): Collection<SyraVoDataModel> =
        syraVoSource.get().first()
}
