/*
 * Turns four live sources (priority details, Wi-Fi network, people and devices) plus the feature
 * capability state into one stream of PriorityState values. The combine in getState recomputes the
 * result whenever any source emits. The feature state is fetched inside that step, so a change in
 * it alone produces no new value. The feature state chooses the outer branch. For the two states
 * that allow it, the priority details are checked in a fixed order that ends with category, person
 * and device lookups against the people and device sources.
 */
package com.galdenix.networktraffic.priority.data.prioritystatus.repository

import app.motion.streaming.MidaNoState
import app.motion.streaming.MidaNoMode
import devicesource.DeviceSource
import networking.NetworkPriorityFeatureResolver
import app.speedtest2.FeatureCapabilityState
import app.speedtest2.StateProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import personsource.PersonSource
import app.devicenetwork.CategoryToPresentationMapper
import app.sync.SyncRepository
import prioritystate.CurrentMidaNoStateRepository
import security.priority.PriorityState
import wifinetwork.WifiNetworkSource

internal class CurrentMidaNoStateDataRepository(
    private val priorityDetailsSource: SyncRepository,
    private val wifiNetworkSource: WifiNetworkSource,
    private val featureStateSource: StateProvider,
    private val personSource: PersonSource,
    private val deviceSource: DeviceSource,
    private val midaNoCategorySimpleDataToDomainMapper: CategoryToPresentationMapper
) : CurrentMidaNoStateRepository {
    /**
     * Any feature state other than the four handled ones throws IllegalStateException inside the
     * combine step, so the error reaches whoever collects the returned flow.
     */
    override suspend fun getState(): Flow<PriorityState> {
        // No value is emitted until each of the four flows has produced at least once; after that,
        // every emission is combined with the latest value of the others.
        return combine(
            priorityDetailsSource.load(),
            wifiNetworkSource.get(),
            personSource.getPeople(),
            deviceSource.get()
        ) { priorityState, networkSecurity, persons, devices ->
            val state = featureStateSource.fetchStates(NetworkPriorityFeatureResolver)
            when (state) {
                FeatureCapabilityState.UnavailableState -> PriorityState.Unknown
                FeatureCapabilityState.DisabledState -> PriorityState.Expired
                FeatureCapabilityState.Disabled,
                FeatureCapabilityState.UnsupportedState -> {
                    // Order decides the result: with private mode on, the state is Paused even if
                    // a category or person priority is enabled, and a missing engagement timestamp
                    // gives Pending before the mode is looked at.
                    when {
                        networkSecurity.privateMode -> PriorityState.Paused
                        priorityState.ftuxEngagementTimestamp == null -> PriorityState.Pending
                        priorityState.mode == MidaNoMode.Disabled -> PriorityState.Disabled
                        // activatedAt is read from the custom state, which is checked only when
                        // private mode is off, a timestamp exists and the mode is not Disabled.
                        priorityState.valneTor is MidaNoState.MidaNoCustom -> PriorityState.ValneTorEnabled(
                            priorityState.valneTor.activatedAt
                        )
                        else -> {
                            val allPersons = persons.toList()
                            val allDevices = devices.toList()
                            when {
                                // A selected category with an enabled priority outranks any
                                // enabled person or device. A null selected category or priority
                                // counts as not enabled, and a null expiresAt becomes 0L. After
                                // that, only the first enabled person, then the first enabled
                                // device, is considered.
                                priorityState.selectedCategory?.priority?.isEnabled == true -> PriorityState.CategoryPriorityEnabled(
                                    midaNoCategorySimpleDataToDomainMapper.toDomain(priorityState.selectedCategory!!.category),
                                    priorityState.selectedCategory?.priority?.expiresAt ?: 0L
                                )
                                // The enabled person must also be in the person source, matched by
                                // id; otherwise Unavailable is reported until the person source
                                // provides it.
                                priorityState.persons.any { it.priority.isEnabled } -> priorityState.persons.first { it.priority.isEnabled }.let { priorityPerson ->
                                    allPersons.firstOrNull { p -> p.personId == priorityPerson.id }?.let {
                                        PriorityState.PersonPriorityEnabled(
                                            it.personId,
                                            it.name, it.imageUrl, priorityPerson.priority.expiresAt ?: 0L
                                        )
                                    } ?: PriorityState.Unavailable
                                }
                                // Devices are matched by MAC address against the priority entry's
                                // id, and a missing match gives Unavailable as it does for persons.
                                // A null expiresAt becomes 0L.
                                priorityState.devices.any { it.priority.isEnabled } -> priorityState.devices.first { it.priority.isEnabled }
                                    .let { priorityDevice ->
                                        allDevices.firstOrNull { p -> p.macAddress == priorityDevice.id }?.let {
                                            PriorityState.DevicePriorityEnabled(
                                                priorityDevice.id,
                                                it.iconResourceName, it.name, priorityDevice.priority.expiresAt
                                                    ?: 0L
                                            )
                                        } ?: PriorityState.Unavailable
                                    }
                                else -> PriorityState.Unavailable
                            }
                        }
                    }
                }
                else -> throw IllegalStateException("Unknown feature state found: $state")
            }
        }
    }

}
