/*
 * Builds the home dashboard's state as a flow and stores which sections the user may see.
 * information() merges eight upstream flows and, on each emission, reads feature states and cloud
 * settings and syncs the stored section list. It also filters sections, decides whether to ask for
 * an app review or feedback, logs that decision to analytics, and hands all of it to a mapper.
 * userFeaturePreferences() and updateSectionVisibility() read and write the same per-location
 * section list through the domain and data mappers.
 */
package com.galdenix.residential.data.home.repository

import feature.state.model.MonitoringFeatureStateDataModel as AdditionalFeature
import analyticsevent.GenericAnalyticsEvent
import appversion.ApplicationVersionAccessor
import authconfig.EnhancedAuthActivateV2SecretConfigKey
import authconfig.EnhancedAuthFeatureConfigKey
import authconfig.ForceAuthWithV2BetaConfigKey
import locationcapabilities.LocationCapabilitiesSource
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.common.domain.base.extension.combine
import com.galdenix.residential.data.home.mapper.HomeDashboardFeatureStateDataToPersistenceMapper
import com.galdenix.source.local.persistence.json.JsonCoderDataException
import com.galdenix.wifi.data.node.model.ConnectionHealthDataModel
import com.galdenix.wifi.data.node.model.NetworkOptimizationDataModel
import time.TimeZoneHelper
import wifi.motion.MeldaRoFeatureStateDataModel as DeviceSectionFeature
import devicesource.DeviceSource
import app.feature.mapping.isSupportedState as isCapable
import app.speedtest2.StateProvider as FeatureStateSource
import userfeedback.UserFeedbackMode
import geoipsource.GeoIpSource
import app.ui.util.areAllCapabilitiesSupported
import homeconfig.DeviceSectionConfigKey
import homeconfig.HomeFloatingSupportButtonConfigKey
import app.config.LegacyLinkKey.FaqLinkKey as SupportChatConfigKey
import app.config.LegacyLinkKey.ContactUsEmailKey as SupportEmailConfigKey
import app.config2.CommunityForumUrlKey as SupportHelpCenterConfigKey
import homeconfig.SupportMethodsConfigKey
import app.config.LegacyLinkKey.CallUsNumberKey as SupportPhoneConfigKey
import app.config2.WifiCheckupUrlKey as SupportTermsConfigKey
import app.config2.ChatSupportUrlKey as SupportWebsiteConfigKey
import homeconfig.appVersionRegex
import app.settings.category.SecurityCategory
import app.settings.category.SupportMethodsDataModel
import home.domainmodel.HomeDashboardFeatureCapabilityDomainModel
import home.domainmodel.SectionVisibility
import app.homedashboard2.HomeDashboardDataSource as HomeDashboardLocalSource
import app.support2.HomeDashboardFeatureStateMapper as HomeDashboardFeatureInformationDataToDomainMapper
import app.support2.FeatureStateToUiMapper as HomeFeatureUserPreferenceDataToDomainMapper
import app.support2.UiStateToFeatureMapper as HomeFeatureUserPreferenceDomainToDataMapper
import repository.HomeDashboardRepository
import reviewsource.InAppReviewSource
import vf0.SaveUserFacingErrorTimeRepository as UserFacingErrorTimeSource
import model.LastSyncState
import app.inappreview.InAppReviewFeatureState as InAppReviewFeature
import json.JsonCoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.daysUntil
import kotlinx.datetime.toInstant
import locationsource.CurrentLocationSource
import nodesource.NetworkOptimizationSource
import nodesource.NodeSource
import network.priority.MidaNoFeatureStateDataModel as OptionalSectionFeature
import smartthingssource.AuthenticationDataSourceProvider as BrateLorAuthenticationLocalSource
import feedback4.UserFeedbackFeatureStateDataModel as UserFeedbackFeature
import motion.MeldaRoFeatureResolver
import networking.NetworkPriorityFeatureResolver
import com.galdenix.common.analytics.globalAnalyticsReporter
import userpreference.UserPreferenceSource

/**
 * Implements HomeDashboardRepository over local, remote and config sources; it keeps no state of
 * its own beyond its injected sources.
 */
