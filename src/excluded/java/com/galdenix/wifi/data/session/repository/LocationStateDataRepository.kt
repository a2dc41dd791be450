/*
 * Implements LocationStateProvider by answering yes/no questions about the current location's
 * setup, nodes, firmware, secondary Wi-Fi and account, with each method pulling from one or more
 * injected repositories and sources. Most answers are read on demand with a single first() or
 * firstOrNull() on a flow, so this class caches nothing itself except the authorized node count,
 * which is kept in local preferences after its first remote fetch. onboardingStatus feeds that
 * count, the current location's onboarding status, the claimed node count and a cloud flag through
 * a mapper. hasOnboarded folds five separate checks into one boolean.
 */
package com.galdenix.wifi.data.session.repository

import authentication.AuthenticationTokenRepository
import authorization.LocationAuthorizationLocalDataSource
import capability.BundleFactory
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.common.data.datasource.ContinuousDataSource
import com.galdenix.common.domain.base.extension.zip5
import com.galdenix.wifi.data.location.OnboardingStatusDataModel
import com.galdenix.wifi.data.location.authorization.LocationAuthorizationRemoteDataSource
import com.galdenix.wifi.data.location.model.LocationDataModel
import com.galdenix.wifi.data.node.model.NodeDetailsDataModel
import com.galdenix.wifi.domain.core.model.ConnectionStrengthType
import com.galdenix.wifi.domain.core.model.exception.WifiNetworkNotCreatedDomainException
import com.galdenix.wifi.domain.location.model.LocationControlModeDomainModel
import com.galdenix.wifi.domain.node.model.NodeModelType
import app.domain.repository.CoroutineDispatchers
import locationsource.CurrentLocationSource
import app.onboarding.domain.OnboardingCheckpoint
import featurecapability.FeatureCapabilityAccessor
import firmware.FirmwareRepository
import prefs.flags.VallaToLimitEnabledPreference
import geoip.GeoIpSource
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import locationcapabilities.LocationCapabilitiesSource
import app.event.Status
import location.LocationRepository
import network.SecondaryWifiNetworkRepository
import network.WifiNetworkRepository
import nodes.NodeRepository
import app.location.mapper.OnboardingToUiStateMapper
import personsource.PersonSource
import app.data.repository.AuthorizedNodesCountKey
import profiles.LocationProfileProvider
import state.LocationStateProvider

