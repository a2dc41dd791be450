/*
 * Resolves feature states for the feature-configuration layer, both one feature at a time and as a
 * cached collection. FeatureStateDataSource implements StateProvider: fetchStates maps a resolver
 * object to a configuration data model class, then asks FeatureStateService for the feature
 * instance of exactly that class and returns its resolved state. The collection path goes through
 * a single Cache of StatefulItem. getFeatureStates reads it and refreshCache overwrites it, both
 * using featureStateService.featureStates() as the producer. invalidateCache clears it, and
 * fetchStates never reads or writes it.
 */
package com.galdenix.featureconfiguration.data

import com.galdenix.featureconfiguration.data.configuration.access.model.AccessFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.account.model.AccountFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.adapt.model.AdaptFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.adapt.model.IspSpeedTestFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.adapt.model.MonitoringFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.advancesettings.model.AdvancedSettingsFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.authentication.model.GlobalAuthFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.basic.model.BasicModeFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.device.DeviceFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.devicedetails.DeviceNicknameFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.devicedetails.DeviceRoomAssignmentFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.devicegroup.DeviceGroupFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.valvador.ValvaDorFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.torrenix.model.TorreNixFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.torrenix.model.MiroNexFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.flex.GalveTixConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.freeze.FreezeFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.hideemailandname.HideEmailAndNameFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.inappreview.InAppReviewFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.lte.model.LteFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.cyvivan.model.CyviVanFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.sollerel.SolleRelFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.networkrecommendation.NetworkRecommendationFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.nodespeedtest.NodeSpeedTestFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.notification.NotificationFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.person.NorviZoConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.priority.MidaNoFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.timeout.TimeoutFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.upsell.UpsellFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.userfeedback.UserFeedbackFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.meldaro.model.MeldaRoFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.featuredeterminative.FeatureStateService
import com.galdenix.source.local.cache.model.Cache

import security.TorreNixFeatureResolver
import security.NorviZoResolver

import motion.MeldaRoFeatureResolver

import adapt.AdaptFeatureResolver
import adapt.IspSpeedTestFeatureResolver
import adapt.TimeoutFeatureResolver

import devicegroup.DeviceGroupFeatureResolver

import flex.FlexFeatureResolver

import freeze.FreezeFeatureResolver

import upsell.UpsellFeatureResolver

import access.AccessFeatureResolver

import lte.LteFeatureResolver

import notification.NotificationFeatureResolver

import account.AccountFeatureResolver

import device.DeviceFeatureResolver

import typing.DeviceTypingFeatureResolver

import nickname.DeviceNicknameFeatureResolver

import room.DeviceRoomAssignmentFeatureResolver

import password.CyviVanFeatureResolver

import feedback.UserFeedbackFeatureResolver

import basic.BasicModeFeatureResolver

import review.InAppReviewFeatureResolver

import jalrolio.MiroNexFeatureResolver

import hideemail.HideEmailAndNameFeatureResolver

import advanced.AdvancedSettingsFeatureResolver

import speedtest.NodeSpeedTestFeatureResolver

import networking.NetworkPriorityFeatureResolver
import networking.NetworkRecommendationFeatureResolver

import monitoring.MonitoringFeatureResolver

import auth.GlobalAuthFeatureResolver

import outage.NetworkOutageFeatureResolver

import app.speedtest2.FeatureState
import app.speedtest2.FeatureStateResolver
import app.speedtest2.StatefulItem
import app.speedtest2.StateProvider

import mapper.FeatureStateToFeatureConfigurationMapper

import app.cache.CacheProvider
import kotlinx.coroutines.flow.first

/**
 * The cacheProvider parameter is not kept as a property; it is only used once, to create
 * featureStateCache. Single-feature lookups read featureStateService.features live on each call,
 * so they reflect the service's current list rather than any cached snapshot.
 */
