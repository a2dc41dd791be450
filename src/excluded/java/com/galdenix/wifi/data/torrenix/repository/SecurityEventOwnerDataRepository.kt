/*
 * Builds the owners that security events can be filtered by: one person filter per known person,
 * preceded by an Anyone entry when the cloud flag is on.
 */
package com.galdenix.wifi.data.torrenix.repository

import cloudconfig.CloudConfigurationAccessor
import torrenix.SecurityEventOwnerRepository
import eventowner.SecurityEventOwner
import feature.CloudFeature
import kotlinx.coroutines.flow.first
import peoplesource.PeopleDataSource

class SecurityEventOwnerDataRepository(
    private val peopleSource: PeopleDataSource,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
) : SecurityEventOwnerRepository {

    override suspend fun deviceOwners(): Collection<SecurityEventOwner> {
        // Only the first emission of the people stream is taken, so the result is a one-time
        // snapshot and not a live list.
        val persons = peopleSource.observe().first()
        val shouldIncludeAnyone = cloudConfigurationAccessor.getBoolean(CloudFeature.ANYONE_OWNER)
        val result = persons.map { person ->
            SecurityEventOwner.Filter.PersonOwner(person.id, person.name, person.imageUrl)
        }.toMutableList<SecurityEventOwner>()
        if (shouldIncludeAnyone) {
            // Inserting at index 0 puts Anyone ahead of every person, e.g. two people give
            // [Anyone, A, B].
            result.add(0, SecurityEventOwner.Filter.Anyone)
        }

        return result
    }
}