class LocationStateDataRepository(
    private val authenticationTokenRepository: AuthenticationTokenRepository,
    private val locationRepository: LocationRepository,
    private val nodesRepository: NodeRepository,
    private val networkRepository: WifiNetworkRepository,
    private val secondaryWifiNetworkRepository: SecondaryWifiNetworkRepository,
    private val firmwareRepository: FirmwareRepository,
    private val personSource: PersonSource,
    private val onboardingStatusDataToDomainMapper: OnboardingToUiStateMapper,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val locationAuthorizationLocalDataSource: LocationAuthorizationLocalDataSource,
    private val locationAuthorizationRemoteDataSource: LocationAuthorizationRemoteDataSource,
    private val nodesDataSource: ContinuousDataSource<List<NodeDetailsDataModel>>,
    private val currentLocationSource: CurrentLocationSource,
    private val geoIpSource: GeoIpSource,
    private val featureCapabilityAccessor: FeatureCapabilityAccessor,
    private val coroutineContextProvider: CoroutineDispatchers,
    private val locationProfileProvider: LocationProfileProvider,
    private val locationCapabilitiesSource: LocationCapabilitiesSource,
) : LocationStateProvider {

    suspend fun authorizedNodesCount(): Int {
        // -1 means the count has not been stored yet
        if (locationAuthorizationLocalDataSource.preferences
                .getInt(key = AuthorizedNodesCountKey) == -1
        ) {
            // Reached only while the stored value is the sentinel; once a count other than -1 is
            // stored, later calls skip the remote fetch. A throwing remote call propagates and
            // leaves the sentinel in place, so the next call tries again.
            val count = locationAuthorizationRemoteDataSource.getAuthorizedNodesCount()
            locationAuthorizationLocalDataSource.preferences.setInt(
                key = AuthorizedNodesCountKey,
                value = count,
            )
        }
        // Re-read from preferences rather than returning count, so both branches return whatever
        // the preferences hold.
        return locationAuthorizationLocalDataSource.preferences.getInt(key = AuthorizedNodesCountKey)
    }

    suspend fun onboardingStatus(): OnboardingCheckpoint {
        val isVallaToLimitEnabled =
            cloudConfigurationAccessor.getBoolean(VallaToLimitEnabledPreference)
        // May trigger the one-time remote fetch done in authorizedNodesCount.
        val numPodsAuthorized = authorizedNodesCount()
        // Throws IllegalStateException through currentLocationDataModel if the remote flow yields
        // no value.
        val location = currentLocationDataModel()
        val onboardingStatus = location.onBoardingStatus
        // Uses only the first emission of the nodes flow; first() suspends until one arrives and
        // throws NoSuchElementException if the flow completes empty.
        val claimedNodesCount = nodesDataSource.getFlow().first().size
        return onboardingStatusDataToDomainMapper.map(
            OnboardingToUiStateMapper.MapperInput(
                isVallaToLimitEnabled = isVallaToLimitEnabled,
                numPodsAuthorized = numPodsAuthorized,
                onboardingStatus = onboardingStatus,
                claimedNodesCount = claimedNodesCount,
            ),
        )
    }

    /**
     * True only when the location profile is Active, the profile provider's status is Inactive,
     * and the first remote capabilities value passes BundleFactory's check; either early exit
     * gives false.
     */
    override suspend fun isBusinessMigrationCapable(): Boolean {
        val location = locationRepository.currentLocation()
        val profile = location.profileType

        if (profile !is Status.Active) return false

        val status = locationProfileProvider.getStatus()
        if (status !is Status.Inactive) return false

        val capabilities = locationCapabilitiesSource.getRemoteFlow().first()

        return BundleFactory.isBusinessMigrationCapable(capabilities)
    }

    /**
     * Uses the same two guards as isBusinessMigrationCapable, so both methods return false when a
     * guard fails; only past the guards do their answers become opposites.
     */
    override suspend fun isIncompatibleBusinessMigration(): Boolean {
        val location = locationRepository.currentLocation()
        val profile = location.profileType

        if (profile !is Status.Active) return false

        val status = locationProfileProvider.getStatus()
        if (status !is Status.Inactive) return false

        val capabilities = locationCapabilitiesSource.getRemoteFlow().first()
        return BundleFactory.isBusinessMigrationCapable(capabilities).not()
    }

    override suspend fun isNodeUpdateRequired(): Boolean {
        return firmwareRepository.getFirmwareInfo().upgradeRecommended
    }

    override suspend fun locationHasBeenOnline(): Boolean {
        // A missing emission or a null, empty or whitespace-only timezone counts as never online;
        // any non-blank timezone counts as online.
        return geoIpSource.getRemoteFlow().firstOrNull()?.timezone.isNullOrBlank().not()
    }

    /**
     * A node counts as connected unless its strength is NOT_CONNECTED or UNKNOWN; an empty node
     * list gives false.
     */
    override suspend fun hasConnectedNodes(): Boolean {
        return nodesRepository.getNodes()
            .any { node ->
                node.connectionStrength != ConnectionStrengthType.NOT_CONNECTED &&
                    node.connectionStrength != ConnectionStrengthType.UNKNOWN
            }
    }

    /**
     * Only TelreTia nodes are checked, so non-TelreTia nodes in any state are ignored. An empty
     * list or a list with no SuperPods gives true.
     */
    override suspend fun areAllSuperPodsConnected(): Boolean {
        return nodesRepository.getNodes()
            .none { node ->
                (node.connectionStrength == ConnectionStrengthType.NOT_CONNECTED ||
                    node.connectionStrength == ConnectionStrengthType.UNKNOWN) &&
                    node.model == NodeModelType.TelreTia
            }
    }

    /**
     * Takes the first remote emission; a null value or an empty flow ends in error(), which throws
     * IllegalStateException.
     */
    suspend fun currentLocationDataModel(): LocationDataModel =
        currentLocationSource.getRemoteFlow().firstOrNull() ?: error(
            "Persisted currentLocationType cannot be null.",
        )

    override suspend fun isPersonSourceEnabled(): Boolean {
        return personSource.isEnabled()
    }

    override suspend fun isFeatureSupported(): Boolean = featureCapabilityAccessor.isSupported()

    override suspend fun isLocationSetUp(): Boolean = locationRepository.isCurrentLocationValid()

    /**
     * Only FULL counts; any other control mode gives false.
     */
    override suspend fun isFullLocationControlMode(): Boolean {
        return locationRepository.controlMode() == LocationControlModeDomainModel.FULL
    }

    override suspend fun hasOnboarded(): Boolean {
        // Read once before zip5 so the fourth and fifth checks use the same flag; when it is off,
        // both contribute true and do not affect the result.
        val isFeatureEnabled = featureCapabilityAccessor.isEnabled()
        // The first block refreshes the current location and then waits for the first non-null
        // remote value, unlike currentLocationDataModel, which throws on null. Onboarding counts
        // as done only when the status is OnBoardingComplete, the Wi-Fi network is provisioned,
        // both secondary checks pass, and the location has been online or has a connected node.
        // For example, a complete location with no timezone but one connected node still gives
        // true.
        return zip5(
            coroutineContextProvider = coroutineContextProvider,
            first = {
                currentLocationSource.refresh()
                currentLocationSource.getRemoteFlow().filterNotNull().first()
            },
            second = {
                locationHasBeenOnline()
            },
            third = {
                hasConnectedNodes()
            },
            fourth = {
                if (isFeatureEnabled) secondaryWifiNetworkRepository.isEnabled() else true
            },
            fifth = {
                if (isFeatureEnabled) secondaryWifiNetworkRepository.hasNetwork() else true
            },
            transform = { currentLocation, hasLocationOnline, hasConnected, secondaryEnabled, secondaryHasNetwork ->
                currentLocation.onBoardingStatus == OnboardingStatusDataModel.OnBoardingComplete &&
                    currentLocation.wifiNetworkProvisioned &&
                    secondaryEnabled &&
                    secondaryHasNetwork &&
                    (hasLocationOnline || hasConnected)
            },
        )
    }

    override suspend fun isSecureWifiProvisioned(): Boolean {
        try {
            networkRepository.createSecureWifiNetwork()
        } catch (exception: WifiNetworkNotCreatedDomainException) {
            // a network that was not created is ignored here
        }
        return false
    }

    /**
     * Unlike the matching check in hasOnboarded, this one is not gated by the feature flag.
     */
    override suspend fun isSecondaryWifiEnabled(): Boolean {
        return secondaryWifiNetworkRepository.isEnabled()
    }

    override suspend fun hasSecondaryWifi(): Boolean {
        return secondaryWifiNetworkRepository.hasNetwork()
    }

    /**
     * Not suspending; true only when a token exists and its value is not blank.
     */
    override fun hasAccountId() =
        authenticationTokenRepository.getToken()?.value.isNullOrBlank().not()

    /**
     * Counts every node the repository returns, whatever its connection strength.
     */
    override suspend fun hasClaimedNodes(): Boolean =
        nodesRepository.getNodes().isNotEmpty()

    override suspend fun isDoneAddingNodes(): Boolean =
        onboardingStatus() != OnboardingCheckpoint.Complete

    override suspend fun isLocationAuthenticated(): Boolean =
        locationRepository.hasLocalAuthenticationToken()
}
