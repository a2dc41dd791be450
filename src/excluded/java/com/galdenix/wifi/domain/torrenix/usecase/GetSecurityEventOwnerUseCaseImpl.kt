/*
 * Resolves a DataContext into a SecurityEventOwner using only cached device and person data. A
 * device context loads the device, then looks up its owner's person record by name. A named owner
 * context looks up the person directly. Unknown and None contexts map to fixed results. Missing
 * owner names, display names and picture URLs become empty strings rather than nulls.
 */
package com.galdenix.wifi.domain.torrenix.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.domain.core.model.CachePolicy
import personrepository.PersonRepository
import gw0.DataContext
import hw0.SecurityEventOwner
import nv0.Person
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import vv0.DeviceRepository
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

class GetSecurityEventOwnerUseCaseImpl(
    private val deviceRepository: DeviceRepository,
    private val personRepository: PersonRepository,
    coroutineContextProvider: CoroutineContextProvider
) : GetSecurityEventOwnerUseCase,
    BackgroundExecuteUseCase<DataContext, SecurityEventOwner>(coroutineContextProvider) {

    override suspend fun executeInBackground(
        input: DataContext,
        executorKey: UseCaseExecutorKey
    ): SecurityEventOwner {
        return when (input) {
            is DataContext.Device -> {
                // CACHE_ONLY means the result depends on what the repositories already hold.
                val device = deviceRepository.getDevice(input.id, CachePolicy.CACHE_ONLY)
                val ownerName = device.ownerName
                // No person lookup runs when the device has no owner, so the display name stays
                // empty.
                val person = ownerName?.let { getPerson(it) }
                SecurityEventOwner.Device(
                    id = input.id,
                    name = device.deviceName,
                    ownerName = ownerName.orEmpty(),
                    ownerDisplayName = person?.displayName.orEmpty()
                )
            }

            is DataContext.Owner.Named -> {
                val person = getPerson(input.name)
                SecurityEventOwner.Person.Named(
                    name = input.name,
                    displayName = person?.displayName.orEmpty(),
                    pictureUrl = person?.pictureUrl.orEmpty()
                )
            }

            is DataContext.Owner.Unknown -> SecurityEventOwner.Person.Unknown
            DataContext.None -> SecurityEventOwner.None
        }
    }

    /**
     * Loads the whole cached person list on every call and returns the first exact name match, or
     * null when none matches.
     */
    private suspend fun getPerson(name: String): Person? {
        return personRepository
            .getPersons(CachePolicy.CACHE_ONLY)
            .find { it.name == name }
    }

}
