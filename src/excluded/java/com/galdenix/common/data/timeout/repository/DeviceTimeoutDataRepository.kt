/*
 * Starts, observes, modifies and clears timeouts for devices keyed by MAC address. Requests are
 * mapped to data models and sent to the remote source, and each resulting state is cached per MAC
 * address in the local source. The device, person and location sources are refreshed after start,
 * modify and clear. Both state() and persistState write the local cache, so it follows whatever
 * was written or observed last.
 */
package com.galdenix.common.data.timeout.repository

import com.galdenix.common.data.timeout.model.device.DeviceTimeoutStateDataModel
import app.timeout.mapping2.DeviceTimeoutMapperInputs
import app.timeout.mapping2.DeviceTimeoutStateMapper
import app.timeout.mapping2.MacTimeoutMapperInputs
import app.timeout.mapping2.RelativeLocalTimeMapperInputs
import devicesource.DeviceSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.until
import localsource.DeviceTimeoutLocalSource
import modifiermapper.TimeoutModifierDomainMapper
import personsource.PersonSource
import app.timeout3.TimeoutTemplateMapper
import timeoutdomain.DeviceTimeoutRepository
import app.timeout2.DeviceModifyTimeoutRequestDomainModel
import timeoutmodel.DeviceTimeout
import app.timeout2.TimeoutSetting
import app.dispatch4.DeviceTimeoutRemoteSource
import app.dispatch4.LocationTimeoutSource

class DeviceTimeoutDataRepository(
    val deviceTimeoutLocalSource: DeviceTimeoutLocalSource,
    val deviceTimeoutRemoteSource: DeviceTimeoutRemoteSource,
    val locationTimeoutSource: LocationTimeoutSource,
    val deviceTimeoutRequestDomainToDataMapper: TimeoutTemplateMapper,
    val deviceTimeoutStateDataToDomainMapper: DeviceTimeoutStateMapper,
    val deviceTimeoutToPersistenceMapper: RelativeLocalTimeMapperInputs,
    val deviceTimeoutStateToRequestDataMapper: MacTimeoutMapperInputs,
    val clearDeviceTimeoutRequestDataMapper: DeviceTimeoutMapperInputs,
    val timeoutModifierDomainToDataMapper: TimeoutModifierDomainMapper,
    val personSource: PersonSource,
    val deviceSource: DeviceSource
) : DeviceTimeoutRepository {

    /**
     * The flow is cold, so nothing is sent until it is collected. Each collection saves the
     * timeout remotely again, refreshes the sources, caches the returned state and emits it once.
     */
    override fun start(deviceTimeout: DeviceTimeout): Flow<TimeoutSetting> =
        flow {
            val result =
                deviceTimeoutRequestDomainToDataMapper.mapToData(deviceTimeout).let {
                    deviceTimeoutRemoteSource.saveTimeout(it)
                }
            // The refresh runs before the result is cached, and the emitted value comes from the
            // remote response, not from the refreshed sources.
            updateTimeoutSubjectSources()
            persistState(
                deviceTimeout.macAddress,
                result
            )
            emit(deviceTimeoutStateDataToDomainMapper.map(result))
        }

    /**
     * Emissions with no device whose MAC address is exactly equal are dropped, and the flow keeps
     * running. Every matching emission also overwrites the cached state, so the cache follows the
     * device source while this flow is collected.
     */
    override suspend fun state(macAddress: String): Flow<TimeoutSetting> =
        deviceSource.get().map { deviceModels ->
            deviceModels.find {
                it.macAddress == macAddress
            }
        }.filterNotNull().map { deviceModel ->
            persistState(
                macAddress,
                deviceModel.timeoutState
            )
            deviceTimeoutStateDataToDomainMapper.map(deviceModel.timeoutState)
        }


    /**
     * The state is converted through the relative-local-time mapper before it is stored under the
     * MAC address.
     */
    fun persistState(
        macAddress: String,
        deviceTimeoutState: DeviceTimeoutStateDataModel
    ) {
        val inputs = deviceTimeoutToPersistenceMapper.map(
            RelativeLocalTimeMapperInputs.MapperInput(
                macAddress,
                deviceTimeoutState
            )
        )
        deviceTimeoutLocalSource.saveDeviceTimeout(inputs)
    }

    override suspend fun modify(request: DeviceModifyTimeoutRequestDomainModel): TimeoutSetting {
        // With nothing cached, the state falls back to NoTimeout, which passes through unchanged
        // below, so no remote call is made.
        val state = deviceTimeoutLocalSource.getDeviceTimeout(request.macAddress)
            ?: DeviceTimeoutStateDataModel.NoTimeout()
        val modifiedTimeoutState =
            timeoutModifierDomainToDataMapper.map(request.timeoutSettingsModifier)
        // Only a Custom state is rebuilt. For example, a custom timeout that expires 300 seconds
        // from now passes 300 to computeDelay and keeps the same expiresAt.
        val nextState = when (state) {
            DeviceTimeoutStateDataModel.Indefinite,
            is DeviceTimeoutStateDataModel.Template -> {
                state
            }

            is DeviceTimeoutStateDataModel.NoTimeout -> {
                state
            }

            is DeviceTimeoutStateDataModel.Custom -> {
                // The modifier works on the seconds left until the custom timeout expires
                DeviceTimeoutStateDataModel.Custom(
                    modifiedTimeoutState.computeDelay(
                        Clock.System.now().until(
                            state.expiresAt.toInstant(TimeZone.UTC),
                            DateTimeUnit.SECOND
                        ).toInt()
                    ),
                    state.expiresAt
                )
            }
        }
        // When nextState equals state, nothing is sent and the current state is mapped as it is.
        val result = if (nextState != state) {
            val timeout = deviceTimeoutStateToRequestDataMapper.map(
                MacTimeoutMapperInputs.MapperInput(
                    request.macAddress,
                    nextState
                )
            )
            deviceTimeoutRemoteSource.saveTimeout(timeout).also {
                // The old entry is cleared before the server's returned state is stored, so the
                // cache holds the response rather than nextState.
                deviceTimeoutLocalSource.clearDeviceTimeout(request.macAddress)
                persistState(
                    request.macAddress,
                    it
                )
            }
        } else {
            nextState
        }
        val domainState = deviceTimeoutStateDataToDomainMapper.map(result)
        // The sources are refreshed even when no remote call was made.
        updateTimeoutSubjectSources()
        return domainState
    }

    override suspend fun clear(macAddress: String) {
        // The cached state is preferred, and the remote source is asked only when nothing is
        // cached.
        val state = deviceTimeoutLocalSource.getDeviceTimeout(macAddress)
            ?: deviceTimeoutRemoteSource.fetchTimeout(macAddress)
        val clearTimeoutRequest =
            clearDeviceTimeoutRequestDataMapper.map(DeviceTimeoutMapperInputs.MapperInput(state, macAddress))
        deviceTimeoutRemoteSource.clearTimeout(clearTimeoutRequest)
        updateTimeoutSubjectSources()
        // The local entry is removed only after the remote clear and the refresh finish, so an
        // exception thrown before this line leaves it in place.
        deviceTimeoutLocalSource.clearDeviceTimeout(macAddress)
    }

    /**
     * The three sources are refreshed one after another, in this order.
     */
    suspend fun updateTimeoutSubjectSources() {
        deviceSource.refresh()
        personSource.refresh()
        locationTimeoutSource.refresh()
    }
}
