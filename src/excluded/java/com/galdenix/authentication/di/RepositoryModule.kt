/*
 * Assembles authentication, security event, customer record and location rename objects from the
 * collaborators passed in, and each function builds a new instance on every call. The object holds
 * no fields, so nothing is shared between calls except CommonUtils.instance. That instance serves
 * as the deep link provider of the authentication dependency module and as the deep link
 * configuration accessor of the support repository. None of these functions carries an injection
 * annotation, so whichever code calls them must obtain and pass every argument itself.
 */
package com.galdenix.authentication.di

import app.domain.usecase.AccountRepository
import app.data.mapper.CustomerRecordApiToDataMapper
import app.data.mapper.CustomerToDomainMapper
import app.data.mapper.MagicLinkSignUpMapper
import app.data.mapper.SessionTokenMapper
import app.data.mapper.SsoSignInCustomerDataMapper
import authtoken.AuthenticationTokenLocalSource
import cloudconfig.CloudConfigurationAccessor
import cloudenvironment.CloudEnvironmentConfigurationAccessor
import com.galdenix.authentication.common.di.AuthenticationDependencyModule
import com.galdenix.authentication.data.datasource.remote.AuthenticationSupportRemoteDataSource
import com.galdenix.authentication.data.repository.AuthenticationSupportDataRepository
import com.galdenix.authentication.datasource.di.AuthenticationDataSourceDependencyModule
import com.galdenix.kotlin.syntacticsugar.LazyProvider
import com.galdenix.wifi.domain.settings.location.usecase.RenameLocationUseCase
import com.galdenix.wifi.domain.settings.location.usecase.RenameLocationUseCaseImpl
import app.domain.repository.CoroutineDispatchers
import app.timezone.EpochMillisConverter
import billing.CommonUtils
import dependency.ModuleDependency
import devicemapper.SignalStrengthMapper
import torrenix.mapper.TorreNixEventTypeApiToDataMapper
import torrenix.mapper.SecurityEventMapper
import torrenix.mapper.SecurityEventQueryTypeApiToDataMapper
import location.LocationRepository
import app.location.mapper.ProfileTypeDomainToDataMapper
import locationsettings.RenameLocationDependency
import app.tracing.Logger2 as Logger
import app.config.PartnerIdTracker
import app.data.repository.PreferenceStore
import profile.LocationProfileProvider
import token.TokenTimeToLiveToExpiryTimestampResolver
import app.util6.AppUtils

object RepositoryModule {

    /**
     * The module dependency is not read; each call builds a new SignalStrengthMapper.
     */
    fun providesExtraHandler(moduleDependency: ModuleDependency) = SignalStrengthMapper()

    /**
     * get() is called on the two zj1.a_2 arguments only inside the lambdas handed to
     * LazyProvider.valueOf and AppUtils.lazyValue, never in this method body. The logger and
     * partnerCloudConfigurationRefresherDataSource are passed straight through unchanged.
     */
    fun providesAuthenticationDependencyModule(
        coroutineContextProvider: zj1.a_2<CoroutineDispatchers>,
        authenticationDataSourceDependencyModule: AuthenticationDataSourceDependencyModule,
        logger: Logger,
        partnerCloudConfigurationRefresherDataSource: PartnerIdTracker,
        primitivePersistenceAccessorProvider: zj1.a_2<PreferenceStore>,
        cloudEnvironmentConfigurationAccessor: CloudEnvironmentConfigurationAccessor,
    ): AuthenticationDependencyModule {
        // The authentication and authentication type sources are read from the data source module
        // here, so they are created when this module is built. Dispatchers, preference store and
        // environment configuration stay lazy until first use. The deep link provider is always
        // the shared CommonUtils instance.
        return AuthenticationDependencyModule(
            deepLinkProvider = CommonUtils.instance,
            coroutineContextProvider = LazyProvider.valueOf { coroutineContextProvider.get() },
            authenticationSource = authenticationDataSourceDependencyModule.authenticationSource.value,
            authenticationTypeSource = authenticationDataSourceDependencyModule.authenticationTypeSource.value,
            partnerCloudConfigurationRefresherDataSource = partnerCloudConfigurationRefresherDataSource,
            logger = logger,
            lazyPrimitivePersistenceAccessor = AppUtils.lazyValue { primitivePersistenceAccessorProvider.get() },
            lazyCloudEnvironmentConfigurationAccessor = AppUtils.lazyValue { cloudEnvironmentConfigurationAccessor },
        )
    }

