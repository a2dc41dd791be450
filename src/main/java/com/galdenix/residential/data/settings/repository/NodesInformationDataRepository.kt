/*
 * Builds a flow of NodesInformationDomainModel values that combine the remote node list with
 * feature switches, buy and upgrade URLs, and flex-setup eligibility. The capabilities, basic-mode
 * state and current-location flex status are read once when nodesInformation is called. Everything
 * else is read again each time nodeSource emits: remote nodes, cloud configuration, network mode
 * and location capabilities. The buy URL either comes from configuration or is requested through
 * webStoreBuyNodeUrl, which pairs an authorization header with a request and turns the remote
 * answer into a URL.
 */
package com.galdenix.residential.data.settings.repository

import app.auth3.BasicAuthHeaderProvider
import flex.FlexFeatureResolver
import app.feature.mapping.NodeDetailsToSettingsNodeMapper as DeviceBrabeTecApiToDataMapper
import app.domain.model.NodesInformationDomainModel
import settingsrepository.NodesInformationRepository
import app.config.LegacyConfigKey
import app.pods.flags.BuyPodEnabledFlag as BuyNodesEnabledFlag
import app.flags.UsePartnerBuyPodUrlFlag
import app.flags.PartnerBuyPodUrlFlag
import app.flags.UpgradeSpeedEnabledFlag
import app.flags.UpgradeSpeedUrlFlag
import com.galdenix.featureconfiguration.data.configuration.flex.GalveTixConfigurationDataModel
import app.node.mapper2.AuthUrlBuilder
import nodemapper.BuyNodeUrlRequestMapper
import nodesource.NodeSource
import nodedatasource.NodeDataSource as NodeDataSource2
import app.remote.api.ModifyNodesCapabilitiesRepository
import locationcapabilities.LocationCapabilitiesSource
import basicmode.BasicModeDataRepository
import cloudconfig.CloudConfigurationAccessor
import locationsource.CurrentLocationSource
import app.subscription2.ServiceState
import app.subscription2.MembershipStatusDomainModel
import com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationRemoteDataSource
import com.galdenix.common.domain.exception.ForbiddenAccessDomainException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import network.domain2.NetworkModeType

/**
 * Implements NodesInformationRepository by pulling together node, location, configuration and
 * subscription sources. It keeps no state of its own beyond the injected collaborators.
 */
