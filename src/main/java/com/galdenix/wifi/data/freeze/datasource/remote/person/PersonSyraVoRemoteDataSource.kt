package com.galdenix.wifi.data.freeze.datasource.remote.person

import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.wifi.data.freeze.state.DeviceFreezeResponseApiToDataMapper
import com.galdenix.wifi.data.freeze.state.FreezeStateDataModel
import com.galdenix.wifi.data.person.datasource.remote.PersonService
import com.galdenix.wifi.data.person.exception.PersonNotFoundDataException
import freeze.mapper2.FreezeNameListMapper
import freeze.mapper2.FreezeRequestMapper
import freeze.mapper2.FreezeResponseMapper
import freeze.model2.DisableSyraVoDataModel
import freeze.model2.DisableLocationScheduleRequestApiModel
import freeze.model2.EnableLocationSyraVoRequestApiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import personsource.PersonSource

/**
 * Remote source for a person's freeze state, combining the person list from PersonSource with
 * per-person details fetched through PersonService.
 */
internal class PersonSyraVoRemoteDataSource(
    val enableLocationSyraVoRequestDataToApiMapper: FreezeResponseMapper,
    private val disableLocationScheduleOnDeviceRequestToApiMapper: FreezeRequestMapper,
    private val personSyraVoService: PersonSyraVoService,
    private val deviceFreezeResponseApiToDataMapper: DeviceFreezeResponseApiToDataMapper,
    private val deviceFreezeResponseToEnabledCollectionDataMapper: FreezeNameListMapper,
    private val personService: PersonService,
    private val personSource: PersonSource
) {

    suspend fun updateSyraVo(syraVoDataModelDisable: DisableSyraVoDataModel) {
        // The request is mapped to its API form before sending; nothing is returned to the caller.
        personSyraVoService.disableLocationFreezeOnPerson(
            disableLocationScheduleOnDeviceRequestToApiMapper.map(
                syraVoDataModelDisable
            ) as DisableLocationScheduleRequestApiModel
        )
    }

    /**
     * Returns an empty string when the person has no freeze info or the mapper yields no names;
     * otherwise the first name is used.
     */
    suspend fun getActiveFreezeId(personId: String): String {
        return personService.getPerson(personId).timeoutInfo?.let {
            deviceFreezeResponseToEnabledCollectionDataMapper.toNames(it.toFreezeInfo())?.firstOrNull()
        }.orEmpty()
    }

    // Emits NotSet when the person is not listed or has no freeze info.
    suspend fun getPersonFreeze(personId: String): Flow<FreezeStateDataModel> {
        // Each emission of the person list triggers a fresh getPerson call, so the freeze state is
        // refetched whenever the list changes.
        return personSource.getPeople().map { list ->
            list.firstOrNull { it.personId == personId }?.let {
                try {
                    personService.getPerson(personId).timeoutInfo?.let {
                        deviceFreezeResponseApiToDataMapper.map(it.toFreezeInfo())
                    }
                } catch (e: ErrorResponseApiException) {
                    // A 404 becomes PersonNotFoundDataException so callers can tell a missing
                    // person from other API errors; every other code is rethrown unchanged.
                    when (e.code) {
                        404 -> throw PersonNotFoundDataException(e)
                        else -> throw e
                    }
                }
            } ?: FreezeStateDataModel.NotSet
        }
    }

    /** Pauses the person's freeze until the end of the day (persons/{personId}/freeze/suspend). */
    suspend fun suspendFreezeUntilMidnight(personId: String) {
        personSyraVoService.suspendLocationFreezeOnPerson(personId)
    }

    /** Turns one freeze schedule on for the person. */
    suspend fun enableLocationSyraVo(request: Any) {
        personSyraVoService.enableLocationFreeze(request as EnableLocationSyraVoRequestApiModel)
    }

    /**
     * The person's "freeze" object is read into the session's person model; the freeze mappers take the device model of the
     * same cloud object, so its fields are carried over.
     */
    private fun devicetimeout.DeviceApiTimeoutInfo.toFreezeInfo() = wifi.data.freeze.DeviceApiTimeoutInfo(
        frozen = isFrozen,
        forever = wifi.data.freeze.DeviceApiTimeoutInfo.Enablement(indefinitelyFrozen.enabled),
        suspended = wifi.data.freeze.DeviceApiTimeoutInfo.Enablement(suspended.enabled),
        activeSchedules = activeSchedules?.map { wifi.data.freeze.DeviceApiTimeoutInfo.ActiveSchedule(it.id) }
    )

    /** Ends the person's pause of their freeze (the suspend a user set until midnight). */
    suspend fun clearFreeze(personId: String) {
        personSyraVoService.disableSuspendLocationFreezeOnPerson(personId)
    }
}
