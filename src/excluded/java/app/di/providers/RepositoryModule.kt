/*
 * Builds the repositories, data sources, a use case and several mappers that other code asks for,
 * each from collaborators handed in by the caller. The object has no fields, so nothing is cached
 * and every call returns a new instance. Each repository or data source is returned under the
 * wider type named in its signature rather than its concrete class. No call order is required
 * here, because each function depends only on its own arguments.
 */
package app.di.providers

import app.data.repository.PrimitivePreferences
import app.domain.repository.CoroutineDispatchers
import app.domain.usecase.AuthRepository
import app.internetspeed.persistence.DeviceInternetSpeedTestResultHolder
import app.lte.presentation.LteNetworkSpeedResultMapper
import app.mapper.flag.DurationStateMapper
import app.mappers2.DeviceDetailsMapper
import app.modules.CleanerComponent
import app.time.CloudConfigurationHolder
import internetspeedmapper.DeviceInternetSpeedTestResultDataMapper
import internetspeedmapper.DeviceInternetSpeedTestResultPersistenceMapper
import com.galdenix.authentication.data.repository.AuthenticationDataRepository
import com.galdenix.torrenix.data.datasource.remote.TorreNixRemoteDataSource
import com.galdenix.torrenix.data.repository.TorreNixDataRepository
import com.galdenix.torrenix.domain.usecase.GetSecurityEventOwnersUseCase
import com.galdenix.torrenix.domain.usecase.GetSecurityEventOwnersUseCaseImpl
import com.galdenix.wifi.data.deviceinternetspeed.datasource.local.DeviceInternetSpeedTestLocalDataSource
import com.galdenix.wifi.data.sollerel.mapper.SolleRelLast30DaysDataToDomainMapper
import com.galdenix.wifi.data.sollerel.mapper.SolleRelYearlyStatisticsDomainMapper
import com.galdenix.wifi.data.sollerel.repository.SolleRelDataRepository
import device.presentation.mapper.ConnectionStatusMapper
import app.data.mapper.AuthenticationMethodMapper
import app.data.mapper.CustomerRecordDataToDomainMapper
import app.data.mapper.ExceptionToDomainExceptionMapper
import app.data.mapper.SsoSignInMapper
import outagesource.SolleRelSource
import outagerepository.SolleRelRepository
import outagemapper.GroupLast24HourAndMonthsProvider
import outagemapper.SolleRelMonthlyDataToEventsDomainMapper
import torrenix.mapper2.GroupedSecurityEventsDomainMapper
import torrenix.mapper2.HourlyEventsDataToViewMapper
import torrenix.mapper2.HourlyEventsDataTransformer
import torrenix.mapper2.SecurityEventFilterer
import time.range.PreviousMonthTimeRangeFactory
import time.range.ThirtyDayTimeRangeFactory
import outagemodule.AppScope
import wifi.deeplink.DeepLinkConfigProvider
import devicemodule.ModuleDependency
import securityrepository.ClearSecurityEventsRepository
import securityrepository.SecurityEventOwnerRepository
import provider.Provider
import locationprofile.LocationProfileProvider
import authtoken.AuthenticationTokenLocalSource
import tokenexpiry.TokenTimeToLiveToExpiryTimestampResolver
import data.source.AuthenticationSupportRepository
import authsource.AuthenticationDataSource

/**
 * Stateless singleton exposed through Provider; any sharing or scoping of the returned instances
 * has to happen outside this object.
 */
internal object RepositoryModule : Provider {

    /**
     * Wires the authentication repository from its remote and token sources, four mappers, the
     * deep-link configuration provider, the support repository and the token expiry resolver, and
     * returns it as AuthRepository.
     */
    fun provideAuthenticationRepository(
        authenticationRemoteSource: AuthenticationDataSource,
        authenticationTokenLocalSource: AuthenticationTokenLocalSource,
        loginResponseDataToDomainMapper: CustomerRecordDataToDomainMapper,
        signInWithUsernameAndPasswordRequestMapper: AuthenticationMethodMapper,
        signInDataToDomainExceptionMapper: ExceptionToDomainExceptionMapper,
        ssoSignInConfigurationDataToDomainMapper: SsoSignInMapper,
        partnerEnvironmentConfigurationAccessor: DeepLinkConfigProvider,
        ssoSource: AuthenticationSupportRepository,
        tokenTimeToLiveToExpiryTimestampResolver: TokenTimeToLiveToExpiryTimestampResolver
    ): AuthRepository {
        // Every argument is passed by name, so reordering this function's parameters cannot bind a
        // collaborator to the wrong constructor slot, and a renamed constructor parameter stops
        // the build instead.
        return AuthenticationDataRepository(
            authenticationRemoteSource = authenticationRemoteSource,
            authenticationTokenLocalSource = authenticationTokenLocalSource,
            loginResponseDataToDomainMapper = loginResponseDataToDomainMapper,
            signInWithUsernameAndPasswordRequestMapper = signInWithUsernameAndPasswordRequestMapper,
            signInDataToDomainExceptionMapper = signInDataToDomainExceptionMapper,
            ssoSignInConfigurationDataToDomainMapper = ssoSignInConfigurationDataToDomainMapper,
            partnerEnvironmentConfigurationAccessor = partnerEnvironmentConfigurationAccessor,
            ssoSource = ssoSource,
            tokenTimeToLiveToExpiryTimestampResolver = tokenTimeToLiveToExpiryTimestampResolver
        )
    }

