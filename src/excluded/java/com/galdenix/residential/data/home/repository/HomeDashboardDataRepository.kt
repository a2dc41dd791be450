package com.galdenix.residential.data.home.repository

import additionalfeature.AdditionalFeature
import analyticsevent.GenericAnalyticsEvent
import appversion.ApplicationVersionAccessor
import authconfig.EnhancedAuthActivateV2SecretConfigKey
import authconfig.EnhancedAuthFeatureConfigKey
import authconfig.ForceAuthWithV2BetaConfigKey
import capabilitysource.LocationCapabilitiesSource
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.domain.base.extension.combine
import com.galdenix.residential.data.home.mapper.HomeDashboardFeatureStateDataToPersistenceMapper
import com.galdenix.source.local.persistence.json.JsonCoderDataException
import com.galdenix.wifi.data.node.model.ConnectionHealthDataModel
import com.galdenix.wifi.data.node.model.NetworkOptimizationDataModel
import dateprovider.DateProvider
import devicefeature.DeviceFeatureState
import devicesectionfeature.DeviceSectionFeature
import devicesource.DeviceSource
import featureavailability.isFeatureAvailable
import app.speedtest2.FeatureState
import featurestate.FeatureCapabilityChecker
import featurestate.FeatureStateSource
import userfeedback.UserFeedbackMode
import app.geoip.GeoIpSource
import hardwarecapability.isBusinessMigrationCapable
import homeconfig.DeviceSectionConfigKey
import homeconfig.HomeFloatingSupportButtonConfigKey
import homeconfig.SupportChatConfigKey
import homeconfig.SupportEmailConfigKey
import homeconfig.SupportHelpCenterConfigKey
import homeconfig.SupportMethodsConfigKey
import homeconfig.SupportPhoneConfigKey
import homeconfig.SupportTermsConfigKey
import homeconfig.SupportWebsiteConfigKey
import homeconfig.appVersionRegex
import homedata.HomeFeatureUserPreferenceDataModel
import app.settings.category.SupportMethodsDataModel
import home.domainmodel.HomeDashboardFeatureCapabilityDomainModel
import home.domainmodel.SectionVisibility
import homelocal.HomeDashboardLocalSource
import homemapper.HomeDashboardFeatureInformationDataToDomainMapper
import homemapper.HomeFeatureUserPreferenceDataToDomainMapper
import homemapper.HomeFeatureUserPreferenceDomainToDataMapper
import repository.HomeDashboardRepository
import homesource.InAppReviewSource
import homesource.UserFacingErrorTimeSource
import inappreviewdata.UserFacingErrorTimeDataModel
import inappreviewfeature.InAppReviewFeature
import jsoncoder.JsonCoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.daysUntil
import kotlinx.datetime.toInstant
import locationsource.CurrentLocationSource
import networkoptimizationsource.NetworkOptimizationSource
import nodesource.NodeSource
import optionalsectionfeature.OptionalSectionFeature
import bratelor.BrateLorAuthenticationLocalSource
import userfeedbackfeature.UserFeedbackFeature
import userpreference.UserPreferenceSource

