/*
 * Builds use cases, data sources and mappers for security events, LTE usage and speed checks,
 * device timeouts, room and person updates, local motion history and cloud configuration. Each
 * function constructs one new object from its parameters and returns it, often typed as an
 * interface so the concrete implementation stays hidden from callers. FeatureDependencyModule
 * keeps no state, so repeated calls never return the same instance. Data moves one way, from the
 * caller's arguments into constructors, and some parameters are accepted without being passed on.
 * Argument order follows each target constructor, and implementations differ most in where the
 * coroutine dispatchers go.
 */
package app.dependencies

import analytics.AnalyticsReporter
import app.data.mapper.SsoSignInCustomerDataMapper
import app.data.repository.PrimitivePreferences
import app.device.mapper.DeviceSelectionMapper
import app.domain.repository.CoroutineDispatchers
import app.lte.presentation.LteNetworkSpeedResultMapper
import app.lte.presentation.LteSpeedCheckMapper
import app.modules.CleanerComponent
import app.repository.ItemSource
import app.usage.presentation.PeriodTypeToDomainMapper
import app.meldaro.mapper.MeldaRoHistoryDataMapper
import cloudconfig.CloudConfigurationProvider
import cloudconfig.CloudConfigurationAccessor
import cloudconfig.provider.CloudConfigurationProviderImpl
import com.galdenix.torrenix.data.datasource.remote.TorreNixRemoteDataSource
import com.galdenix.torrenix.data.datasource.remote.service.TorreNixService
import com.galdenix.torrenix.domain.usecase.TorreNixHistogramEventsUseCaseImpl
import com.galdenix.torrenix.domain.usecase.GetTorreNixCategoricalEventsUseCase
import com.galdenix.torrenix.domain.usecase.GetSecurityEventOwnerUseCase
import com.galdenix.torrenix.domain.usecase.GetSecurityEventOwnerUseCaseImpl
import com.galdenix.motion.domain.usecase.UpdateRoomNameUseCase
import com.galdenix.motion.domain.usecase.UpdateRoomNameUseCaseImpl
import com.galdenix.onboarding.domain.requiredltenodegatewaytransition.usecase.SwitchToBradeViaUseCase
import com.galdenix.onboarding.domain.requiredltenodegatewaytransition.usecase.SwitchToBradeViaUseCaseImpl
import com.galdenix.residential.domain.subscription.usecase.GetSubscriptionLearnMoreUrlsUseCase
import com.galdenix.residential.domain.subscription.usecase.GetSubscriptionLearnMoreUrlsUseCaseImpl
import com.galdenix.wifi.data.meldaro.datasource.local.MeldaRoLocalDataSource
import com.galdenix.wifi.domain.lte.usecase.GetLteLastYearUsageHistoryUseCase
import com.galdenix.wifi.domain.lte.usecase.GetLteLastYearUsageHistoryUseCaseImpl
import com.galdenix.wifi.domain.person.usecase.UpdatePersonAccessRightsUseCase
import com.galdenix.wifi.domain.person.usecase.UpdatePersonAccessRightsUseCaseImpl
import com.galdenix.wifi.domain.timeout.usecase.device.ModifyDeviceTimeoutUseCase
import com.galdenix.wifi.domain.timeout.usecase.device.ModifyDeviceTimeoutUseCaseImpl
import device.dependency.ModuleDependency
import device.presentation.mapper.ConnectionMediumMapper
import device.presentation.mapper.ConnectionStrengthMapper
import device.presentation.mapper.SessionStateMapper
import torrenix.mapper.SecurityEventApiToDataMapper
import torrenix.mapper.SecurityEventFilterTypeToContentMapper
import torrenix.mapper.SecuritySettingsUpdateMapper
import torrenix.mapper.UpdateSecuritySettingsContentMapper
import torrenix.mapper2.TorreNixRemoteAccessMapper
import torrenix.mapper2.GroupedSecurityEventsMapper
import torrenix.mapper2.HourlyEventsApiToDataMapper
import torrenix.mapping.SecuritySettingsMapper
import provider.Provider
import lifecycle.LifecycleModuleHolder
import lte.mapper.LteDeviceDataUsageMapper
import lte.mapper.LteUsageWithDevicesMapper
import lte.repository.LteDetailsRepository
import motion.local.LocalMotionDataSource
import person.access.PersonAccessRightsRepository
import rename.RenameLocationDependency
import bradevia.SwitchToBradeViaRepository
import securityevents.SecurityEventOwnerRepository
import securityevents.SecurityEventsRepository
import settings.presentation.DefaultSettingsMapper
import speedcheck.presentation.SpeedCheckStateMapper
import subscriptionrepository.RenewMembershipLinkRepository
import time.TimeProvider
import timeout.DeviceTimeoutRepository

// Factory functions; a leading module parameter is only required to be present, not used.
object FeatureDependencyModule: Provider {
    @JvmStatic
    fun defaultFeatureFlags(): SsoSignInCustomerDataMapper {
        return SsoSignInCustomerDataMapper()
    }

