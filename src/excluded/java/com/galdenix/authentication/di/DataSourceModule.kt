/*
 * Builds the authentication, LTE and device-summary data sources by handing collaborators that
 * already exist straight to their constructors. Each provider is a function on a stateless Kotlin
 * object: it takes its dependencies as parameters and returns a newly constructed instance, so
 * calls share no state and need no particular order. Only the authentication dependency module is
 * given lambdas instead of finished objects for two of its inputs. Two providers declare return
 * types other than the class they build, so consumers see only those declared types.
 */
package com.galdenix.authentication.di

import app.data.mapper.CreateCustomerRequestApiMapper
import app.data.mapper.ResetPasswordRequestMapper
import app.data.mapper.SessionDurationMapper
import app.data.mapper.SignUpCompleteMapper
import app.data.mapper.SsoSignInCustomerDataMapper
import capabilities.LocationCapabilitiesSource
import cloudconfig.CloudConfigurationAccessor
import cloudenvironment.CloudEnvironmentIdProvider
import com.galdenix.authentication.data.datasource.remote.AuthenticationSupportRemoteDataSource
import com.galdenix.authentication.data.datasource.remote.AuthenticationSupportService
import com.galdenix.authentication.datasource.di.AuthenticationDataSourceDependencyModule
import com.galdenix.motion.data.repository.DorviRenSummaryDataRepository
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.data.lte.remote.LteRemoteDataSource
import com.galdenix.wifi.data.lte.remote.LteService
import com.galdenix.wifi.data.lte.remote.mapper.LteLast30DaysUsageApiToDataMapper
import com.galdenix.wifi.data.lte.remote.mapper.LteYearlyUsageInformationApiToDataMapper
import app.timezone.PersistedTimeConverter
import dependency.ModuleDependency
import devicesource.DeviceSource
import device.presentation.mapper.RoomAssignmentStateMapper
import app.tracing.Logger2 as Logger
import lte.LteRemoteSource
import app.mapper7.EnablementStateMapper
import app.mapper7.LteDataUsageListMapper
import app.mapper7.LteEnablementStateMapper
import app.mapper7.LteServiceOwnerMapper
import app.mapper7.LteStateMapper
import app.mapper7.OwnerResultMapper
import app.mapper7.ServiceOwnerMapper
import app.mapper7.ServiceStateMapper
import ltemapper.SignalStrengthMapper
import app.mapper7.TimeSlotListMapper
import lte.mapper.LtePeriodIndexHolder
import lte.mapper.LtePeriodTimeRangeHolder
import app.repository.SessionSource
import app.motion.mapping.DeviceSummaryMapper
import app.data.repository.PreferenceStore
import app.util6.AppUtils
import tordania.MeldaRoDomainErrorMapper

/**
 * Declares no fields, so every call reads only its own parameters and builds a new object around
 * the dependencies it is given.
 */
object DataSourceModule {

    /**
     * Takes providers rather than finished objects for the network client and preference store, so
     * neither has to be obtained at the moment this module is assembled.
     */
    fun providesAuthenticationDataSourceDependencyModule(
        networkClientProvider: zj1.a_2<NetworkClient>,
        primitivePersistenceAccessorProvider: zj1.a_2<PreferenceStore>,
        cloudEnvironmentIdProvider: CloudEnvironmentIdProvider,
        logger: Logger,
    ): AuthenticationDataSourceDependencyModule {
        // get() is not called in this method; each provider is read only when AppUtils.lazyValue
        // runs its lambda. The authentication host is a fixed literal and is not derived from
        // cloudEnvironmentIdProvider, which is passed through on its own.
        return AuthenticationDataSourceDependencyModule(
            lazyNetworkClient = AppUtils.lazyValue { networkClientProvider.get() },
            lazyPrimitivePersistenceAccessor = AppUtils.lazyValue { primitivePersistenceAccessorProvider.get() },
            cloudEnvironmentIdProvider = cloudEnvironmentIdProvider,
            globalAuthenticationHost = "global-auth.global.example",
            logger = logger,
        )
    }

    /**
     * Passes the support service and its five mappers through unchanged, and each parameter name
     * matches its constructor argument name, so the named arguments only protect against ordering
     * mistakes.
     */
    fun providesAuthenticationSupportRemoteDataSource(
        authenticationSupportService: AuthenticationSupportService,
        passwordlessLoginResponseApiToDataMapper: SessionDurationMapper,
        customerApiToDataMapper: SsoSignInCustomerDataMapper,
        createPasswordlessCustomerRequestDataToApiMapper: CreateCustomerRequestApiMapper,
        emailToResetPasswordApiModelMapper: ResetPasswordRequestMapper,
        passwordlessLoginDataToApiMapper: SignUpCompleteMapper,
    ): AuthenticationSupportRemoteDataSource {
        return AuthenticationSupportRemoteDataSource(
            authenticationSupportService = authenticationSupportService,
            passwordlessLoginResponseApiToDataMapper = passwordlessLoginResponseApiToDataMapper,
            customerApiToDataMapper = customerApiToDataMapper,
            createPasswordlessCustomerRequestDataToApiMapper = createPasswordlessCustomerRequestDataToApiMapper,
            emailToResetPasswordApiModelMapper = emailToResetPasswordApiModelMapper,
            passwordlessLoginDataToApiMapper = passwordlessLoginDataToApiMapper,
        )
    }