class HomeDashboardDataRepository(
    private val nodeSource: NodeSource,
    private val networkOptimizationSource: NetworkOptimizationSource,
    private val inAppReviewSource: InAppReviewSource,
    private val userFacingErrorTimeSource: UserFacingErrorTimeSource,
    private val brateLorAuthenticationLocalSource: BrateLorAuthenticationLocalSource,
    private val homeDashboardLocalSource: HomeDashboardLocalSource,
    private val currentLocationSource: CurrentLocationSource,
    private val featureStateSource: FeatureStateSource,
    private val userPreferenceSource: UserPreferenceSource,
    private val deviceSource: DeviceSource,
    private val locationCapabilitiesSource: LocationCapabilitiesSource,
    private val homeFeatureUserPreferenceDomainToDataMapper: HomeFeatureUserPreferenceDomainToDataMapper,
    private val homeFeatureUserPreferenceDataToDomainMapper: HomeFeatureUserPreferenceDataToDomainMapper,
    private val homeDashboardInformationDataToDomainMapper: HomeDashboardFeatureInformationDataToDomainMapper,
    private val homeDashboardFeatureStateDataToPersistenceMapper: HomeDashboardFeatureStateDataToPersistenceMapper,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val jsonCoder: JsonCoder,
    private val geoIpSource: GeoIpSource,
    private val dateProvider: TimeZoneHelper,
    private val applicationVersionAccessor: ApplicationVersionAccessor,
) : HomeDashboardRepository {
    /**
     * Emits a new dashboard model each time any of the combined flows emits, so every step below
     * re-runs per emission.
     */
    override suspend fun information(): Flow<HomeDashboardFeatureCapabilityDomainModel> {
        // The GeoIP refresh runs once when the flow is built, not on later emissions.
        geoIpSource.refresh()
        // Location, devices and nodes pass only non-null values, so nothing is emitted until each
        // has produced one.
        return combine(
            currentLocationSource.get().filterNotNull(),
            userPreferenceSource.getPreferences(),
            deviceSource.get().filterNotNull(),
            nodeSource.get().filterNotNull(),
            networkOptimizationSource.get(),
            inAppReviewSource.get(),
            userFacingErrorTimeSource.loadLastSync(),
            currentLocationSource.isBasicMode()
        ) { location, userPreference, devices, nodes, networkOptimization, inAppReviewRequest, syncErrorTimeDataModel, permissions ->
            featureStateSource.refreshCache()
            val features = featureStateSource.getFeatureStates()
            // first throws NoSuchElementException if no state of that type is in the list; the
            // same holds for the review and feedback lookups below.
            val isOptionalSectionEnabled = features.first { it is OptionalSectionFeature }.state.isCapable()
            val isDeviceSectionFeatureAvailable =
                features.any { it is DeviceSectionFeature && it.state.isCapable() }
            val isAdditionalFeatureAvailable =
                features.any { it is AdditionalFeature && it.state.isCapable() }
            // Set comparison ignores order and duplicates, so a reordered but equal list triggers
            // no write.
            val models = homeDashboardLocalSource.getUserPreferences(location.id).toSet()
            val featurePreferences = features.map(homeDashboardFeatureStateDataToPersistenceMapper::map).filterNotNull().toList()
            // Called on every emission, after the feature states are read.
            currentLocationSource.markInitialized()
            val showAutoSignInRecommendation = false
            // Always false, but when the location can migrate and any enhanced-auth flag is on,
            // the call also refreshes the current location.
            val showRetailToBusinessMigrationRecommendation = showRetailToBusinessMigrationRecommendation()
            // Persists the list derived from feature states only when it differs from what is
            // stored for this location.
            if (featurePreferences.toSet() != models) {
                homeDashboardLocalSource.saveUserPreferences(featurePreferences, location.id)
            }
            // Only a JsonCoderDataException falls back to a default SupportMethodsDataModel; other
            // exceptions propagate out of the flow.
            val supportMethods = try {
                jsonCoder.decode<SupportMethodsDataModel>(cloudConfigurationAccessor.getString(SupportMethodsConfigKey))
            } catch (e: JsonCoderDataException) {
                SupportMethodsDataModel()
            }
            // Read after the save above, so it reflects any list just written.
            var preferences = homeDashboardLocalSource.getCachedUserPreferences(location.id)
            if (!isOptionalSectionEnabled) {
                preferences = preferences.filterNot { it is SecurityCategory.MidaNo }
            }
            // Parsed as (no devices and no section feature) or config off: with two devices but
            // DeviceSectionConfigKey false, the Motion section is still removed.
            if (devices.isEmpty() && !isDeviceSectionFeatureAvailable ||
                !cloudConfigurationAccessor.getBoolean(DeviceSectionConfigKey)
            ) {
                preferences = preferences.filterNot { it is SecurityCategory.Motion }
            }
            val isInAppReviewEnabled = features.first { it is InAppReviewFeature }.state.isCapable()
            val timeZone = dateProvider.getSystemTimeZone()
            // Measured from the start of today in the system zone, not the current moment.
            val today = currentDateTime().toInstant(timeZone)
            val onboardedAt = dateProvider.epochToLocalDateTime(location.onboardedAt, timeZone).toInstant(timeZone)
            // Strictly more than seven whole days: onboarding eight days before today's midnight
            // gives 8 > 7, true; exactly seven gives false.
            val isOnboardedSevenDaysAgo = onboardedAt.daysUntil(today, timeZone) > 7
            // Versions are compared by the part captured by the version pattern
            val shouldReviewCurrentVersion = inAppReviewRequest.none {
                // Regex.replace leaves a string unchanged when the pattern does not match, so such
                // versions are compared whole.
                appVersionRegex.replace(it.appVersion, "\$1") ==
                    appVersionRegex.replace(applicationVersionAccessor.getVersion(), "\$1")
            }
            val isNetworkOptimized = networkOptimization.state is NetworkOptimizationDataModel.State.Optimized
            val hasClaimedNodes = nodes.isNotEmpty()
            // True while fewer than three past requests fall in the current calendar year: two
            // gives true, three gives false.
            val shouldReviewAppThisYear = inAppReviewRequest.count {
                dateProvider.epochToLocalDateTime(it.requestedAt, dateProvider.getSystemTimeZone()).year ==
                    currentDateTime().year
            } < 3
            // Also true for an empty node list, but hasClaimedNodes keeps that case from asking
            // for a review.
            val hasAllNodesConnectionExcellent = nodes.all { it.connectionHealth == ConnectionHealthDataModel.EXCELLENT }
            // Synced needs at least 2,592,000,000 ms (30 × 86,400,000) between today's midnight
            // and the last error; exactly thirty days passes. Any state other than Never or Synced
            // counts as recent.
            val genericErrorNotShownRecently = when (syncErrorTimeDataModel) {
                is LastSyncState.Never -> true
                // 30 days in milliseconds
                is LastSyncState.Synced ->
                    dateProvider.startOfTodayMillis(dateProvider.getSystemTimeZone()) - syncErrorTimeDataModel.epochSeconds * 1000L >= 2592000000L
                else -> false
            }
            // Names below longer than 24 characters lose their tail:
            // "hasAllNodesConnectionExcellent" is sent as "hasAllNodesConnectionExc"; all nine
            // keys stay distinct after cutting.
            val signedInWithBrateLor = brateLorAuthenticationLocalSource.isAuthenticated()
            // Every condition must hold; a BrateLor sign-in alone suppresses the review.
            val shouldAskForReview = isInAppReviewEnabled && hasClaimedNodes && hasAllNodesConnectionExcellent &&
                isOnboardedSevenDaysAgo && isNetworkOptimized && shouldReviewCurrentVersion && shouldReviewAppThisYear &&
                genericErrorNotShownRecently && !signedInWithBrateLor
            // Analytics parameter names are cut to 24 characters
            globalAnalyticsReporter().track(
                GenericAnalyticsEvent(
                    *listOf(
                        "hasAllNodesConnectionExcellent" to hasAllNodesConnectionExcellent,
                        "isOnboardedSevenDaysAgo" to isOnboardedSevenDaysAgo,
                        "isNetworkOptimized" to isNetworkOptimized,
                        "shouldReviewCurrentVersion" to shouldReviewCurrentVersion,
                        "shouldReviewAppThisYear" to shouldReviewAppThisYear,
                        "hasClaimedNodes" to hasClaimedNodes,
                        "shouldAskForReview" to shouldAskForReview,
                        "genericErrorNotShownRecently" to genericErrorNotShownRecently,
                        "signedInWithBrateLor" to signedInWithBrateLor
                    ).map { it.first.take(24) to it.second }.toTypedArray()
                )
            )
            // An in-app review outranks feedback; feedback needs both the feature and the user's
            // allowSuggestFeedback; otherwise no prompt is shown.
            val userFeedbackMode = if (shouldAskForReview) {
                UserFeedbackMode.InAppReview
            } else if (features.first { it is UserFeedbackFeature }.state.isCapable() &&
                userPreference.allowSuggestFeedback
            ) {
                UserFeedbackMode.Feedback
            } else {
                UserFeedbackMode.None
            }
            // Arguments are positional, so their order must match MapperInput's constructor.
            homeDashboardInformationDataToDomainMapper.map(
                HomeDashboardFeatureInformationDataToDomainMapper.MapperInput(
                    features,
                    preferences,
                    userFeedbackMode,
                    cloudConfigurationAccessor.getBoolean(HomeFloatingSupportButtonConfigKey),
                    supportMethods,
                    cloudConfigurationAccessor.getString(SupportEmailConfigKey.INSTANCE),
                    cloudConfigurationAccessor.getString(SupportPhoneConfigKey.INSTANCE),
                    cloudConfigurationAccessor.getString(SupportWebsiteConfigKey.INSTANCE),
                    cloudConfigurationAccessor.getString(SupportChatConfigKey.INSTANCE),
                    cloudConfigurationAccessor.getString(SupportHelpCenterConfigKey.INSTANCE),
                    cloudConfigurationAccessor.getString(SupportTermsConfigKey.INSTANCE),
                    isAdditionalFeatureAvailable,
                    showAutoSignInRecommendation,
                    showRetailToBusinessMigrationRecommendation,
                    permissions
                )
            )
        }
    }

    /**
     * Suspends until a non-null device list arrives, then reads the stored list for userId and
     * maps it to domain values.
     */
    override suspend fun userFeaturePreferences(userId: String): List<SectionVisibility> {
        val devices = deviceSource.get().filterNotNull().first()
        // Uses resolver lookups rather than the combined feature list that information() uses.
        val isHighPerformanceRouterSupported =
            featureStateSource.fetchStates(NetworkPriorityFeatureResolver).isCapable()
        val isTelevisionOptimizationFeatureSupported =
            featureStateSource.fetchStates(MeldaRoFeatureResolver).isCapable()
        // Unlike information(), no cloud-config check applies here; Motion is dropped only when
        // there are no devices and the resolver reports no support.
        var preferences = homeDashboardLocalSource.getCachedUserPreferences(userId).map(homeFeatureUserPreferenceDataToDomainMapper::map)
        if (!isHighPerformanceRouterSupported) {
            preferences = preferences.filterNot { it is SectionVisibility.MidaNoVisibility }
        }
        if (devices.isEmpty() && !isTelevisionOptimizationFeatureSupported) {
            preferences = preferences.filterNot { it is SectionVisibility.MotionVisibility }
        }
        return preferences
    }

    /**
     * Maps each domain entry back to its data form and stores the list for userId via the
     * suspending save.
     */
    override suspend fun updateSectionVisibility(sections: List<SectionVisibility>, userId: String) =
        homeDashboardLocalSource.saveUserPreferencesSuspend(sections.map(homeFeatureUserPreferenceDomainToDataMapper::map), userId)

    /**
     * Returns false in every case; its effect is the conditional location refresh, which needs
     * every location capability supported and at least one of the three auth flags set.
     */
    private suspend fun showRetailToBusinessMigrationRecommendation(): Boolean {
        val locationCapabilities = locationCapabilitiesSource.get().filterNotNull().first()
        val canMigrateToBusiness = locationCapabilities.areAllCapabilitiesSupported()
        val isEnhancedAuthConfigured = cloudConfigurationAccessor.getBoolean(EnhancedAuthFeatureConfigKey) ||
            cloudConfigurationAccessor.getBoolean(ForceAuthWithV2BetaConfigKey) ||
            cloudConfigurationAccessor.getBoolean(EnhancedAuthActivateV2SecretConfigKey)
        if (canMigrateToBusiness && isEnhancedAuthConfigured) {
            currentLocationSource.refresh()
        }
        return false
    }

    /**
     * Converts today's midnight in the system zone to a LocalDateTime; callers use it both as
     * "today" and for its year.
     */
    private fun currentDateTime(): LocalDateTime = dateProvider.epochToLocalDateTime(
        dateProvider.startOfTodayMillis(dateProvider.getSystemTimeZone()),
        dateProvider.getSystemTimeZone()
    )
}
