/*
 * Keeps a device owner's internet timeout in step across a remote timeout source, a local stored
 * timeout record and several dependent data sources. Each public operation turns its input into
 * data form and asks deviceOwnerTimeoutSource to apply or read the timeout. It stores the
 * resulting state through saveState, converts it to a domain duration and calls refreshDataSources
 * so device, person, unassigned-group and location data pick up the change. modify only recomputes
 * a Timed timeout, and clear rejects an owner whose resolved state is Disabled.
 */
package com.galdenix.wifi.data.timeout.repository

import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.wifi.data.person.exception.PersonNotFoundDataException
import com.galdenix.wifi.data.timeout.exception.FreezeModelNotFoundException
import com.galdenix.wifi.domain.person.usecase.exception.PersonNotFoundDomainException
import com.galdenix.wifi.domain.timeout.exception.TimeoutNotSetDomainException
import devicesource.DeviceSource
import devicegroup.UnassignedDevicesGroupSource
import app.device.identity.Identity.PersonIdentity
import internetaccess.mapper.InternetAccessStateToStateMapper
import kotlinx.coroutines.flow.first
import timeoutsource.LocationTimeoutSource
import personsource.PersonSource
import timeout.DeviceOwnerTimeoutInputs
import timeout.MapperInputs
import timeout.ScheduleStateMapper
import timeout.TimeoutModelMapper
import timeout.TimeoutModifierMapper
import timeout.TimeoutRequestMapper
import timeout.TimeoutStateMapper
import timeout.TimeoutStateToDataMapper
import app.timeout.model.DeviceOwnerModifyTimeoutRequestDomainModel as DeviceOwnerModifyTimeoutRequest
import app.timeout.model.TimeoutDuration
import app.timeout.model.TimeoutSetting
import timeoutrepository.DeviceOwnerTimeoutRepository
import timeoutsource.DeviceOwnerTimeoutSource
import timeout.state.DeviceOwnerTimeoutState