    /**
     * moduleDependency is not forwarded. The ConnectionStrengthMapper becomes the only dependency
     * of the returned ConnectionMediumMapper, so one mapper is layered on the other.
     */
    @JvmStatic
    fun getConnectionStrengthMapper(
        moduleDependency: ModuleDependency,
        connectionStrengthDomainToPresentationMapper: ConnectionStrengthMapper,
    ): ConnectionMediumMapper {
        return ConnectionMediumMapper(connectionStrengthDomainToPresentationMapper)
    }

    /**
     * renameLocationDependency must be supplied but is unused, and DefaultSettingsMapper is
     * created without arguments.
     */
    @JvmStatic
    fun getDefaultSettings(
        renameLocationDependency: RenameLocationDependency,
    ): DefaultSettingsMapper {
        return DefaultSettingsMapper()
    }

    /**
     * Assembles the remote data source from the TorreNix service plus eight mappers. These cover
     * hourly events, remote access, single events, security policy, filter types, two
     * settings-update shapes and person-grouped events.
     */
    @JvmStatic
    fun getTorreNixRemoteDataSource(
        torreNixService: TorreNixService,
        hourlySecurityEventsApiToDataMapper: HourlyEventsApiToDataMapper,
        remoteAccessProtectionSecurityPolicyApiToDataMapper: TorreNixRemoteAccessMapper,
        securityEventApiToDataMapper: SecurityEventApiToDataMapper,
        securityPolicyApiToDataMapper: SecuritySettingsMapper,
        securityEventFilterTypeToApiModel: SecurityEventFilterTypeToContentMapper,
        updateTorreNixSettingsRequestDataToApiMapper: UpdateSecuritySettingsContentMapper,
        updateTorreNixSettingsRequestDataToLocationApiMapper: SecuritySettingsUpdateMapper,
        personGroupedSecurityEventsApiToDataMapper: GroupedSecurityEventsMapper,
    ): TorreNixRemoteDataSource {
        // The order of arguments differs from the parameter list: the two update-settings mappers
        // come before securityEventFilterTypeToApiModel, which is passed eighth even though it is
        // declared sixth. Several of these are mapper types that may share supertypes, so keep
        // this order in step with the TorreNixRemoteDataSource constructor and not with
        // this signature.
        return TorreNixRemoteDataSource(
            torreNixService,
            hourlySecurityEventsApiToDataMapper,
            remoteAccessProtectionSecurityPolicyApiToDataMapper,
            securityEventApiToDataMapper,
            securityPolicyApiToDataMapper,
            updateTorreNixSettingsRequestDataToApiMapper,
            updateTorreNixSettingsRequestDataToLocationApiMapper,
            securityEventFilterTypeToApiModel,
            personGroupedSecurityEventsApiToDataMapper,
        )
    }

    @JvmStatic
    fun DefaultMapper(analyticsReporter: AnalyticsReporter): DeviceSelectionMapper {
        return DeviceSelectionMapper()
    }

    /**
     * The repository comes first and the dispatchers second, in both the signature and the
     * constructor call.
     */
    @JvmStatic
    fun getTorreNixCategoricalEventsUseCase(
        securityEventsRepository: SecurityEventsRepository,
        coroutineContextProvider: CoroutineDispatchers,
    ): GetTorreNixCategoricalEventsUseCase {
        // The declared return type is GetTorreNixCategoricalEventsUseCase, but the instance
        // built is TorreNixHistogramEventsUseCaseImpl. Callers get it only through that
        // interface, so changing the implementation class leaves them unaffected.
        return TorreNixHistogramEventsUseCaseImpl(securityEventsRepository, coroutineContextProvider)
    }

    /**
     * lifecycleModuleHolder is dropped. The implementation receives the dispatchers first and
     * LteDetailsRepository second, in parameter order.
     */
    @JvmStatic
    fun getLteLastYearUsageHistoryUseCase(
        lifecycleModuleHolder: LifecycleModuleHolder,
        coroutineContextProvider: CoroutineDispatchers,
        lteDetailsRepository: LteDetailsRepository,
    ): GetLteLastYearUsageHistoryUseCase {
        return GetLteLastYearUsageHistoryUseCaseImpl(coroutineContextProvider, lteDetailsRepository)
    }

    /**
     * Both parameters pass through unchanged and in order, and the result is exposed only as
     * GetSecurityEventOwnerUseCase.
     */
    @JvmStatic
    fun getSecurityEventOwnerUseCase(
        securityEventOwnerRepository: SecurityEventOwnerRepository,
        coroutineContextProvider: CoroutineDispatchers,
    ): GetSecurityEventOwnerUseCase {
        return GetSecurityEventOwnerUseCaseImpl(securityEventOwnerRepository, coroutineContextProvider)
    }

    /**
     * The dispatchers come before RenewMembershipLinkRepository here, the opposite of
     * getSecurityEventOwnerUseCase, since each implementation constructor fixes its own order.
     */
    @JvmStatic
    fun getSubscriptionLearnMoreUrlsUseCase(
        coroutineContextProvider: CoroutineDispatchers,
        renewMembershipLinkRepository: RenewMembershipLinkRepository,
    ): GetSubscriptionLearnMoreUrlsUseCase {
        return GetSubscriptionLearnMoreUrlsUseCaseImpl(coroutineContextProvider, renewMembershipLinkRepository)
    }