    /**
     * The declared return type is LteRemoteSource, so callers reach the built LteRemoteDataSource
     * only through that type. Arguments are bound by parameter name, not by type name:
     * lteUsagePeriodDataToApiMapper, for instance, is typed OwnerResultMapper.
     */
    fun providesLteRemoteDataSource(
        lteService: LteService,
        lteStateApiToDataMapper: ServiceStateMapper,
        lteConnectionStateApiToDataMapper: LteEnablementStateMapper,
        lteDataUsageApiToDataMapper: LteDataUsageListMapper,
        lteLast30DaysUsageInformationApiToDataMapper: LteLast30DaysUsageApiToDataMapper,
        lteYearlyUsageInformationApiToDataMapper: LteYearlyUsageInformationApiToDataMapper,
        lteActiveStateApiToDataMapper: LteStateMapper,
        longToLocationDateTimeMapper: PersistedTimeConverter,
        lteUsagePeriodDataToApiMapper: OwnerResultMapper,
        lteSpeedHistoryApiToDataMapper: TimeSlotListMapper,
        lteEnablementStateApiToDataMapper: EnablementStateMapper,
        lteSignalStateApiToDataMapper: SignalStrengthMapper,
        lteNetworkBackupStateApiToDataMapper: ServiceOwnerMapper,
        serviceOwnerApiToDataMapper: LteServiceOwnerMapper,
        lteLast30DaysUsageRequestDataToLteUsageRequestMapper: LtePeriodIndexHolder,
        lteLastYearUsageRequestDataToLteUsageRequestMapper: LtePeriodTimeRangeHolder,
        locationCapabilitiesSource: LocationCapabilitiesSource,
        cloudConfigurationAccessor: CloudConfigurationAccessor,
    ): LteRemoteSource {
        // Three inputs are renamed on the way in: lteActiveStateApiToDataMapper becomes
        // lteActiveConnectionStateApiToDataMapper, serviceOwnerApiToDataMapper becomes
        // lteServiceOwnerApiToDataMapper, and locationCapabilitiesSource becomes
        // locationCapabilitySource. Renaming one of these parameters therefore means updating its
        // named argument here as well.
        return LteRemoteDataSource(
            lteService = lteService,
            lteStateApiToDataMapper = lteStateApiToDataMapper,
            lteConnectionStateApiToDataMapper = lteConnectionStateApiToDataMapper,
            lteActiveConnectionStateApiToDataMapper = lteActiveStateApiToDataMapper,
            lteDataUsageApiToDataMapper = lteDataUsageApiToDataMapper,
            lteLast30DaysUsageInformationApiToDataMapper = lteLast30DaysUsageInformationApiToDataMapper,
            lteYearlyUsageInformationApiToDataMapper = lteYearlyUsageInformationApiToDataMapper,
            longToLocationDateTimeMapper = longToLocationDateTimeMapper,
            lteUsagePeriodDataToApiMapper = lteUsagePeriodDataToApiMapper,
            lteSpeedHistoryApiToDataMapper = lteSpeedHistoryApiToDataMapper,
            lteEnablementStateApiToDataMapper = lteEnablementStateApiToDataMapper,
            lteSignalStateApiToDataMapper = lteSignalStateApiToDataMapper,
            lteNetworkBackupStateApiToDataMapper = lteNetworkBackupStateApiToDataMapper,
            lteServiceOwnerApiToDataMapper = serviceOwnerApiToDataMapper,
            lteLast30DaysUsageRequestDataToLteUsageRequestMapper = lteLast30DaysUsageRequestDataToLteUsageRequestMapper,
            lteLastYearUsageRequestDataToLteUsageRequestMapper = lteLastYearUsageRequestDataToLteUsageRequestMapper,
            locationCapabilitySource = locationCapabilitiesSource,
            cloudConfigurationAccessor = cloudConfigurationAccessor,
        )
    }

    /**
     * Returns the repository typed as SessionSource, so callers can use only the members declared
     * on that type.
     */
    fun providesDorviRenSummaryDataRepository(
        deviceSource: DeviceSource,
        meldaRoDataToDomainExceptionMapper: MeldaRoDomainErrorMapper,
        dorviRenSummaryDataToDomainMapper: DeviceSummaryMapper,
    ): SessionSource {
        // Hands the device source and both mappers to the repository unchanged, and nothing is
        // looked up or cached here.
        return DorviRenSummaryDataRepository(
            deviceSource = deviceSource,
            meldaRoDataToDomainExceptionMapper = meldaRoDataToDomainExceptionMapper,
            dorviRenSummaryDataToDomainMapper = dorviRenSummaryDataToDomainMapper,
        )
    }

    /**
     * The return type is inferred from the constructor call, so it is RoomAssignmentStateMapper,
     * and a new instance is created on every call.
     */
    fun providesPrimitiveHandler(moduleDependency: ModuleDependency) = RoomAssignmentStateMapper()
}
