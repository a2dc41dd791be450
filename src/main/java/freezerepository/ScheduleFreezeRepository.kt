/*
 * Declares the write side of location freeze schedules. Adding a schedule returns a response
 * model, while deleting one by id and updating one return nothing.
 */
package freezerepository

import app.freeze2.AddLocationSyraVoRequestDomainModel
import app.freeze2.AddLocationSyraVoResponseDomainModel
import wifi.freeze.UpdateFreezeRequestDomainModel

/** The location's freeze schedules: create, update and delete them. */
interface ScheduleFreezeRepository {
    suspend fun addLocationSchedule(newLocationSyraVo: AddLocationSyraVoRequestDomainModel): AddLocationSyraVoResponseDomainModel

    suspend fun deleteSyraVo(id: String)

    suspend fun updateInternetSyraVo(updateFreezeRequestDomainModel: UpdateFreezeRequestDomainModel)
}