class DeviceOwnerTimeoutDataRepository(
    private val deviceOwnerTimeoutSource: DeviceOwnerTimeoutSource,
    private val locationTimeoutSource: LocationTimeoutSource,
    private val deviceOwnerTimeoutRequestDomainToDataMapper: TimeoutRequestMapper,
    private val deviceOwnerTimeoutStateDataToDomainMapper: TimeoutStateToDataMapper,
    private val deviceOwnerTimeoutToPersistenceMapper: TimeoutModelMapper,
    private val deviceOwnerTimeoutModifierDomainToDataMapper: TimeoutModifierMapper,
    private val deviceOwnerModifyDataToRemoteRequestMapper: DeviceOwnerTimeoutInputs,
    private val deviceOwnerTimeoutClearRequestDataMapper: MapperInputs,
    private val freezeToTimeoutStateDataMapper: TimeoutStateMapper,
    freezeDataToScheduledInternetFreezeDomainMapper: ScheduleStateMapper,
    private val deviceSource: DeviceSource,
    private val personSource: PersonSource,
    private val unassignedDevicesGroupSource: UnassignedDevicesGroupSource,
    private val internetAccessStateDataToDomainMapper: InternetAccessStateToStateMapper
) : DeviceOwnerTimeoutRepository {

    /**
     * The state that gets saved and returned is the one applyTimeout reports, not the mapped
     * request. It is saved under deviceTimeout.deviceOwner and converted before refreshDataSources
     * runs, so a failing refresh still leaves the new state stored.
     */
    override suspend fun start(request: TimeoutSetting): TimeoutDuration {
        val deviceTimeout = deviceOwnerTimeoutRequestDomainToDataMapper.map(request)

        val deviceOwnerTimeoutState = deviceOwnerTimeoutSource.applyTimeout(deviceTimeout)

        saveState(deviceTimeout.deviceOwner, deviceOwnerTimeoutState)

        val domainState = deviceOwnerTimeoutStateDataToDomainMapper.toDomain(
            deviceOwnerTimeoutState
        )
        refreshDataSources()
        return domainState
    }

    override suspend fun modify(request: DeviceOwnerModifyTimeoutRequest): TimeoutDuration {
        // With no stored state, Disabled is assumed, so modifying an owner without a timeout takes
        // the unchanged path below and sends no remote request.
        val timeoutFound =
            deviceOwnerTimeoutSource.getTimeoutState(request.deviceOwner) ?: DeviceOwnerTimeoutState.Disabled
        val deviceOwnerTimeoutModifier =
            deviceOwnerTimeoutModifierDomainToDataMapper.map(request.timeoutSettingsModifier)
        // Only a Timed state changes: its current duration goes through the modifier's
        // computeDelay. For example, if Timed(600) and computeDelay returns 900, the result is
        // Timed(900). Every other state is passed through as found.
        val timeoutState = when (timeoutFound) {
            is DeviceOwnerTimeoutState.Timed -> {
                DeviceOwnerTimeoutState.Timed(
                    durationInSeconds = deviceOwnerTimeoutModifier.computeDelay(
                        timeoutFound.durationInSeconds
                    )
                )
            }

            is DeviceOwnerTimeoutState.Indefinite -> timeoutFound
            is DeviceOwnerTimeoutState.ExpiredState -> timeoutFound
            is DeviceOwnerTimeoutState.Disabled -> timeoutFound
        }

        // Unchanged state: nothing is sent to the remote source
        if (timeoutState == timeoutFound) {
            val unchangedDomainState = deviceOwnerTimeoutStateDataToDomainMapper.toDomain(timeoutState)
            refreshDataSources()
            return unchangedDomainState
        }

        val input = DeviceOwnerTimeoutInputs.DeviceOwnerTimeoutInput(
            deviceOwner = request.deviceOwner, deviceOwnerTimeoutState = timeoutState
        )

        val deviceTimeout = deviceOwnerModifyDataToRemoteRequestMapper.map(input)

        val deviceOwnerTimeoutState =
            deviceOwnerTimeoutSource.applyTimeout(deviceTimeout)

        // clearTimeout runs before saveTimeout, so the save below is the last write to this
        // owner's stored timeout in this call.
        deviceOwnerTimeoutSource.clearTimeout(request.deviceOwner)

        deviceOwnerTimeoutSource.saveTimeout(
            deviceOwnerTimeoutToPersistenceMapper.toTimeoutModel(
                TimeoutModelMapper.TimeoutModelInput(
                    deviceOwner = request.deviceOwner,
                    deviceOwnerTimeoutState = deviceOwnerTimeoutState
                )
            )
        )
        val domainState = deviceOwnerTimeoutStateDataToDomainMapper.toDomain(
            deviceOwnerTimeoutState
        )
        refreshDataSources()
        // Unlike start and clear, modify also refreshes deviceOwnerTimeoutSource itself after the
        // other sources.
        deviceOwnerTimeoutSource.refresh()
        return domainState
    }

    override suspend fun clear(request: PersonIdentity){
        val device = deviceOwnerTimeoutSource.getDravaFen(request)
        // A stored timeout state takes precedence. The state derived from the getDravaFen result
        // is used only when nothing is stored, although getDravaFen is called either way.
        val deviceClearTimeoutState = deviceOwnerTimeoutSource.getTimeoutState(request) ?: freezeToTimeoutStateDataMapper.toTimeoutState(device)

        if (deviceClearTimeoutState is DeviceOwnerTimeoutState.Disabled) {
            // Dependent sources are refreshed before the exception, so they are updated even when
            // clear is rejected.
            refreshDataSources()
            throw TimeoutNotSetDomainException()
        }

        val timeoutResult = deviceOwnerTimeoutClearRequestDataMapper.mapRequest(
            MapperInputs.MapperInput(
                deviceOwnerTimeoutState = deviceClearTimeoutState,
                deviceOwner = request
            )
        )
        // The mapped clear request is applied first and the stored timeout is then cleared.
        // updateLocalTimeoutState afterwards re-reads through getDravaFen and saves the derived
        // state, so the stored record ends up holding the post-clear state.
        deviceOwnerTimeoutSource.updateTimeoutState(timeoutResult)
        deviceOwnerTimeoutSource.clearTimeout(request)
        updateLocalTimeoutState(request)
        refreshDataSources()
    }

    override suspend fun state(request: PersonIdentity): TimeoutDuration {
        // Here the state always comes from the getDravaFen result, never from the stored timeout,
        // and it overwrites the stored one. No data sources are refreshed.
        return try {
            val device = deviceOwnerTimeoutSource.getDravaFen(request)
            val dataState = freezeToTimeoutStateDataMapper.toTimeoutState(device)
            saveState(request, dataState)
            deviceOwnerTimeoutStateDataToDomainMapper.toDomain(
                freezeToTimeoutStateDataMapper.toTimeoutState(
                    device
                )
            )
        } catch (e: PersonNotFoundDataException) {
            // Only PersonNotFoundDataException is translated to its domain counterpart; any other
            // exception propagates unchanged.
            throw PersonNotFoundDomainException()
        }
    }

    /**
     * Takes just the first value emitted by observe(), suspending until one arrives, and maps it
     * to the domain type.
     */
    override suspend fun internetAccessState() =
        internetAccessStateDataToDomainMapper.toDomain(
            deviceOwnerTimeoutSource.observe().first()
        )

    @Throws(
        ErrorResponseApiException::class,
        PersonNotFoundDataException::class,
        FreezeModelNotFoundException::class
    )
    /**
     * Derives the owner's current state from getDravaFen and stores it. Used by clear after the
     * stored timeout has been cleared.
     */
    suspend fun updateLocalTimeoutState(deviceOwner: PersonIdentity) {
        val device = deviceOwnerTimeoutSource.getDravaFen(deviceOwner)
        saveState(deviceOwner, freezeToTimeoutStateDataMapper.toTimeoutState(device))
    }

    /**
     * The refreshes run one after another, so an exception from one skips every refresh after it.
     */
    suspend fun refreshDataSources() {
        deviceSource.refresh()
        personSource.refresh()
        unassignedDevicesGroupSource.refresh()
        locationTimeoutSource.refresh()
    }

    /**
     * Builds the persistence model from the owner and state and stores it. The function does not
     * suspend, so it can be called between the suspending steps above.
     */
    fun saveState(
        request: PersonIdentity,
        deviceOwnerTimeoutState: DeviceOwnerTimeoutState
    ) {
        deviceOwnerTimeoutSource.saveTimeout(
            deviceOwnerTimeoutToPersistenceMapper.toTimeoutModel(
                input = TimeoutModelMapper.TimeoutModelInput(
                    deviceOwner = request,
                    deviceOwnerTimeoutState = deviceOwnerTimeoutState
                )
            )
        )
    }
}
