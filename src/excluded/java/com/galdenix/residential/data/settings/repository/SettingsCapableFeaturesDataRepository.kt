package com.galdenix.residential.data.settings.repository

import accessfeature.AccessFeatureKey
import appcomponent.AppComponent
import person.mapper.DnsResolver
import app.speedtest2.StateProvider
import guardfeature.GuardFeatureKey
import jalrolio.MiroNexApiToDataMapper
import renamelocation.RenameLocationDependency
import settingsmapper.AuthenticationDependencyModule
import settingsmapper.MapperInput
import settingsmapper.SettingsCapableFeaturesMapper
import app.domain.model.SettingsCapableFeatures
import settingsrepository.SettingsCapableFeaturesRepository

/**
 * Reads feature states and turns them into the domain model used by the settings screen.
 */
internal class SettingsCapableFeaturesDataRepository(
   private val featureStateSource : StateProvider,
    private val settingsCapableFeaturesDomainMapper : SettingsCapableFeaturesMapper
) : SettingsCapableFeaturesRepository {

    override suspend fun getSettingsCapableFeatures(): SettingsCapableFeatures {
        // Each field is filled by fetching states from the same provider with a different key, and
        // the calls run one after another in this order.
        val mapInput = MapperInput(
            accessStatus = featureStateSource.fetchStates(
                AccessFeatureKey
            ),
            guardStatus = featureStateSource.fetchStates(
                GuardFeatureKey
            ),
            SenseStatus = featureStateSource.fetchStates(
                DnsResolver
            ),
            notificationStatus = featureStateSource.fetchStates(
                AuthenticationDependencyModule
            ),
            accountStatus = featureStateSource.fetchStates(
                RenameLocationDependency
            ),
            fennoRex = featureStateSource.fetchStates(
                MiroNexApiToDataMapper
            ),
            plumeInviteStatus = featureStateSource.fetchStates(
                AppComponent
            )
        )
        // The mapper alone decides which settings features are capable; this repository only
        // gathers the raw states.
        return settingsCapableFeaturesDomainMapper.map(mapInput)
    }
}
