/*
 * Streams the people whose primary device is connected, recomputed whenever cached people or
 * cached devices change. Each person is joined to the device with the same MAC address, unmatched
 * or disconnected people are dropped, and the rest are mapped and ordered by newest connection.
 * The list is then wrapped with a flag read once up front.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import app.network.access.DeviceRepository
import personrepository.PersonRepository
import personmapper.PersonToPersonAtLocationMapper
import personmapper.PersonsAtLocationToPersonsAtLocationStateMapper
import kotlinx.coroutines.flow.combine
import person.domain.PersonCollection

class GetPersonAtLocationUseCaseImpl(
    private val personRepository: PersonRepository,
    private val deviceRepository: DeviceRepository,
    private val personToPersonAtLocationMapper: PersonToPersonAtLocationMapper,
    private val personsAtLocationToPersonsAtLocationStateMapper: PersonsAtLocationToPersonsAtLocationStateMapper,
    coroutineContextProvider: CoroutineDispatchers
) : GetPersonAtLocationUseCase(coroutineContextProvider) {
    /**
     * Suspends for as long as the combined flow keeps emitting, calling onResult once per
     * emission; the Unit request is ignored.
     */
    override suspend fun executeContinuously(
        request: Unit,
        onResult: (PersonCollection) -> Unit
    ) {
        // Read once before collecting, so every emission from this call carries the same value
        // even if the repository's flag changes later.
        val loadFromCloudAfterError = personRepository.isLoadFromCloudAfterError()

        // combine waits until both flows have emitted, then reruns the join with the latest value
        // of each whenever either changes.
        personRepository.peopleCachedFlow()
            .combine(flow = deviceRepository.getDevicesCachedFlow()) { persons, locationStates ->
                persons.filter {
                    // An empty MAC never reaches matching; find takes the first device with an
                    // equal MAC, and no match gives null, which is filtered out. Example: A
                    // connected at 200, B at 100, C disconnected gives [A, B].
                    it.primaryDeviceMacAddress.isNotEmpty()
                }.map { person ->
                    person to locationStates.find { deviceDomainModel ->
                        deviceDomainModel.macAddress == person.primaryDeviceMacAddress
                    }
                }.filter { pair ->
                    pair.second?.isConnected ?: false
                }.map { pair ->
                    personToPersonAtLocationMapper.map(
                        input = PersonToPersonAtLocationMapper.Input(
                            person = pair.first,
                            lastOnline = pair.second?.lastConnectedAtTimestamp ?: 0L
                        )
                    )
                }.sortedByDescending {
                    // Most recently online first
                    it.lastOnline
                }
            }.collect { persons ->
                onResult.invoke(
                    personsAtLocationToPersonsAtLocationStateMapper.map(
                        input = PersonsAtLocationToPersonsAtLocationStateMapper.Input(
                            persons = persons,
                            loadFromCloudAfterError = loadFromCloudAfterError
                        )
                    )
                )
            }
    }
}
