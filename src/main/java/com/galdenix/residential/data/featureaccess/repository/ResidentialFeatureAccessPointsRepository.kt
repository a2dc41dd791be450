/*
 * Builds the feature access points flow from the current feature states, mapping each one to the
 * domain and dropping those that map to null. When the current location's service level is BASIC
 * and the upsell state fails the legacy capability check, a flow with one empty model is returned
 * instead. The states are fetched once per call, so the returned flow emits a single value and
 * does not follow later changes.
 */
package com.galdenix.residential.data.featureaccess.repository

import com.galdenix.featureconfiguration.data.configuration.access.FeatureAccessStateDataToDomainMapper
import com.galdenix.wifi.data.location.model.ServiceLevelStatusDataModel
import app.featureaccess.domain.FeatureAccessPointsDomainModel
import featureaccessrepository.FeatureAccessPointsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transform
import locationsource.CurrentLocationSource
import app.speedtest2.FeatureCapabilityState as CapabilityChecker
import app.speedtest2.StateProvider
import app.upsell.feature.UpsellFeatureStateDataModel as UpsellFeatureState

class ResidentialFeatureAccessPointsRepository(
    private val currentLocationSource: CurrentLocationSource,
    private val featureStateSource: StateProvider,
    private val featureAccessStateDataToDomainMapper: FeatureAccessStateDataToDomainMapper,
) : FeatureAccessPointsRepository {

    override suspend fun capabilities(): Flow<FeatureAccessPointsDomainModel> {
        // getFeatureStates is called once here; flowOf emits that one result, and the check below
        // reads the same result again through first.
        val featureStates = flowOf(featureStateSource.getFeatureStates())
        val capabilities = featureStates.transform {
            emit(FeatureAccessPointsDomainModel(featureAccessStateDataToDomainMapper.mapAll(it).filterNotNull()))
        }
        // In basic mode, no access points are exposed unless the upsell feature state is capable
        if (isBasicMode() && featureStates
                .first()
                .first { it is UpsellFeatureState }
                .run {
                    !CapabilityChecker.LegacyCapabilityChecker.isFeatureCapable(state)
                }
        ) {
            return flowOf(FeatureAccessPointsDomainModel(emptyList()))
        }
        return capabilities
    }

    private suspend fun isBasicMode(): Boolean {
        // A null current location counts as not basic, through the ?. call and the ?: false
        // fallback.
        return currentLocationSource.get().first()?.run {
            serviceLevelStatusDataModel == ServiceLevelStatusDataModel.BASIC
        } ?: false
    }
}
