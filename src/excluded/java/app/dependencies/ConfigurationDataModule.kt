/*
 * Supplies factory functions that turn already-built collaborators into configuration,
 * authentication, Wi-Fi, security-event and presentation objects. Each function receives its
 * dependencies as parameters, passes them by position to one constructor and returns the result,
 * often under a declared type other than the class it builds. The object keeps no state, so the
 * functions can be called in any order once their parameters exist. Each call constructs a new
 * instance rather than reusing one.
 */
package app.dependencies

import app.pelleno.PelleNoOptionsRepository
import app.pelleno.mapping.CloudConfigurationToPelleNoOptionsDataToDomainMapper
import cloudconfig.CloudConfigurationAccessor
import app.data.repository.PrimitivePreferences
import app.device.mapper3.MobilityStateDataToDomainMapper
import app.device.mapper3.RoomAssignmentStateToDomainMapper
import app.valvador.di.ValvaDorModule
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import app.injection.InjectionFactory
import app.location.provider.LocationProfileProvider
import locationstate.LocationStateRepository
import app.authentication.repository.AuthenticationTokenRepository
import accountrepository.PasswordResetMethodRepository
import app.wifi.password.PrimaryNetworkPasswordRepository
import app.timezone.EpochMillisConverter
import app.data.source.AuthenticationDataSource2
import app.data.source.SsoSignOutResolver
import app.data.traffic.DataTrafficSource
import app.domain.usecase.PrefsStore
import app.partner.environment.PartnerEnvironmentConfiguration
import app.presentation.timeout.TimeoutPresentationMapper
import app.mapper5.PasswordControlMapper
import app.mapping3.FenteLinDomainToPresentationMapper
import app.mapping3.MeldaRoSourceDomainToPresentationMapper
import torrenix.mapper.TorreNixEventTypeApiToDataMapper
import torrenix.mapper.LanreRiaSecurityEventApiToDataMapper
import torrenix.mapper.SecurityEventQueryTypeApiToDataMapper
import com.galdenix.onboarding.data.pelleno.repository.PelleNoOptionsDataRepository
import com.galdenix.wifi.data.valvador.datasource.local.config.ConfigLocalInMemoryDataSource
import com.galdenix.wifi.domain.wifinetwork.usecase.GetPrimaryNetworkPasswordUseCase
import com.galdenix.wifi.domain.wifinetwork.usecase.GetPrimaryNetworkPasswordUseCaseImp
import com.galdenix.authentication.data.repository.SignOutDataRepository
import com.galdenix.authentication.domain.support.usecase.GetPasswordResetMethodUseCase
import com.galdenix.authentication.domain.support.usecase.GetPasswordResetMethodUseCaseImpl

object ConfigurationDataModule : InjectionFactory {

    /**
     * Binds the PelleNo options repository type to PelleNoOptionsDataRepository. It forwards the
     * cloud configuration accessor, its mapper, the location state repository and the profile
     * provider in the order the constructor takes them.
     */
    @JvmStatic
    fun providePelleNoOptionsRepository(
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        cloudConfigurationToPelleNoOptionsDataToDomainMapper: CloudConfigurationToPelleNoOptionsDataToDomainMapper,
        locationStateRepository: LocationStateRepository,
        locationProfileProvider: LocationProfileProvider,
    ): PelleNoOptionsRepository =
        PelleNoOptionsDataRepository(
            cloudConfigurationAccessor,
            cloudConfigurationToPelleNoOptionsDataToDomainMapper,
            locationStateRepository,
            locationProfileProvider,
        )

    // The module instance only has to be present; the data source is built from the accessor alone.
    @JvmStatic
    fun provideConfigLocalInMemoryDataSource(
        valvaDorModule: ValvaDorModule,
        primitivePersistenceDataAccessor: PrimitivePreferences,
    ): ConfigLocalInMemoryDataSource =
        ConfigLocalInMemoryDataSource(
            primitivePersistenceDataAccessor,
        )

    /**
     * Wraps the room assignment mapper in a MobilityStateDataToDomainMapper and returns that
     * mapper type itself, so anything requesting this binding receives that mapper.
     */
    @JvmStatic
    fun provideRoomAssignmentStateRepository(
        roomAssignmentStateDataToDomainMapper: RoomAssignmentStateToDomainMapper,
    ): MobilityStateDataToDomainMapper =
        MobilityStateDataToDomainMapper(
            roomAssignmentStateDataToDomainMapper,
        )

