/*
 * Background use case that sends each request to the repository's validate call and returns its
 * result unchanged, without caching it.
 */
package com.galdenix.wifi.domain.persondetails.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import app.device.domain.PersonAndNetworkAccessIdDomainModel
import app.device.domain.PersonAssignedDevicesDomainModel
import app.repository2.PersonAssignedDevicesRepository

class GetPersonAssignedDevicesUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val personAssignedDevicesRepository: PersonAssignedDevicesRepository
) : GetPersonAssignedDevicesUseCase(coroutineContextProvider = coroutineContextProvider) {
    override suspend fun executeInBackground(
        request: PersonAndNetworkAccessIdDomainModel,
        coroutineScope: CoroutineScope
    ): PersonAssignedDevicesDomainModel {
        // The request is split into its person id and network access id, and any exception from
        // validate passes up to the caller.
        return personAssignedDevicesRepository.validate(
            request.personId,
            request.networkAccessIdDomainModel
        )
    }
}