    /**
     * Returns a ConnectionStatusMapper built with no arguments, typed as the mapper class itself,
     * so each call yields a separate instance.
     */
    fun provideSecurityEventSource(networkElement: ModuleDependency): ConnectionStatusMapper {
        return ConnectionStatusMapper()
    }

    /**
     * Combines the preferences accessor with the persistence mapper and the data mapper into a
     * local speed-test data source, returned as DeviceInternetSpeedTestResultHolder.
     */
    fun provideDeviceInternetSpeedTestLocalDataSource(
        cloudConfigurationHolder: CloudConfigurationHolder,
        primitivePersistenceDataAccessor: PrimitivePreferences,
        deviceInternetSpeedTestResultPersistenceMapper: DeviceInternetSpeedTestResultPersistenceMapper,
        deviceInternetSpeedTestResultDataMapper: DeviceInternetSpeedTestResultDataMapper
    ): DeviceInternetSpeedTestResultHolder {
        // The preferences accessor goes to a constructor parameter with a different name,
        // internetSpeedTestDataPrimitiveAccessor, so renaming either side means updating this
        // binding.
        return DeviceInternetSpeedTestLocalDataSource(
            internetSpeedTestDataPrimitiveAccessor = primitivePersistenceDataAccessor,
            deviceInternetSpeedTestResultPersistenceMapper = deviceInternetSpeedTestResultPersistenceMapper,
            deviceInternetSpeedTestResultDataMapper = deviceInternetSpeedTestResultDataMapper
        )
    }

    /**
     * Builds the security-event repository from the remote source, the event filterer, three event
     * mappers and the location profile provider, and returns it as ClearSecurityEventsRepository.
     */
    fun provideTorreNixRepository(
        remoteDataSource: TorreNixRemoteDataSource,
        torreNixEventFilterMapper: SecurityEventFilterer,
        hourlySecurityEventsDataToDomainMapper: HourlyEventsDataToViewMapper,
        hourlyEventsToTodayEventsMapper: HourlyEventsDataTransformer,
        personGroupedSecurityEventsDataToDomainMapper: GroupedSecurityEventsDomainMapper,
        locationProfileProvider: LocationProfileProvider
    ): ClearSecurityEventsRepository {
        // Arguments are positional, so their order must match TorreNixDataRepository's
        // constructor. Mappers that share a type could be swapped without a compile error.
        return TorreNixDataRepository(
            remoteDataSource,
            torreNixEventFilterMapper,
            hourlySecurityEventsDataToDomainMapper,
            hourlyEventsToTodayEventsMapper,
            personGroupedSecurityEventsDataToDomainMapper,
            locationProfileProvider
        )
    }

    /**
     * Creates the use case that fetches security event owners, given the owner repository and the
     * dispatchers it runs on.
     */
    fun provideSecurityEventOwnersUseCase(
        securityEventOwnerRepository: SecurityEventOwnerRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): GetSecurityEventOwnersUseCase {
        // Arguments are positional: the repository goes first and the dispatchers second, matching
        // the constructor's order.
        return GetSecurityEventOwnersUseCaseImpl(
            securityEventOwnerRepository,
            coroutineContextProvider
        )
    }

    /**
     * Each call returns a new argument-free LteNetworkSpeedResultMapper.
     */
    fun provideLteNetworkSpeedResultMapper(): LteNetworkSpeedResultMapper {
        return LteNetworkSpeedResultMapper()
    }

    /**
     * Builds the outage statistics repository; the thirty-day factory is bound to
     * lastDaysStatisticsRequestDataProvider and the previous-month factory to
     * yearlyStatisticsRequestDataProvider.
     */
    fun provideSolleRelRepository(
        appScope: AppScope,
        solleRelSource: SolleRelSource,
        solleRelLast30DaysDataToDomainMapper: SolleRelLast30DaysDataToDomainMapper,
        solleRelMonthlyDataToEventsDomainMapper: SolleRelMonthlyDataToEventsDomainMapper,
        solleRelYearlyStatisticsDomainMapper: SolleRelYearlyStatisticsDomainMapper,
        lastDaysStatisticsRequestDataProvider: ThirtyDayTimeRangeFactory,
        yearlyStatisticsRequestDataProvider: PreviousMonthTimeRangeFactory,
        groupLast24HourAndMonthsProvider: GroupLast24HourAndMonthsProvider
    ): SolleRelRepository {
        // Named arguments keep the two time-range factories and the three mappers from being
        // swapped by mistake; the result is returned as SolleRelRepository.
        return SolleRelDataRepository(
            solleRelSource = solleRelSource,
            solleRelLast30DaysDataToDomainMapper = solleRelLast30DaysDataToDomainMapper,
            solleRelMonthlyDataToEventsDomainMapper = solleRelMonthlyDataToEventsDomainMapper,
            solleRelYearlyStatisticsDomainMapper = solleRelYearlyStatisticsDomainMapper,
            lastDaysStatisticsRequestDataProvider = lastDaysStatisticsRequestDataProvider,
            yearlyStatisticsRequestDataProvider = yearlyStatisticsRequestDataProvider,
            groupLast24HourAndMonthsProvider = groupLast24HourAndMonthsProvider
        )
    }

    /**
     * Each call returns a new argument-free DurationStateMapper.
     */
    fun provideDurationStateMapper(): DurationStateMapper {
        return DurationStateMapper()
    }

    /**
     * The DeviceDetailsMapper is constructed with no arguments.
     */
    fun provideDeviceDetailsMapper(networkTrafficOptimizerNavigator: CleanerComponent): DeviceDetailsMapper {
        return DeviceDetailsMapper()
    }
}