class NodesInformationDataRepository(
    private val nodeSource: NodeSource,
    private val nodeRemoteSource: NodeDataSource2,
    private val modifyNodesCapabilitiesRepository: ModifyNodesCapabilitiesRepository,
    private val nodeDataToDomainMapper: DeviceBrabeTecApiToDataMapper,
    private val buyNodeUrlAuthTokenMapper: BasicAuthHeaderProvider,
    private val buyNodeUrlRequestMapper: BuyNodeUrlRequestMapper,
    private val buyNodeUrlMapper: AuthUrlBuilder,
    private val locationCapabilitiesSource: LocationCapabilitiesSource,
    private val basicModeRepository: BasicModeDataRepository,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val networkConfigurationRemoteDataSource: NetworkConfigurationRemoteDataSource,
    private val isFlexSetupAvailableProvider: FlexFeatureResolver,
    private val currentLocationSource: CurrentLocationSource
) : NodesInformationRepository {

    /**
     * Suspends until the service state and a non-null current location are first available, so the
     * returned flow is built only after these reads. Those values then stay fixed for the life of
     * the flow.
     */
    override suspend fun nodesInformation(): Flow<NodesInformationDomainModel> {
        val modifyNodesCapabilities = modifyNodesCapabilitiesRepository.getModifyNodesCapabilities()
        // Basic mode counts as active only for an enabled service state whose membership is Valid;
        // any other state gives false.
        val isBasicModeActive = with(basicModeRepository.getServiceState().first()) {
            this is ServiceState.EnabledState && membershipStatus == MembershipStatusDomainModel.Valid
        }
        // Null locations are skipped, so this waits for the first non-null location.
        val currentLocationIsFlex = currentLocationSource.get()
            .filterNotNull()
            .first()
            .isFlexLocation
        // Each emission of nodeSource rebuilds the whole model with fresh remote calls; the
        // emitted value itself is not read and only serves as a trigger.
        return nodeSource.get().map {
            val nodes = nodeRemoteSource.getRemoteNodes().map { node ->
                nodeDataToDomainMapper.map(node)
            }
            val isAddPodsEnabled =
                cloudConfigurationAccessor.getBoolean(LegacyConfigKey.AddPodEnabledKey.INSTANCE)
            val isBuyNodesEnabled =
                cloudConfigurationAccessor.getBoolean(BuyNodesEnabledFlag.INSTANCE)
            val isPartnerBuyPodsUrlEnabled =
                cloudConfigurationAccessor.getBoolean(UsePartnerBuyPodUrlFlag.INSTANCE)
            // The buy flag gates both branches. With buying enabled and the partner flag on, the
            // partner URL comes from configuration. With buying enabled and the partner flag off,
            // a remote request is made. With buying disabled, the URL is empty and no request is
            // made.
            val buyUrl = if (isBuyNodesEnabled) {
                if (isPartnerBuyPodsUrlEnabled) {
                    cloudConfigurationAccessor.getString(PartnerBuyPodUrlFlag.INSTANCE)
                } else {
                    webStoreBuyNodeUrl()
                }
            } else {
                ""
            }
            val isFlexSetupEnabled = cloudConfigurationAccessor.getBoolean(GalveTixConfigurationDataModel.FlexEnabledKey)
            val isBridgeModeConfig = with(
                networkConfigurationRemoteDataSource.getNetworkConfiguration()
            ) {
                networkMode == NetworkModeType.Bridge
            }
            // This waits for the first non-null capabilities on every rebuild.
            val isFlexCapable = locationCapabilitiesSource.get().filterNotNull().first().isFlexCapable
            // Flex setup is not offered when the current flex location runs in bridge mode
            val isEligibleForFlex =
                isFlexSetupEnabled && isFlexCapable && !(currentLocationIsFlex && isBridgeModeConfig)
            val isUpgradeSpeedEnabled =
                cloudConfigurationAccessor.getBoolean(UpgradeSpeedEnabledFlag.INSTANCE)
            // The URL is read even when the upgrade flag is false; both values are passed on
            // unchanged.
            val upgradeSpeedUrl = cloudConfigurationAccessor.getString(UpgradeSpeedUrlFlag.INSTANCE)
            NodesInformationDomainModel(
                nodes = nodes,
                isNodesEnabled = isAddPodsEnabled,
                modifyNodesCapabilities = modifyNodesCapabilities,
                buyNodeUrl = buyUrl,
                isFlexSetupAvailable = isEligibleForFlex,
                isFlexLocation = currentLocationIsFlex,
                isBasicMode = isBasicModeActive,
                isUpgradeSpeedEnabled = isUpgradeSpeedEnabled,
                upgradeSpeedUrl = upgradeSpeedUrl
            )
        }
    }

    /**
     * Builds the auth header and request first, then asks the remote source for a buy URL and
     * converts the result with buildAuthUrl.
     */
    suspend fun webStoreBuyNodeUrl(): String {
        val buyNodeUrlAuthToken = buyNodeUrlAuthTokenMapper.buildAuthorizationHeader()
        val buyNodeUrlRequest = buyNodeUrlRequestMapper.getAddPodsUrl()
        // Only a forbidden-access failure is turned into an empty URL; any other exception
        // propagates into the caller's flow.
        return try {
            val nodeSummaryDataModel =
                nodeRemoteSource.buyNodeUrl(buyNodeUrlRequest, buyNodeUrlAuthToken)
            buyNodeUrlMapper.buildAuthUrl(nodeSummaryDataModel)
        } catch (exception: ForbiddenAccessDomainException) {
            ""
        }
    }
}
