/*
 * Decides which recommendation Command to show for the current location and keeps the last saved
 * one under PersistenceKeys.INSTANCE. save turns a Command into a persistence state through two
 * mappers, and networkRecommendation reads it back through the reverse mappers to compare it with
 * the location's current capability. Both lookup methods ask the feature state source first, and a
 * capable result always yields Command.Load. exactNetworkRecommendation skips the saved state and
 * the service-level check and returns the mapped capability as is.
 */
package com.galdenix.wifi.data.networkrecommendation

import com.galdenix.wifi.data.hardwarecapability.mapper.NetworkRecommendationPersistenceModel
import com.galdenix.wifi.data.hardwarecapability.mapper.NetworkRecommendationStatePersistenceModel as NetworkRecommendationPersistenceState
import domainmapper.NetworkRecommendationDataToDomainModelMapper
import domainmapper.NetworkRecommendationDomainToDataMapper
import networkrecommendationrepository.NetworkRecommendationRepository
import app.speedtest2.isCapable
import app.speedtest2.StateProvider as FeatureStateSource
import networking.NetworkRecommendationFeatureResolver
import app.event.Command
import com.galdenix.wifi.domain.location.model.ServiceLevelStatus as ServiceLevel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import locationcapabilities.LocationCapabilitiesSource as LocationCapabilitiesRepository
import locationsetup.LocationSetupRepository
import app.data.repository.PrimitivePreferences as PrimitivePersistenceDataAccessor
import app.cloudconfig2.PersistenceKeys
import app.wifi.mapper.NetworkRecommendationDataToPersistenceStateMapper
import app.wifi.mapper.NetworkRecommendationPersistenceStateToDataMapper

class NetworkRecommendationDataRepository(
    private val locationCapabilitiesRepository: LocationCapabilitiesRepository,
    private val locationSetupRepository: LocationSetupRepository,
    private val primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
    private val networkRecommendationDomainToDataMapper: NetworkRecommendationDomainToDataMapper,
    private val networkRecommendationDataToPersistenceStateMapper: NetworkRecommendationDataToPersistenceStateMapper,
    private val networkRecommendationPersistenceStateToDataMapper: NetworkRecommendationPersistenceStateToDataMapper,
    private val networkRecommendationDataToDomainModelMapper: NetworkRecommendationDataToDomainModelMapper,
    private val featureStateSource: FeatureStateSource,
) : NetworkRecommendationRepository {

    /**
     * Read fresh on each access, so the next lookup sees a save made earlier. When nothing is
     * stored, it falls back to a state wrapping None instead of null.
     */
    private val networkRecommendationStatePersistence: NetworkRecommendationPersistenceState
        get() = primitivePersistenceDataAccessor.getComplexObject<NetworkRecommendationPersistenceState?>(
            PersistenceKeys.INSTANCE
        ) ?: NetworkRecommendationPersistenceState(NetworkRecommendationPersistenceModel.None)


    /**
     * Writes under the same key the getter reads and replaces any earlier state. The
     * domain-to-data mapping runs before the persistence mapping.
     */
    override fun save(command: Command) {
        primitivePersistenceDataAccessor.setComplexObject(
            PersistenceKeys.INSTANCE,
            networkRecommendationDomainToDataMapper.map(command).run(
                networkRecommendationDataToPersistenceStateMapper::map
            )
        )
    }


    override suspend fun networkRecommendation(): Command {
        // Suspends until the capabilities source emits a non-null value, even when the capability
        // check below would make the result Load anyway.
        val locationCapabilities = locationCapabilitiesRepository.get().filterNotNull().first()
        val networkRecommendationCapability = networkRecommendationDataToDomainModelMapper.map(locationCapabilities.networkRecommendation)

        val networkRecommendationState = networkRecommendationStatePersistence.run(
            networkRecommendationPersistenceStateToDataMapper::map
        ).run(
            networkRecommendationDataToDomainModelMapper::map
        )

        val isWpa3Capable =
            featureStateSource.fetchStates(NetworkRecommendationFeatureResolver).isCapable()

        // A capability that differs from the saved state wins; a closed one is refreshed unless in basic mode
        return when {
            // Checked before the comparison, so a capable device gets Load even when the
            // capability and the saved state differ.
            isWpa3Capable -> Command.Load.INSTANCE
            networkRecommendationCapability != networkRecommendationState -> networkRecommendationCapability
            // Reached only when the capability equals the saved state, so both are Close. For
            // example, a BASIC or NONE service level gives Load and FULL gives Refresh.
            networkRecommendationCapability is Command.Close -> if (isBasicMode()) Command.Load.INSTANCE else Command.Refresh.INSTANCE
            else -> Command.Load.INSTANCE
        }
    }


    /**
     * Checks capability first, so a capable device gets Load without waiting on location
     * capabilities.
     */
    override suspend fun exactNetworkRecommendation(): Command {
        val isWpa3Capable =
            featureStateSource.fetchStates(NetworkRecommendationFeatureResolver).isCapable()

        return if (isWpa3Capable) {
            Command.Load.INSTANCE
        } else {
            networkRecommendationDataToDomainModelMapper.map(locationCapabilitiesRepository.get().filterNotNull().first().networkRecommendation)
        }
    }


    /**
     * NONE counts as basic too. The when lists every ServiceLevel value with no else, so a new
     * value fails to compile until it is handled here.
     */
    private suspend fun isBasicMode(): Boolean =
        when (locationSetupRepository.currentLocation().serviceLevelStatus) {
            ServiceLevel.FULL -> false
            ServiceLevel.BASIC, ServiceLevel.NONE -> true
        }

}