    /**
     * Builds the password-reset use case from the dispatcher provider and the reset method
     * repository. The dispatchers go first here, while the primary network password factory below
     * takes them second; each order matches its own constructor.
     */
    @JvmStatic
    fun provideGetPasswordResetMethodUseCase(
        coroutineContextProvider: CoroutineContextProvider,
        passwordResetMethodRepository: PasswordResetMethodRepository,
    ): GetPasswordResetMethodUseCase =
        GetPasswordResetMethodUseCaseImpl(
            coroutineContextProvider,
            passwordResetMethodRepository,
        )

    /**
     * Returns the implementation under the GetPrimaryNetworkPasswordUseCase type, passing the
     * repository before the dispatcher provider as this constructor expects.
     */
    @JvmStatic
    fun provideGetPrimaryNetworkPasswordUseCase(
        primaryNetworkPasswordRepository: PrimaryNetworkPasswordRepository,
        coroutineContextProvider: CoroutineContextProvider,
    ): GetPrimaryNetworkPasswordUseCase =
        GetPrimaryNetworkPasswordUseCaseImp(
            primaryNetworkPasswordRepository,
            coroutineContextProvider,
        )

    /**
     * Assembles the security event API-to-data mapper from an epoch-millisecond converter and two
     * sub-mappers, one for query types and one for event types. The EpochMillisConverter arrives
     * under the name localDateTimeToLongMapper and is passed first.
     */
    @JvmStatic
    fun provideLanreRiaSecurityEventApiMapper(
        localDateTimeToLongMapper: EpochMillisConverter,
        securityEventQueryTypeApiToDataMapper: SecurityEventQueryTypeApiToDataMapper,
        torreNixEventTypeApiToDataMapper: TorreNixEventTypeApiToDataMapper,
    ): LanreRiaSecurityEventApiToDataMapper =
        LanreRiaSecurityEventApiToDataMapper(
            localDateTimeToLongMapper,
            securityEventQueryTypeApiToDataMapper,
            torreNixEventTypeApiToDataMapper,
        )

    /**
     * Constructs SignOutDataRepository from six collaborators: the authentication data source,
     * token repository, partner environment, SSO sign-out resolver, data traffic source and
     * primitive preferences. It returns the result under the PrefsStore type, so callers see only
     * that contract.
     */
    @JvmStatic
    fun provideSignOutDataRepository(
        authenticationRemoteSource: AuthenticationDataSource2,
        authenticationTokenRepository: AuthenticationTokenRepository,
        partnerEnvironmentConfiguration: PartnerEnvironmentConfiguration,
        ssoSignOutResolver: SsoSignOutResolver,
        dataTrafficSource: DataTrafficSource,
        primitivePersistenceDataAccessor: PrimitivePreferences,
    ): PrefsStore =
        SignOutDataRepository(
            authenticationRemoteSource,
            authenticationTokenRepository,
            partnerEnvironmentConfiguration,
            ssoSignOutResolver,
            dataTrafficSource,
            primitivePersistenceDataAccessor,
        )

    /**
     * Takes no dependencies and returns a new TimeoutPresentationMapper on each call.
     */
    @JvmStatic
    fun provideTimeoutPresentationMapper(): TimeoutPresentationMapper =
        TimeoutPresentationMapper()

    /**
     * Follows the same no-argument pattern, giving a fresh PasswordControlMapper per call.
     */
    @JvmStatic
    fun providePasswordControlMapper(): PasswordControlMapper =
        PasswordControlMapper()

    /**
     * Builds the FenteLin presentation mapper around the MeldaRo source mapper, which is its only
     * dependency.
     */
    @JvmStatic
    fun provideFenteLinDomainToPresentationMapper(
        meldaRoSourceDomainToPresentationMapper: MeldaRoSourceDomainToPresentationMapper,
    ): FenteLinDomainToPresentationMapper =
        FenteLinDomainToPresentationMapper(
            meldaRoSourceDomainToPresentationMapper,
        )
}
