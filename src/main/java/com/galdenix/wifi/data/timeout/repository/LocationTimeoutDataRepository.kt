/*
 * Builds the timeout state and settings for a network by joining the timeout source, stored
 * settings, people and devices. It also exposes calls to start, modify and clear a timeout and to
 * read or write the timeout preferences. Reads go through getUpdatedSettings. That method loads
 * stored settings from localDataSource, adjusts their device list against the current timeout
 * state, keeps only allowed MAC addresses and writes the result back, so a state read also stores.
 * timeoutState turns the source flow into a stream that recomputes every second while a timeout is
 * active. Writes hand a settings model to locationTimeoutDataSource, whose next value drives the
 * following timeoutState evaluation.
 */
package com.galdenix.wifi.data.timeout.repository

import androidx.fragment.app.orZero
import app.basicmode.BasicModeFeatureStateDataModel as CapabilityStateItem
import com.galdenix.common.domain.base.extension.zip3
import com.galdenix.wifi.domain.core.model.CachePolicy
import app.network.access.NetworkAccess
import app.device.models.DeviceDomainModel
import app.network.access.DeviceRepository
import devicesource.DeviceSource
import app.domain.repository.CoroutineDispatchers
import app.speedtest2.FeatureCapabilityState
import app.speedtest2.StateProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import locationsetup.LocationSetupRepository
import devices2.NetworkId
import app.networkaccess.mapping.NetworkAccessIdDomainToDataModelTypeMapper
import app.data.repository.PreferenceStore
import app.person.model2.PersonDomainModel
import personrepository.PersonRepository
import app.timeout.model2.TimeoutSettingsDataModel
import app.timeout3.DeviceListMapper
import app.timeout.ModifyTimeoutRequestDomainModel as ModifyTimeoutRequestModel
import app.timeout.TimeoutModifiedResponseDomainModel as TimeoutModifiedResponseModel
import app.timeout.TimeoutSettingsInformation
import app.timeout.TimeoutSettingsDomainModel as TimeoutSettingsModel
import app.timeout.TimeoutState
import timeoutmapper.TimeoutConfigurationToStateDomainMapper
import timeoutmapper.TimeoutFirstTimeUserExperienceResolver
import timeoutmapper.TimeoutSettingsDataToDomainMapper
import timeoutmapper.UpdateSettingsDomainToDataMapper
import timeoutmodifier.TimeoutAvailabilityDomainMapper
import timeoutmodifier.TimeoutModifierDomainToDataMapper
import timeoutmodifier.TimeoutSettingsDataModelToTimeoutModifiedResponseDomainModelMapper
import timeoutpreference.TimeoutPreferenceKey
import timeoutrepository.LocationTimeoutRepository
import timeoutrepository.LocationTimeoutStateRepository
import timeoutrepository.LocationTimeoutSettingsInformationRepository
import timeoutsource.LocationTimeoutSource
import freeze.model.TimeoutDataModel
import app.timeouts.TimeoutStateMapper
import kotlin.NoWhenBranchMatchedException

/**
 * Implements three repository interfaces over one set of sources. localDataSource holds the
 * per-network settings that both the state path and the update calls read and overwrite.
 */