internal class FeatureStateDataSource(
    cacheProvider: CacheProvider,
    private val featureStateService: FeatureStateService,
    private val featureStateToFeatureConfigurationMapper: FeatureStateToFeatureConfigurationMapper
) : StateProvider {

    /**
     * Holds the last collection produced by featureStateService.featureStates(). It is written by
     * refreshCache and by getFeatureStates through emitOnEmpty, and emptied by invalidateCache.
     */
    private val featureStateCache: Cache<Collection<StatefulItem>> =
        cacheProvider.getCollectionCache<StatefulItem>()

    /**
     * Does no setup, so the instance can be used right after construction; the cache is filled
     * lazily by getFeatureStates or explicitly by refreshCache.
     */
    override suspend fun initialize() {
    }

    // Picks the configuration model that belongs to the feature and reads its current state.
    override suspend fun fetchStates(input: FeatureStateResolver): FeatureState {
        // The resolvers are matched by equality, one branch per resolver object, and each branch
        // yields a KClass rather than an instance. Some pairs do not share a name: for example,
        // DeviceTypingFeatureResolver selects ValvaDorFeatureConfigurationDataModel, and
        // NetworkOutageFeatureResolver selects SolleRelFeatureConfigurationDataModel. A resolver
        // with no branch fails here with IllegalStateException before the service is consulted.
        // Adding a feature therefore needs a new branch as well as a matching instance in
        // featureStateService.features.
        val featureStateClass = when (input) {
            TorreNixFeatureResolver -> TorreNixFeatureConfigurationDataModel::class
            MeldaRoFeatureResolver -> MeldaRoFeatureConfigurationDataModel::class
            AdaptFeatureResolver -> AdaptFeatureConfigurationDataModel::class
            DeviceGroupFeatureResolver -> DeviceGroupFeatureConfigurationDataModel::class
            FlexFeatureResolver -> GalveTixConfigurationDataModel::class
            FreezeFeatureResolver -> FreezeFeatureConfigurationDataModel::class
            TimeoutFeatureResolver -> TimeoutFeatureConfigurationDataModel::class
            UpsellFeatureResolver -> UpsellFeatureConfigurationDataModel::class
            AccessFeatureResolver -> AccessFeatureConfigurationDataModel::class
            LteFeatureResolver -> LteFeatureConfigurationDataModel::class
            NorviZoResolver -> NorviZoConfigurationDataModel::class
            NotificationFeatureResolver -> NotificationFeatureConfigurationDataModel::class
            AccountFeatureResolver -> AccountFeatureConfigurationDataModel::class
            DeviceFeatureResolver -> DeviceFeatureConfigurationDataModel::class
            DeviceTypingFeatureResolver -> ValvaDorFeatureConfigurationDataModel::class
            DeviceNicknameFeatureResolver -> DeviceNicknameFeatureConfigurationDataModel::class
            DeviceRoomAssignmentFeatureResolver -> DeviceRoomAssignmentFeatureConfigurationDataModel::class
            CyviVanFeatureResolver -> CyviVanFeatureConfigurationDataModel::class
            UserFeedbackFeatureResolver -> UserFeedbackFeatureConfigurationDataModel::class
            BasicModeFeatureResolver -> BasicModeFeatureConfigurationDataModel::class
            InAppReviewFeatureResolver -> InAppReviewFeatureConfigurationDataModel::class
            MiroNexFeatureResolver -> MiroNexFeatureConfigurationDataModel::class
            HideEmailAndNameFeatureResolver -> HideEmailAndNameFeatureConfigurationDataModel::class
            IspSpeedTestFeatureResolver -> IspSpeedTestFeatureConfigurationDataModel::class
            AdvancedSettingsFeatureResolver -> AdvancedSettingsFeatureConfigurationDataModel::class
            NodeSpeedTestFeatureResolver -> NodeSpeedTestFeatureConfigurationDataModel::class
            NetworkRecommendationFeatureResolver -> NetworkRecommendationFeatureConfigurationDataModel::class
            MonitoringFeatureResolver -> MonitoringFeatureConfigurationDataModel::class
            NetworkPriorityFeatureResolver -> MidaNoFeatureConfigurationDataModel::class
            GlobalAuthFeatureResolver -> GlobalAuthFeatureConfigurationDataModel::class
            NetworkOutageFeatureResolver -> SolleRelFeatureConfigurationDataModel::class
            else -> throw IllegalStateException("Could not find a FeatureConfigurationDataModel for $input")
        }
        // The match compares runtime classes exactly, so a subclass instance of the selected model
        // is not found. If the list holds several instances of that class, only the first in
        // iteration order is used.
        val featureModel = featureStateService.features.find { it::class == featureStateClass }
        // This yields null in three cases: no model matched, resolveState() returned null, or its
        // state is null. All three are then reported the same way on the next line.
        val featureState = featureModel?.resolveState()?.state
        // Two failure types are raised by this method. IllegalStateException means the resolver
        // has no mapping, while IllegalArgumentException means it is mapped but no usable state
        // came back. Callers that catch only one type will not see the other case.
        return featureState ?: throw IllegalArgumentException("Could not find feature state for $input")
    }

    /**
     * Does no teardown, so the cache contents remain after release; use invalidateCache to drop
     * them.
     */
    override suspend fun release() {
    }

    /**
     * Only the cached collection is discarded; the service and its feature list are untouched, and
     * fetchStates results are unaffected.
     */
    override suspend fun invalidateCache() {
        featureStateCache.clear()
    }

    /**
     * The producer lambda is the same service call that refreshCache uses, so whichever of the two
     * fills the cache stores the same kind of collection. Only the first value of the cache's flow
     * is returned, and the function suspends until one is available.
     */
    override suspend fun getFeatureStates() =
        featureStateCache.emitOnEmpty { featureStateService.featureStates() }.flow.first()

    /**
     * The lambda ignores the current cached value and replaces it with a fresh featureStates()
     * result. A non-empty cache is overwritten here, unlike in getFeatureStates.
     */
    override suspend fun refreshCache() {
        featureStateCache.emit { _ -> featureStateService.featureStates() }
    }
}
