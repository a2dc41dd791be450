/*
 * Builds data-layer objects by hand-wiring concrete implementations behind their interfaces. Each
 * function takes already-built collaborators, passes them by name into one constructor and returns
 * the result under the interface type. The functions hold no state and never call one another, so
 * they can be called in any order, and every call creates a fresh instance. Parameter names often
 * differ from the constructor argument names they feed. The named arguments, not the parameter
 * positions, decide where each collaborator lands.
 */
package app.dependencies

import app.data.mapper.AuthenticationRequestMapper
import app.data.mapper.CustomerRecordApiToDataMapper
import app.data.mapper.ProfileAvatarApiMapper
import app.data.source.AuthenticationDataSource2
import app.domain.repository.CoroutineDispatchers
import persondata.PersonRepository
import app.speedtest2.StateProvider
import app.speedtest5.DeviceAvailabilityProvider
import app.speedtest5.LteRemoteSource
import cloudconfig.CloudConfigurationAccessor
import app.wifi.sync.LocationCapabilitiesRepository
import app.wifi.sync.LocationCapabilitiesSource
import app.wifi.sync.LocationCapabilitiesMapper
import subscriptionrepository.SubscriptionRepository
import com.galdenix.authentication.data.datasource.remote.AuthenticationRemoteDataSource
import com.galdenix.authentication.data.datasource.remote.AuthenticationService
import com.galdenix.onboarding.domain.usecase.IsMembershipPurchasedUseCase
import com.galdenix.onboarding.domain.usecase.IsMembershipPurchasedUseCaseImpl
import com.galdenix.wifi.data.hardwarecapability.repository.LocationCapabilitiesDataRepository
import com.galdenix.wifi.data.lte.repository.ElriTiaDataRepository
import com.galdenix.wifi.domain.person.usecase.GetPersonUseCase
import com.galdenix.wifi.domain.person.usecase.GetPersonUseCaseImpl
import devices3.ElriTiaRepository
import provider.Provider
import lte.mapper.LteNetworkBackupStateDataToDomainMapper
import lte.mapper.ElriTiaDataToDomainMapper
import lte.mapper.LteUsageEmptyDataMapper
import lte.mapper.LteUsagePeriodDomainToDataMapper
import lte.mapper.LteUsagePeriodTypeDomainToDataMapper
import app.timeperiod.PeriodRangeCalculator

object RepositoryProviders : Provider {
    /**
     * Builds AuthenticationRemoteDataSource and returns it as AuthenticationDataSource2.
     * ProfileAvatarApiMapper goes in as the login request mapper, CustomerRecordApiToDataMapper as
     * the login response mapper, and AuthenticationRequestMapper as the logout request mapper.
     * Editing the named arguments below reroutes them.
     */
    @JvmStatic
    fun provideAuthenticationRemoteDataSource(
        authenticationService: AuthenticationService,
        loginRequestDataToApiMapper: ProfileAvatarApiMapper,
        loginResponseApiModelToDataMapper: CustomerRecordApiToDataMapper,
        logoutRequestDataToApiMapper: AuthenticationRequestMapper,
    ): AuthenticationDataSource2 = AuthenticationRemoteDataSource(
        authenticationService = authenticationService,
        loginRequestDataToApiMapper = loginRequestDataToApiMapper,
        loginResponseApiModelToDataMapper = loginResponseApiModelToDataMapper,
        logoutRequestDataToApiMapper = logoutRequestDataToApiMapper,
    )

    /**
     * Builds GetPersonUseCaseImpl from a PersonRepository plus the CoroutineDispatchers, which the
     * implementation receives under the name coroutineContextProvider.
     */
    @JvmStatic
    fun provideGetPersonUseCase(
        personRepository: PersonRepository,
        coroutineContextProvider: CoroutineDispatchers,
    ): GetPersonUseCase = GetPersonUseCaseImpl(
        personRepository = personRepository,
        coroutineContextProvider = coroutineContextProvider
    )

