/*
 * Reads run from the remote fetch through the data-to-domain mapper, and writes run from the
 * update request through the domain-to-data mapper into the remote update. The class holds no
 * state beyond its three injected collaborators, so the two calls need no set order.
 */
package com.galdenix.wifi.data.personaccessrights.repository

import person.mapper.AccessRightsDomainToDataMapper
import person.mapper.PersonAccessDataToDomainMapper
import person.domain.PersonAccessRightsDomainModel as PersonAccessRights
import person.domain.UpdatePersonAccessRightsRequest
import accessrights.PersonAccessRightsRepository
import personremote.PersonRemoteSource

/**
 * Adapts the remote person source to PersonAccessRightsRepository, translating between domain
 * and data models in both directions so callers never handle remote data types.
 */
class PersonAccessRightsDataRepository(
    private val personRemoteSource: PersonRemoteSource,
    private val personAccessRightsModelDataToDomainMapper: PersonAccessDataToDomainMapper,
    private val personAccessRightsModelDomainToDataMapper: AccessRightsDomainToDataMapper
) : PersonAccessRightsRepository {
    /**
     * Mapping starts only after the remote fetch returns, and an exception thrown by the fetch
     * reaches the caller without going through the mapper.
     */
    override suspend fun personAccessRights(personId: String): PersonAccessRights =
        personAccessRightsModelDataToDomainMapper.toDomain(personRemoteSource.fetchPersonAccessRights(personId))

    override suspend fun savePersonAccessRights(request: UpdatePersonAccessRightsRequest) {
        // The request is mapped in full before the remote update, and nothing is returned, so the
        // saved rights are not read back here.
        personRemoteSource.updatePersonAccessRights(personAccessRightsModelDomainToDataMapper.map(request))
    }
}