    /**
     * The supplied LteDeviceDataUsageMapper is the only constructor argument of the new
     * LteUsageWithDevicesMapper.
     */
    @JvmStatic
    fun getLteDeviceDataUsageMapper(lteDeviceDataUsageDataToDomainMapper: LteDeviceDataUsageMapper): LteUsageWithDevicesMapper {
        return LteUsageWithDevicesMapper(lteDeviceDataUsageDataToDomainMapper)
    }

    /**
     * The state mapper is passed first and the speed result mapper second, matching the declared
     * parameter order.
     */
    @JvmStatic
    fun lteSpeedCheckPresenter(
        lteSpeedCheckStateDomainToPresentationMapper: SpeedCheckStateMapper,
        lteNetworkSpeedResultDomainToPresentationMapper: LteNetworkSpeedResultMapper,
    ): LteSpeedCheckMapper {
        return LteSpeedCheckMapper(lteSpeedCheckStateDomainToPresentationMapper, lteNetworkSpeedResultDomainToPresentationMapper)
    }

    /**
     * cleanerComponent is accepted but not forwarded. ModifyDeviceTimeoutUseCaseImpl takes the
     * DeviceTimeoutRepository first and the dispatchers second.
     */
    @JvmStatic
    fun getModifyDeviceTimeoutUseCase(
        cleanerComponent: CleanerComponent,
        deviceTimeoutRepository: DeviceTimeoutRepository,
        coroutineContextProvider: CoroutineDispatchers,
    ): ModifyDeviceTimeoutUseCase {
        return ModifyDeviceTimeoutUseCaseImpl(deviceTimeoutRepository, coroutineContextProvider)
    }

    /**
     * Takes no inputs and returns a new PeriodTypeToDomainMapper on every call.
     */
    @JvmStatic
    fun defaultStatus(): PeriodTypeToDomainMapper {
        return PeriodTypeToDomainMapper()
    }

    /**
     * moduleDependency is ignored, and SessionStateMapper is built with no arguments, like the
     * DeviceStatusMapper in CoreDependencyModule.getDefaultRoutingState.
     */
    @JvmStatic
    fun defaultDataset(moduleDependency: ModuleDependency): SessionStateMapper {
        return SessionStateMapper()
    }

    /**
     * The repository comes first and the dispatchers second, both passed straight through, and the
     * caller receives the SwitchToBradeViaUseCase interface.
     */
    @JvmStatic
    fun switchToBradeViaUseCase(
        switchToBradeViaRepository: SwitchToBradeViaRepository,
        coroutineContextProvider: CoroutineDispatchers,
    ): SwitchToBradeViaUseCase {
        return SwitchToBradeViaUseCaseImpl(
            switchToBradeViaRepository,
            coroutineContextProvider,
        )
    }

    /**
     * Follows the same shape as switchToBradeViaUseCase: PersonAccessRightsRepository first,
     * dispatchers second, and the result typed as the interface.
     */
    @JvmStatic
    fun updatePersonAccessRightsUseCase(
        personAccessRightsRepository: PersonAccessRightsRepository,
        coroutineContextProvider: CoroutineDispatchers,
    ): UpdatePersonAccessRightsUseCase {
        return UpdatePersonAccessRightsUseCaseImpl(personAccessRightsRepository, coroutineContextProvider)
    }

    /**
     * The dispatchers come first and the ItemSource second. The ItemSource parameter is named
     * roomRepository and is handed over without conversion.
     */
    @JvmStatic
    fun updateRoomNameUseCase(
        coroutineContextProvider: CoroutineDispatchers,
        roomRepository: ItemSource,
    ): UpdateRoomNameUseCase {
        return UpdateRoomNameUseCaseImpl(coroutineContextProvider, roomRepository)
    }

    @JvmStatic
    fun getMeldaRoLocalDataSource(
        primitivePersistenceDataAccessor: PrimitivePreferences,
        timeProvider: TimeProvider,
        meldaRoSourcesToDatabaseMapper: MeldaRoHistoryDataMapper,
    ): LocalMotionDataSource {
        // The declared return type is the LocalMotionDataSource abstraction while the concrete
        // MeldaRoLocalDataSource is built. The three arguments keep their parameter order:
        // preferences, time provider, then mapper.
        return MeldaRoLocalDataSource(
            primitivePersistenceDataAccessor,
            timeProvider,
            meldaRoSourcesToDatabaseMapper,
        )
    }

    /**
     * CloudConfigurationProviderImpl wraps the accessor and is returned as
     * CloudConfigurationProvider, so callers depend only on the provider interface.
     */
    @JvmStatic
    fun getCloudConfigurationProvider(cloudConfigurationAccessor: CloudConfigurationAccessor): CloudConfigurationProvider {
        return CloudConfigurationProviderImpl(cloudConfigurationAccessor)
    }
}