    /**
     * Same shape as the person use case, with a SubscriptionRepository wrapped in
     * IsMembershipPurchasedUseCaseImpl together with the CoroutineDispatchers.
     */
    @JvmStatic
    fun provideIsMembershipPurchasedUseCase(
        subscriptionRepository: SubscriptionRepository,
        coroutineContextProvider: CoroutineDispatchers,
    ): IsMembershipPurchasedUseCase = IsMembershipPurchasedUseCaseImpl(
        subscriptionRepository = subscriptionRepository,
        coroutineContextProvider = coroutineContextProvider
    )

    /**
     * Builds LocationCapabilitiesDataRepository: the StateProvider becomes its local feature state
     * source and the LocationCapabilitiesSource its remote source, alongside the cloud
     * configuration accessor and the data-to-domain mapper.
     */
    @JvmStatic
    fun provideLocationCapabilitiesRepository(
        featureStateSource: StateProvider,
        locationCapabilitiesSource: LocationCapabilitiesSource,
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        locationCapabilitiesDataToDomainMapper: LocationCapabilitiesMapper,
    ): LocationCapabilitiesRepository = LocationCapabilitiesDataRepository(
        localFeatureStateSource = featureStateSource,
        remoteLocationCapabilitiesSource = locationCapabilitiesSource,
        cloudConfigurationAccessor = cloudConfigurationAccessor,
        locationCapabilitiesDataToDomainMapper = locationCapabilitiesDataToDomainMapper
    )

    /**
     * Builds ElriTiaDataRepository from eight collaborators. LteRemoteSource is the remote data
     * source, DeviceAvailabilityProvider the local configuration source, and
     * LteUsageEmptyDataMapper the domain-to-data mapper. The other five are the data-to-domain and
     * backup-state mappers, cloud configuration, the dispatchers, and the StateProvider as local
     * feature state source. CloudConfigurationAccessor and StateProvider are also taken by
     * provideLocationCapabilitiesRepository, so a caller may pass the same instances to both.
     */
    @JvmStatic
    fun provideElriTiaRepository(
        lteRemoteSource: LteRemoteSource,
        lteConfigurationSource: DeviceAvailabilityProvider,
        elriTiaDataToDomainMapper: ElriTiaDataToDomainMapper,
        updateLteNetworksConfigurationRequestDomainToDataMapper: LteUsageEmptyDataMapper,
        lteNetworkBackupStateDataToDomainMapper: LteNetworkBackupStateDataToDomainMapper,
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        coroutineContextProvider: CoroutineDispatchers,
        featureStateSource: StateProvider,
    ): ElriTiaRepository = ElriTiaDataRepository(
        lteRemoteDataSource = lteRemoteSource,
        lteConfigurationLocalDataSource = lteConfigurationSource,
        elriTiaDataToDomainMapper = elriTiaDataToDomainMapper,
        elriTiaDomainToDataMapper = updateLteNetworksConfigurationRequestDomainToDataMapper,
        lteNetworkBackupStateDataToDomainMapper = lteNetworkBackupStateDataToDomainMapper,
        cloudConfigurationAccessor = cloudConfigurationAccessor,
        coroutineContextProvider = coroutineContextProvider,
        localFeatureStateSource = featureStateSource
    )

    /**
     * Builds and returns an LteUsagePeriodDomainToDataMapper from the period-type mapper and the
     * PeriodRangeCalculator, which it receives as its period-index-to-time-range converter.
     */
    @JvmStatic
    fun provideLteUsagePeriodRepository(
        lteUsagePeriodDomainToDataMapper: LteUsagePeriodTypeDomainToDataMapper,
        ltePeriodIndexToTimeRangeConverter: PeriodRangeCalculator,
    ): LteUsagePeriodDomainToDataMapper = LteUsagePeriodDomainToDataMapper(
        lteUsagePeriodDomainToDataMapper = lteUsagePeriodDomainToDataMapper,
        ltePeriodIndexToTimeRangeConverter = ltePeriodIndexToTimeRangeConverter
    )
}