internal class LocationTimeoutDataRepository(
    private val localDataSource: TimeoutStateMapper,
    private val locationTimeoutDataSource: LocationTimeoutSource,
    private val deviceSource: DeviceSource,
    private val featureStateSource: StateProvider,
    private val deviceRepository: DeviceRepository,
    private val personRepository: PersonRepository,
    private val locationSetupRepository: LocationSetupRepository,
    private val networkAccessIdDomainToDataMapper: NetworkAccessIdDomainToDataModelTypeMapper,
    private val updateSettingsDomainToDataMapper: UpdateSettingsDomainToDataMapper,
    private val timeoutSettingsDataToDomainMapper: TimeoutSettingsDataToDomainMapper,
    private val timeoutConfigurationToStateDomainMapper: TimeoutConfigurationToStateDomainMapper,
    private val timeoutSettingsDataModelToTimeoutModifiedResponseDomainModelMapper: TimeoutSettingsDataModelToTimeoutModifiedResponseDomainModelMapper,
    private val timeoutModifierDomainToDataMapper: TimeoutModifierDomainToDataMapper,
    timeoutAvailabilityDomainMapper: TimeoutAvailabilityDomainMapper,
    private val deviceDomainToDeviceTimeoutDataMapper: DeviceListMapper,
    private val timeoutFirstTimeUserExperienceResolver: TimeoutFirstTimeUserExperienceResolver,
    private val coroutineContextProvider: CoroutineDispatchers,
    private val primitivePersistenceAccessor: PreferenceStore,
) : LocationTimeoutRepository, LocationTimeoutStateRepository, LocationTimeoutSettingsInformationRepository {

    /**
     * flatMapLatest cancels the running inner flow as soon as the source emits again, so only the
     * newest source value drives the ticking. A state that is not Active emits once, and its inner
     * flow completes.
     */
    override suspend fun timeoutState(
        networkId: NetworkId?,
    ): Flow<TimeoutState> = locationTimeoutDataSource.get().flatMapLatest {
        val timeoutState = deprecatedTimeOutStateLogic(networkId = networkId)
        if (timeoutState is TimeoutState.Active) {
            // The loop ends on the first reading of zero or less, or on a reading that is not
            // Active, because the safe cast gives null and orZero turns it into 0. Example:
            // readings of 2500, 1500, 500 and 0 give five emissions in total, the first one plus
            // four recomputed ones, before the loop ends.
            flow {
                var timeout: TimeoutState = timeoutState
                emit(timeout)
                // Refresh once a second while an active timeout has time left
                while (((timeout as? TimeoutState.Active)?.timeoutMilliseconds).orZero() > 0L) {
                    delay(1000L)
                    timeout = deprecatedTimeOutStateLogic(networkId = networkId)
                    emit(timeout)
                }
                // After the countdown, waits for the source to report expiry and then emits one
                // final recomputed state.
                locationTimeoutDataSource.awaitExpiry()
                emit(deprecatedTimeOutStateLogic(networkId = networkId))
            }
        } else flowOf(timeoutState)
    }

    /**
     * Produces one TimeoutState snapshot from three inputs combined through zip3: the first
     * non-null timeout value, the people (cache else network) and the devices. The adjusted
     * settings and the location's service level are then passed to the state mapper with those
     * inputs. Each call stores the adjusted settings as a side effect of getUpdatedSettings.
     */
    private suspend fun deprecatedTimeOutStateLogic(
        networkId: NetworkId?,
    ): TimeoutState {
        // The transform receives the results in first, second, third order, so people is the
        // second lambda's value and devices the third. The named arguments put them into
        // TimeoutStateResult, and the destructuring follows that class's declaration order.
        val (
            timeoutState,
            devices,
            people,
        ) = zip3(
            coroutineContextProvider = coroutineContextProvider,
            first = {
                locationTimeoutDataSource.get().filterNotNull().first()
            },
            second = {
                personRepository.people(
                    cachePolicy = CachePolicy.CACHE_ELSE_NETWORK,
                )
            },
            third = {
                deviceRepository.getDevices()
            },
            transform = { timeoutState, people, devices ->
                TimeoutStateResult(
                    timeoutState = timeoutState,
                    devices = devices,
                    people = people,
                )
            }
        )
        // Passes the full device list so that an empty stored list can be filled from the current
        // devices and timeout state.
        val updatedTimeoutSettingsDto = getUpdatedSettings(networkId, devices, timeoutState)
        val serviceLevelStatus = locationSetupRepository.currentLocation().serviceLevelStatus
        // Keeps only people who own at least one device whose MAC address is still in the adjusted
        // settings. Example: the settings hold MAC A, device A belongs to person 1 and device B to
        // person 2, so only person 1 remains.
        val filteredPeopleFromDevices = people.filter { person ->
            devices.filter { device ->
                updatedTimeoutSettingsDto.devices.map { it.macAddress }
                    .contains(element = device.macAddress)
            }.map { it.personId }
                .contains(element = person.personId)
        }
        // Every status after the first one counts as set
        val hasServiceLevel = when (serviceLevelStatus.ordinal) {
            // Ordinals other than 0, 1 and 2 throw NoWhenBranchMatchedException instead of falling
            // back to a default.
            0 -> false
            1, 2 -> true
            else -> throw NoWhenBranchMatchedException()
        }
        // isBasicMode here comes from the first-time-experience resolver applied to the adjusted
        // settings, not from the stored BASIC_MODE preference.
        return timeoutConfigurationToStateDomainMapper.map(
            input = TimeoutConfigurationToStateDomainMapper.Input(
                timeoutState = timeoutState,
                timeoutSettings = updatedTimeoutSettingsDto,
                people = filteredPeopleFromDevices,
                devices = devices,
                serviceLevelStatus = hasServiceLevel,
                isBasicMode = timeoutFirstTimeUserExperienceResolver.resolve(
                    timeoutSettings = updatedTimeoutSettingsDto,
                ),
            )
        )
    }

    /**
     * Starts from the stored settings of the request's network and replaces only the duration,
     * which the mapped modifier's nextDelay derives from the request's current duration. The model
     * is started on the timeout source but is not stored through localDataSource here. The
     * response mapper receives the same model that was started.
     */
    override suspend fun modifyTimeout(
        request: ModifyTimeoutRequestModel,
    ): TimeoutModifiedResponseModel {
        val updatedTimeoutSettingsDataModel = localDataSource.create(
            request.networkAccessId,
        ).copy(
            durationInMilliseconds = timeoutModifierDomainToDataMapper.map(
                input = request.timeoutSettingsModifier,
            ).nextDelay(currentDelay = request.durationInMilliseconds),
        )
        locationTimeoutDataSource.startTimeout(
            timeoutSettings = updatedTimeoutSettingsDataModel,
        )
        return timeoutSettingsDataModelToTimeoutModifiedResponseDomainModelMapper.map(
            input = TimeoutSettingsDataModelToTimeoutModifiedResponseDomainModelMapper.Input(
                timeoutSettings = updatedTimeoutSettingsDataModel,
                networkId = request.networkAccessId,
            )
        )
    }

    /**
     * With an empty device list and a null state, neither device-adjusting branch applies. The
     * stored settings are therefore started after only the allow-list filter, which also stores
     * them.
     */
    override suspend fun startTimeout(
        networkId: NetworkId?,
    ) {
        val updatedSettings = getUpdatedSettings(networkId, emptyList(), null)
        locationTimeoutDataSource.startTimeout(updatedSettings)
    }

    /**
     * Shared by the state path and startTimeout. It always stores its return value, so every call
     * overwrites the stored settings for that network.
     */
    suspend fun getUpdatedSettings(
        networkId: NetworkId?,
        devices: List<DeviceDomainModel>,
        timeoutState: TimeoutDataModel?
    ): TimeoutSettingsDataModel {
        val timeoutSettingsDataModel = localDataSource.create(
            networkId,
        )
        // Three cases. If the stored list is empty and a state is known, the list is filled from
        // the mapped devices. If the state shows not all devices frozen and the duration is
        // negative, the list is emptied. Anything else, including a null state, keeps the stored
        // list.
        val updatedTimeoutSettingsDto = if (timeoutSettingsDataModel.devices.isEmpty() &&
            timeoutState != null
        ) {
            timeoutSettingsDataModel.copy(
                devices = deviceDomainToDeviceTimeoutDataMapper.map(
                    input = DeviceListMapper.MapperInput(
                        devices = devices,
                        timeoutState = timeoutState
                    ),
                ),
            )
        } else if (timeoutState != null &&
            !timeoutState.isAllDevicesFrozen &&
            timeoutSettingsDataModel.durationInMilliseconds < 0
        ) {
            timeoutSettingsDataModel.copy(
                devices = emptyList(),
            )
        } else {
            timeoutSettingsDataModel
        }
        // Fetched with NETWORK_ONLY on every call, so each per-second tick of timeoutState makes a
        // network request. A null network id falls back to NetworkAccessIdDomainModelInstance.
        val allowedMacAddresses = deviceRepository.getNetworkAccessDevices(
            networkId = networkId ?: NetworkId.NetworkAccessIdDomainModelInstance,
            deviceFilter = NetworkAccess.AllowAll,
            cachePolicy = CachePolicy.NETWORK_ONLY,
        ).map { it.macAddress }
        // Drops devices whose MAC address is not allowed, then stores the filtered model before
        // returning it. Example: stored MACs A and B with allowed MACs A and C leaves A.
        return updatedTimeoutSettingsDto.copy(
            devices = updatedTimeoutSettingsDto.devices.filter {
                it.macAddress in allowedMacAddresses
            },
        ).also { updatedTimeoutSettingsDto ->
            localDataSource.store(updatedTimeoutSettingsDto)
        }
    }

    /**
     * A non-suspending read of the stored settings for one network, mapped to the domain model
     * without the adjustments getUpdatedSettings makes.
     */
    override fun timeoutSettings(
        request: NetworkId,
    ): TimeoutSettingsModel {
        val response = localDataSource.create(request)
        return timeoutSettingsDataToDomainMapper.map(response)
    }

    /**
     * Emits each time deviceSource emits. Feature states are read once, when this function runs,
     * and wrapped in flowOf, so later feature changes do not appear. first throws
     * NoSuchElementException if no CapabilityStateItem is present. Basic mode counts as on for
     * every state other than Disabled.
     */
    override suspend fun timeoutSettingsInformation(): Flow<TimeoutSettingsInformation> =
        combine(
            deviceSource.get(),
            flowOf(featureStateSource.getFeatureStates()),
            transform = { devices, features ->
                val basicMode = features.first {
                    it is CapabilityStateItem
                }.state != FeatureCapabilityState.Disabled
                TimeoutSettingsInformation(
                    devicesCount = devices.size.orZero(),
                    basicMode = basicMode,
                )
            }
        )

    override fun setBasicMode(basicMode: Boolean) {
        primitivePersistenceAccessor.putBoolean(TimeoutPreferenceKey.BASIC_MODE, basicMode)
    }

    /**
     * Reads the key that setBasicMode writes by calling hasBoolean on it. The
     * first-time-experience pair below uses the same pattern.
     */
    override fun isBasicMode(): Boolean =
        primitivePersistenceAccessor.hasBoolean(
            TimeoutPreferenceKey.BASIC_MODE
        )

    override fun setIsFirstTimeExperience(isFirstTimeExperience: Boolean) {
        primitivePersistenceAccessor.putBoolean(TimeoutPreferenceKey.FIRST_TIME_EXPERIENCE, isFirstTimeExperience)
    }

    override fun isTimeoutFirstTimeExperience(): Boolean =
        primitivePersistenceAccessor.hasBoolean(TimeoutPreferenceKey.FIRST_TIME_EXPERIENCE)

    /**
     * Overwrites the stored settings with the mapped request, so the next getUpdatedSettings call
     * starts from this model.
     */
    override fun updateTimeoutSettings(
        request: TimeoutSettingsModel,
    ) {
        localDataSource.store(
            updateSettingsDomainToDataMapper.map(
                input = request
            ),
        )
    }

    override suspend fun clearTimeout(networkId: NetworkId?) {
        networkAccessIdDomainToDataMapper.map(networkId ?: NetworkId.NetworkAccessIdDomainModelInstance)
        locationTimeoutDataSource.clearTimeout()
    }

    /**
     * Carries the three zip3 results. Its component order (timeoutState, devices, people) is what
     * the destructuring in deprecatedTimeOutStateLogic relies on.
     */
    data class TimeoutStateResult(
        val timeoutState: TimeoutDataModel,
        val devices: List<DeviceDomainModel>,
        val people: List<PersonDomainModel>,
    )
}
