/*
 * Builds the domain description of which settings features are available. It asks one state
 * provider for the states behind seven feature resolvers and puts each result into its own field
 * of a single mapper input. One mapper then turns that input into SettingsCapableFeatures. The
 * fetches run one after another in the order written, and none depends on another's result.
 */
package com.galdenix.residential.data.settings.repository

import access.AccessFeatureResolver as AccessFeatureKey
import freeze.FreezeFeatureResolver
import motion.MeldaRoFeatureResolver as DnsResolver
import app.speedtest2.StateProvider
import security.TorreNixFeatureResolver as GuardFeatureKey
import flex.FlexFeatureResolver
import account.AccountFeatureResolver
import notification.NotificationFeatureResolver
import app.feature.mapping.MapperInput
import app.feature.mapping.SettingsCapableFeaturesMapper
import app.domain.model.SettingsCapableFeatures
import settingsrepository.SettingsCapableFeaturesRepository

/**
 * This repository holds no cache, so every call to getSettingsCapableFeatures repeats all seven
 * fetches.
 */
internal class SettingsCapableFeaturesDataRepository(
   private val featureStateSource : StateProvider,
    private val settingsCapableFeaturesDomainMapper : SettingsCapableFeaturesMapper
) : SettingsCapableFeaturesRepository {

    override suspend fun getSettingsCapableFeatures(): SettingsCapableFeatures {
        // The field each result lands in is set by this assignment, not by the resolver's name, so
        // reordering the arguments is safe but swapping their values is not.
        val mapInput = MapperInput(
            accessFeatureState = featureStateSource.fetchStates(
                AccessFeatureKey
            ),
            guardFeatureState = featureStateSource.fetchStates(
                GuardFeatureKey
            ),
            senseFeatureState = featureStateSource.fetchStates(
                DnsResolver
            ),
            notificationFeatureState = featureStateSource.fetchStates(
                NotificationFeatureResolver
            ),
            accountFeatureState = featureStateSource.fetchStates(
                AccountFeatureResolver
            ),
            galveTixState = featureStateSource.fetchStates(
                FlexFeatureResolver
            ),
            freezeFeatureState = featureStateSource.fetchStates(
                FreezeFeatureResolver
            )
        )
        // All feature mapping happens in the mapper; this method only gathers its input.
        return settingsCapableFeaturesDomainMapper.map(mapInput)
    }
}