    /**
     * Forwards all three mappers unchanged under matching parameter names, with the epoch
     * converter going in as localDateTimeToLongMapper.
     */
    fun providesSecurityEventQueryDataMapper(
        localDateTimeToLongMapper: EpochMillisConverter,
        securityEventQueryTypeApiToDataMapper: SecurityEventQueryTypeApiToDataMapper,
        torreNixEventTypeApiToDataMapper: TorreNixEventTypeApiToDataMapper,
    ): SecurityEventMapper {
        // A new SecurityEventMapper is created on each call, so a caller that wants one shared
        // mapper has to keep the returned value.
        return SecurityEventMapper(
            localDateTimeToLongMapper = localDateTimeToLongMapper,
            securityEventQueryTypeApiToDataMapper = securityEventQueryTypeApiToDataMapper,
            torreNixEventTypeApiToDataMapper = torreNixEventTypeApiToDataMapper,
        )
    }

    /**
     * The deep link configuration comes from the shared CommonUtils instance and is not a
     * parameter, so it cannot be replaced through this method. The remote data source is passed in
     * as source.
     */
    fun providesAuthenticationSupportDataRepository(
        profileTypeProvider: LocationProfileProvider,
        locationProfileTypeDomainToDataModelMapper: ProfileTypeDomainToDataMapper,
        authenticationSupportRemoteDataSource: AuthenticationSupportRemoteDataSource,
        passwordlessLoginDataToDomainMapper: SessionTokenMapper,
        customerDataToDomainMapper: CustomerToDomainMapper,
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        magicLinkSignUpRequestDomainToDataMapper: MagicLinkSignUpMapper,
        primitivePersistenceAccessor: PreferenceStore,
        tokenTimeToLiveToExpiryTimestampResolver: TokenTimeToLiveToExpiryTimestampResolver,
        authenticationTokenLocalSource: AuthenticationTokenLocalSource,
    ): AccountRepository {
        // profileTypeProvider is passed as locationProfileProvider, while every other parameter
        // apart from the remote source keeps its name. The result is exposed to callers only as
        // AccountRepository.
        return AuthenticationSupportDataRepository(
            locationProfileProvider = profileTypeProvider,
            locationProfileTypeDomainToDataModelMapper = locationProfileTypeDomainToDataModelMapper,
            source = authenticationSupportRemoteDataSource,
            passwordlessLoginDataToDomainMapper = passwordlessLoginDataToDomainMapper,
            customerDataToDomainMapper = customerDataToDomainMapper,
            deepLinkConfigurationAccessor = CommonUtils.instance,
            cloudConfigurationAccessor = cloudConfigurationAccessor,
            magicLinkSignUpRequestDomainToDataMapper = magicLinkSignUpRequestDomainToDataMapper,
            primitivePersistenceAccessor = primitivePersistenceAccessor,
            tokenTimeToLiveToExpiryTimestampResolver = tokenTimeToLiveToExpiryTimestampResolver,
            authenticationTokenLocalSource = authenticationTokenLocalSource,
        )
    }

    /**
     * Despite the name, returns a customer record mapper built around the single-sign-on customer
     * mapper, not a repository.
     */
    fun providesCustomerRepository(
        customerApiToDataMapper: SsoSignInCustomerDataMapper,
    ): CustomerRecordApiToDataMapper {
        // The single-sign-on mapper is the only input, and the declared return type is the
        // concrete CustomerRecordApiToDataMapper rather than an interface.
        return CustomerRecordApiToDataMapper(
            customerApiToDataMapper = customerApiToDataMapper,
        )
    }

    /**
     * The rename dependency is taken but not passed on; only the location repository and
     * dispatchers reach the use case.
     */
    fun providesRenameLocationUseCase(
        renameLocationDependencyQualifier: RenameLocationDependency,
        locationRepository: LocationRepository,
        coroutineContextProvider: CoroutineDispatchers,
    ): RenameLocationUseCase {
        // Exposed as RenameLocationUseCase, so callers depend neither on RenameLocationUseCaseImpl
        // nor on its constructor parameters.
        return RenameLocationUseCaseImpl(
            locationRepository = locationRepository,
            coroutineContextProvider = coroutineContextProvider,
        )
    }
}