/**
 * Builds the home dashboard model from location, device, node, review and config sources, and
 * keeps the persisted feature states and section preferences for each location.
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
    private val dateProvider: DateProvider,
    private val applicationVersionAccessor: ApplicationVersionAccessor,
) : HomeDashboardRepository {
    /**
     * GeoIP is refreshed once per call, before combining. Each emission from any of the eight
     * sources recomputes the whole model. Nothing is emitted until the location and device flows
     * have produced a non-null value.
     */
    override suspend fun information(): Flow<HomeDashboardFeatureCapabilityDomainModel> {
        geoIpSource.refresh()
        return combine(
            currentLocationSource.get().filterNotNull(),
            userPreferenceSource.get(),
            deviceSource.get().filterNotNull(),
            nodeSource.get(),
            networkOptimizationSource.get(),
            inAppReviewSource.get(),
            userFacingErrorTimeSource.get(),
            currentLocationSource.observeLocation()
        ) { location, userPreference, devices, nodes, networkOptimization, inAppReviewRequest, syncErrorTimeDataModel, permissions ->
            featureStateSource.refresh()
            // Feature states are refreshed on every recomputation, and this suspends until a
            // non-null list arrives.
            val features = featureStateSource.get().filterNotNull().first()
            // The list must hold an OptionalSectionFeature, and one InAppReviewFeature too; first
            // throws NoSuchElementException otherwise.
            val isOptionalSectionEnabled = FeatureCapabilityChecker.Default.isFeatureCapable(
                features.first { it is OptionalSectionFeature }.state
            )
            val isDeviceSectionFeatureAvailable =
                features.any { it is DeviceSectionFeature && isFeatureAvailable(it.state) }
            val isAdditionalFeatureAvailable =
                features.any { it is AdditionalFeature && isFeatureAvailable(it.state) }
            val models = homeDashboardLocalSource.get(location.id).toSet()
            val features2 = homeDashboardFeatureStateDataToPersistenceMapper.toPersistence(features).filterNotNull().toList()
            currentLocationSource.markSynced()
            val showAutoSignInRecommendation = false
            val showRetailToBusinessMigrationRecommendation = showRetailToBusinessMigrationRecommendation()
            // Compared as sets, so a change only in order or duplicates does not cause a save.
            if (features2.toSet() != models) {
                homeDashboardLocalSource.save(features2, location.id)
            }
            // Only a decoding failure falls back to the default support methods; any other
            // exception propagates.
            val supportMethods = try {
                jsonCoder.decode<SupportMethodsDataModel>(cloudConfigurationAccessor.getString(SupportMethodsConfigKey))
            } catch (e: JsonCoderDataException) {
                SupportMethodsDataModel()
            }
            var preferences = homeDashboardLocalSource.getCategories(location.id)
            if (!isOptionalSectionEnabled) {
                preferences = preferences.filterNot { it is HomeFeatureUserPreferenceDataModel.OptionalSection }
            }
            // && binds tighter than ||. The device section is dropped when there are no devices
            // and the feature is unavailable, or whenever the config key is off.
            if (devices.isEmpty() && !isDeviceSectionFeatureAvailable ||
                !cloudConfigurationAccessor.getBoolean(DeviceSectionConfigKey)
            ) {
                preferences = preferences.filterNot { it is HomeFeatureUserPreferenceDataModel.DeviceSection }
            }
            val isInAppReviewEnabled = FeatureCapabilityChecker.Default.isFeatureCapable(
                features.first { it is InAppReviewFeature }.state
            )
            val timeZone = dateProvider.getSystemTimeZone()
            val today = currentDateTime().toInstant(timeZone)
            val onboardedAt = dateProvider.epochToLocalDateTime(location.onboardedAt, timeZone).toInstant(timeZone)
            // Both instants come from the system zone, and today is the start of the day, so
            // daysUntil counts whole days up to midnight. A location onboarded eight days ago at
            // 12:00 gives 7, which is not more than 7.
            val isOnboardedSevenDaysAgo = onboardedAt.daysUntil(today, timeZone) > 7
            // Versions are compared by the part captured by the version pattern
            val shouldReviewCurrentVersion = inAppReviewRequest.none {
                appVersionRegex.replace(it.appVersion, "\$1") ==
                    appVersionRegex.replace(applicationVersionAccessor.versionName, "\$1")
            }
            val isNetworkOptimized = networkOptimization.state is NetworkOptimizationDataModel.State.Optimized
            val hasClaimedNodes = nodes.isNotEmpty()
            // Counts requests whose calendar year in the system zone equals the current year; true
            // for 0 to 2 of them.
            val shouldReviewAppThisYear = inAppReviewRequest.count {
                dateProvider.epochToLocalDateTime(it.requestedAt, dateProvider.getSystemTimeZone()).year ==
                    currentDateTime().year
            } < 3
            // This is true for an empty node list, so hasClaimedNodes is what excludes that case.
            val hasAllNodesConnectionExcellent = nodes.all { it.connectionHealth == ConnectionHealthDataModel.EXCELLENT }
            // Shown needs at least 30 days between the shown time and the start of today. Shown 29
            // days before midnight gives false. Any other subtype counts as recently shown.
            val genericErrorNotShownRecently = when (syncErrorTimeDataModel) {
                is UserFacingErrorTimeDataModel.NotShown -> true
                // 30 days in milliseconds
                is UserFacingErrorTimeDataModel.Shown ->
                    dateProvider.startOfTodayMillis(dateProvider.getSystemTimeZone()) - syncErrorTimeDataModel.shownAt >= 2592000000L
                else -> false
            }
            val signedInWithBrateLor = brateLorAuthenticationLocalSource.isSignedIn()
            // Every condition must hold; a BrateLor sign-in alone suppresses the review.
            val shouldAskForReview = isInAppReviewEnabled && hasClaimedNodes && hasAllNodesConnectionExcellent &&
                isOnboardedSevenDaysAgo && isNetworkOptimized && shouldReviewCurrentVersion &&
                genericErrorNotShownRecently && !signedInWithBrateLor
            // Analytics parameter names are cut to 24 characters
            globalAnalyticsReporter.track(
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
            // An in-app review takes priority over feedback. Feedback needs both the feature
            // capability and the user's setting. The UserFeedbackFeature lookup runs only when no
            // review is due, and then throws if the list lacks one.
            val userFeedbackMode = if (shouldAskForReview) {
                UserFeedbackMode.InAppReview
            } else if (FeatureCapabilityChecker.Default.isFeatureCapable(features.first { it is UserFeedbackFeature }.state) &&
                userPreference.isFeedbackEnabled
            ) {
                UserFeedbackMode.Feedback
            } else {
                UserFeedbackMode.None
            }
            homeDashboardInformationDataToDomainMapper.map(
                HomeDashboardFeatureInformationDataToDomainMapper.Input(
                    features,
                    preferences,
                    userFeedbackMode,
                    cloudConfigurationAccessor.getBoolean(HomeFloatingSupportButtonConfigKey),
                    supportMethods,
                    cloudConfigurationAccessor.getString(SupportEmailConfigKey),
                    cloudConfigurationAccessor.getString(SupportPhoneConfigKey),
                    cloudConfigurationAccessor.getString(SupportWebsiteConfigKey),
                    cloudConfigurationAccessor.getString(SupportChatConfigKey),
                    cloudConfigurationAccessor.getString(SupportHelpCenterConfigKey),
                    cloudConfigurationAccessor.getString(SupportTermsConfigKey),
                    isAdditionalFeatureAvailable,
                    showAutoSignInRecommendation,
                    showRetailToBusinessMigrationRecommendation,
                    permissions
                )
            )
        }
    }

    override suspend fun userFeaturePreferences(userId: String): List<SectionVisibility> {
        // Only the first emission is used, so later device changes do not update this result.
        val devices = deviceSource.get().first()
        val isHighPerformanceRouterSupported = FeatureCapabilityChecker.Default.isFeatureCapable(
            featureStateSource.fetchStates(DeviceFeatureState.HIGH_PERFORMANCE_ROUTER))
        val isTelevisionOptimizationFeatureSupported = FeatureCapabilityChecker.Default.isFeatureCapable(
            featureStateSource.fetchStates(FeatureState.TELEVISION_OPTIMIZATION))
        var preferences = homeDashboardLocalSource.getCategories(userId).map(homeFeatureUserPreferenceDataToDomainMapper::map)
        if (!isHighPerformanceRouterSupported) {
            preferences = preferences.filterNot { it is SectionVisibility.HighPerformanceRouter }
        }
        // TV optimization is hidden only when both hold: no devices and no feature support.
        if (devices.isEmpty() && !isTelevisionOptimizationFeatureSupported) {
            preferences = preferences.filterNot { it is SectionVisibility.TelevisionOptimization }
        }
        return preferences
    }

    /**
     * Replaces the stored categories for this user with the mapped sections.
     */
    override suspend fun updateSectionVisibility(sections: List<SectionVisibility>, userId: String) =
        homeDashboardLocalSource.saveCategories(sections.map(homeFeatureUserPreferenceDomainToDataMapper::map), userId)

    private suspend fun showRetailToBusinessMigrationRecommendation(): Boolean {
        val locationCapabilities = locationCapabilitiesSource.get().first()
        val canMigrateToBusiness = isBusinessMigrationCapable(locationCapabilities)
        // Any one of the three auth keys is enough.
        val isEnhancedAuthConfigured = cloudConfigurationAccessor.getBoolean(EnhancedAuthFeatureConfigKey) ||
            cloudConfigurationAccessor.getBoolean(ForceAuthWithV2BetaConfigKey) ||
            cloudConfigurationAccessor.getBoolean(EnhancedAuthActivateV2SecretConfigKey)
        // Syncs the current location only when the capabilities allow business migration and an
        // enhanced auth key is on.
        if (canMigrateToBusiness && isEnhancedAuthConfigured) {
            currentLocationSource.sync()
        }
        return false
    }

    /**
     * Start of today in the system zone, so the time of day is always midnight and the year
     * follows the local date.
     */
    private fun currentDateTime(): LocalDateTime = dateProvider.epochToLocalDateTime(
        dateProvider.startOfTodayMillis(dateProvider.getSystemTimeZone()),
        dateProvider.getSystemTimeZone()
    )
}
