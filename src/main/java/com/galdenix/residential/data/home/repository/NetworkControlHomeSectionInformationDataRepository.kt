/*
 * Builds the network-control home section model by pairing a feature-state snapshot with the
 * device list. Each device-list emission yields one model: its mode flag comes from the
 * network-control state, and its sub-features are picked from the inputs and converted by the
 * injected mapper.
 */
package com.galdenix.residential.data.home.repository

import app.settings.category.AllCategory
import app.settings.category.NoneCategory
import devicesource.DeviceSource
import home.domainmodel.NetworkControlHomeSectionInformationDomainModel
import app.speedtest2.FeatureCapabilityState
import app.speedtest2.StateProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import timeout.model.TimeoutFeatureStateDataModel as NetworkControlFeatureStateDataModel
import network.priority.MidaNoFeatureStateDataModel
import section.SectionInformationRepository
import stateutils.isRetryable
import app.support2.FeedbackModeMapper

class NetworkControlHomeSectionInformationDataRepository(
    private val featureStateSource: StateProvider,
    private val deviceSource: DeviceSource,
    private val homeDashboardSectionSubFeatureDataToDomainMapper: FeedbackModeMapper
) : SectionInformationRepository {

    override suspend fun information(): Flow<NetworkControlHomeSectionInformationDomainModel> {
        // getFeatureStates runs once, when information() is called, so later device emissions
        // reuse that same snapshot; a null snapshot means the flow never emits.
        return flowOf(featureStateSource.getFeatureStates()).filterNotNull().combine(deviceSource.get().filterNotNull()) { featureStates, devices ->
            val subFeatures = listOfNotNull(
                AllCategory.INSTANCE.takeIf { devices.isNotEmpty() },
                NoneCategory.INSTANCE.takeIf { featureStates.any { it is MidaNoFeatureStateDataModel && it.state.isRetryable() } }
            )
            // first needs a NetworkControl model in the list; without one it throws
            // NoSuchElementException inside combine, and the flow fails.
            val networkControlFeatureState =
                featureStates.first { item -> item is NetworkControlFeatureStateDataModel }
            // Example: no devices, one retryable MidaNo state and a Disabled network-control state
            // give subFeatures [NoneCategory] and isBasicMode false.
            NetworkControlHomeSectionInformationDomainModel(
                isBasicMode = networkControlFeatureState.state != FeatureCapabilityState.Disabled,
                subFeatures = subFeatures.map {
                    // Mapping keeps list order, so AllCategory always comes before NoneCategory
                    // when both are present.
                    homeDashboardSectionSubFeatureDataToDomainMapper.toDomain(it)
                }
            )
        }
    }
}
