/*
 * Supplies the people who have not been invited, gated by the garderio cloud-config flag. When the
 * flag is on, it fetches every person remotely, maps each one with the person-info mapper and
 * keeps only those whose access type succeeded, returning them in an Enabled state.
 */
package com.galdenix.wifi.data.person.repository

import cloudconfig.CloudConfigurationAccessor
import app.garderio.GarderioEnabledFlag
import app.person.model2.UnInvitedPersonDomainModel
import app.person.model2.UnInvitedPersonsState
import person.mapper.PersonInfoDataToDomainMapper
import person.domain.Outcome
import personremote.PersonRemoteSource
import personrepository.UnInvitedPersonRepository

class UnInvitedPersonDataRepository(
    private val personRemoteSource: PersonRemoteSource,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val unInvitedPersonModelDataToDomainMapper: PersonInfoDataToDomainMapper
) : UnInvitedPersonRepository {

    override suspend fun unInvitedPeople(): UnInvitedPersonsState {
        // When the garderio flag is off, no remote call is made and the state is Disabled rather
        // than an empty Enabled list.
        if (cloudConfigurationAccessor.getBoolean(GarderioEnabledFlag.INSTANCE)) {
            // Fetched fresh on each call; nothing is cached here.
            val personWithInviteStatusModelList = personRemoteSource.getPersons()
            val personWithInviteStatusDomainModel: List<UnInvitedPersonDomainModel> =
                personWithInviteStatusModelList.map {
                    unInvitedPersonModelDataToDomainMapper.map(it)
                }
            // Only entries whose access type is Outcome.Succeeded are kept: for example, if three
            // persons map and one has any other outcome, Enabled holds two. An empty remote list
            // gives Enabled with an empty list.
            val accessibleUnInvitedPersonDomainModels = personWithInviteStatusDomainModel.filter {
                it.accessType is Outcome.Succeeded
            }
            return UnInvitedPersonsState.Enabled(
                unInvitedPersons = accessibleUnInvitedPersonDomainModels
            )
        }
        return UnInvitedPersonsState.Disabled
    }

}
