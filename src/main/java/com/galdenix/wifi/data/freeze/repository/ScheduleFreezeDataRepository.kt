/*
 * Adds, deletes and updates location freeze schedules through a remote data source, mapping domain
 * requests to data models and responses back. Adding fetches the existing schedules first and
 * rejects a duplicate name. Add and update turn UnprocessedDomainException into
 * IllegalSyraVoDomainException carrying the same message, while delete passes failures through
 * unchanged.
 */
package com.galdenix.wifi.data.freeze.repository

import com.galdenix.common.domain.base.model.exception.UnprocessedDomainException
import com.galdenix.wifi.data.freeze.datasource.remote.SyraVoRemoteDataSource
import com.galdenix.wifi.domain.freeze.exception.IllegalSyraVoDomainException
import freeze.mapper2.LocationSyraVoDataToDomainMapper
import freeze.mapper2.LocationSyraVoDomainToDataMapper
import app.freeze2.AddLocationSyraVoRequestDomainModel as AddLocationSyraVoRequest
import app.freeze2.AddLocationSyraVoResponseDomainModel as AddLocationSyraVoResponse
import freezerepository.ScheduleFreezeRepository
import wifi.freeze.UpdateFreezeRequestDomainModel
import app.freeze.schedule2.UpdateSyraVoRequestDataModel as UpdateSyraVoRequestData
import app.freeze.schedule2.LocationSyraVoRequestDomainToDataMapper as UpdateSyraVoRequestDomainToDataMapper

class ScheduleFreezeDataRepository(
    private val syraVoRemoteDataSource: SyraVoRemoteDataSource,
    private val locationSyraVoRequestDomainToDataMapper: LocationSyraVoDomainToDataMapper,
    private val locationSyraVoResponseDataToDomainMapper: LocationSyraVoDataToDomainMapper,
    private val updateSyraVoRequestDomainToDataMapper: UpdateSyraVoRequestDomainToDataMapper
) : ScheduleFreezeRepository {

    override suspend fun addLocationSchedule(newLocationSyraVo: AddLocationSyraVoRequest): AddLocationSyraVoResponse {
        val scheduleList = syraVoRemoteDataSource.getSchedules()
        // The name match is exact and case-sensitive; for example, an existing "Night" blocks a
        // new "Night" but not "night".
        if (scheduleList.any { schedule -> schedule.name == newLocationSyraVo.name }) {
            throw IllegalSyraVoDomainException(
                "Freeze schedule with name ${newLocationSyraVo.name} already exists"
            )
        }
        val response = try {
            syraVoRemoteDataSource.addLocationSyraVo(
                locationSyraVoRequestDomainToDataMapper.map(
                    newLocationSyraVo
                )
            )
        } catch (exception: UnprocessedDomainException) {
            // exception.message may be null; toString then yields the text "null" rather than
            // failing.
            throw IllegalSyraVoDomainException(exception.message.toString())
        }
        // Only reached when the add call succeeded; the raw response is converted to the domain
        // response type.
        return locationSyraVoResponseDataToDomainMapper.map(response)
    }

    override suspend fun deleteSyraVo(id: String) {
        // No existence check is made first; any exception from the data source reaches the caller
        // as is.
        return syraVoRemoteDataSource.deleteSchedule(id)
    }

    override suspend fun updateInternetSyraVo(updateFreezeRequestDomainModel: UpdateFreezeRequestDomainModel) {
        // Only the nested schedule body goes through the mapper; the scheduleId is copied directly
        // into the request wrapper below.
        val updateSyraVoRequestData =
            updateSyraVoRequestDomainToDataMapper.map(updateFreezeRequestDomainModel.syraVo)
        try {
            syraVoRemoteDataSource.updateLocationSyraVo(
                UpdateSyraVoRequestData(
                    scheduleId = updateFreezeRequestDomainModel.scheduleId,
                    syraVo = updateSyraVoRequestData
                )
            )
        } catch (exception: UnprocessedDomainException) {
            throw IllegalSyraVoDomainException(exception.message.toString())
        }
    }
}
