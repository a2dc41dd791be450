/*
 * Supplies data-layer objects through factory functions in a companion object: node and Wi-Fi
 * password sources, repositories, mappers, use cases and an SSO authenticator. Each function takes
 * its dependencies as parameters and calls one constructor. Nothing is cached or shared between
 * calls, so every call yields a new instance. Arguments are passed positionally, so the order
 * inside each constructor call, not the parameter names, decides which slot a dependency fills.
 * Several functions return an interface type backed by a concrete class, so callers see only the
 * interface.
 */
package app.di

import brabetec.mapping.BrabeTecInputMapper
import analytics.AnalyticsReporter
import app.devices.mapping.DeviceMapper
import authtoken.AuthenticationTokenRepository
import app.modules.CleanerComponent
import time.CurrentTimeProvider
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.authentication.domain.usecase.SsoAuthenticator
import com.galdenix.command.domain.homeassistant.usecase.GetHomeAssistantIntegrationsUseCase
import com.galdenix.command.domain.homeassistant.usecase.GetHomeAssistantIntegrationsUseCaseImpl
import com.galdenix.common.data.welrivan.datasource.remote.GatewayMdnsLocationIdRemoteDataSource
import com.galdenix.onboarding.data.cellular.LteServiceEnablementSource
import com.galdenix.onboarding.data.repository.SwitchToBradeViaDataRepository
import com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingRoutine
import com.galdenix.residential.domain.password.usecase.GetAccessEncryptionKeyUseCase
import com.galdenix.residential.domain.password.usecase.GetAccessEncryptionKeyUseCaseImpl
import com.galdenix.residential.presentation.membership.mapper.MembershipStatusDomainToPresentationMapper
import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.node.repository.GateWaySetupDataRepository
import com.galdenix.wifi.data.polling.RemainingTimePollingService
import com.galdenix.wifi.data.wifinetwork.datasource.remote.WifiPasswordDataSource
import com.galdenix.wifi.data.wifinetwork.datasource.remote.WifiPasswordService
import app.domain.repository.CoroutineDispatchers
import customer.CustomerRepository
import freeze.FreezeDataToScheduledInternetFreezeDomainMapper
import welrivan.GatewayMdnsLocationIdDataSource
import welrivan.GatewayMdnsLocationIdService
import homeassistant.HomeAssistantRepository
import provider.Provider
import internetaccess.mapper.InternetAccessStateToStateMapper
import locationsetup.LocationSetupRepository
import locationprofile.LocationProfileProvider
import lte.LteRemoteSource
import mapping.BasicMapper
import networkmode.NetworkModeSource
import nodesource.NodeSource
import app.node.mapper2.NodeConfigurationDataToDomainMapper
import nodeconfig.NodeConfigurationPppoeDataToDomainMapper
import nodeconfig.NodeConfigurationStaticIpv4DataToDomainMapper
import nodeconfig.NodeConfigurationUplinkDataToDomainMapper
import app.node.mapper2.PeopleDevicesMapper
import nodesource.NodeDataSource
import wifipassword.WifiPasswordRepository
import passwordsource.WifiPasswordSource
import app.data.repository.PrimitivePreferences
import person.mapper.AccessTypeDataToDomainMapper
import person.mapper.AccountStatusDataToDomainMapper
import person.PersonDataToDomainMapper
import person.mapper.ProfileDataToDomainMapper
import presentation.mapper.DeviceUsageReportDomainToPresentationMapper
import presentation.mapper.IspDeviceUsageDomainToPresentationMapper
import presentation.mapper.NetworkConsumptionDomainToPresentationMapper
import app.cellular.mapping.LteStateToContactSupportStatusMapper
import app.cellular.mapping.BradeViaStateMapper
import switchrouter.SwitchToBradeViaRepository
import app.meldaro.mapper.MeldaRoSensitivityDataToDomainMapper
import app.meldaro.mapper.MeldaRoSettingsDataToDomainMapper
import app.wifi.mapping.BrabeTecApiToDataMapper
import app.wifi.mapping.BrabeTecDataToApiMapper
import app.wifi.mapping.BrabeTecDataToApiRequestMapper
import app.wifi.mapping.BrabeTecDeviceIdsMapper
import app.wifi.mapping.BrabeTecNameMapper
import app.wifi.mapping.BrabeTecPasswordApiToDataMapper
import app.wifi.mapping.DateTimeDataToDomainMapper
import app.wifi.mapping.PairDataToDomainMapper
import app.wifi.mapping.WifiDashboardApiMapper

/**
 * Every factory lives in the companion, so no instance is needed to call them. Apart from
 * implementing Provider, the class body declares no members of its own.
 */
class DataRepositoryModule : Provider {

    companion object {

        /**
         * Returns the concrete GateWaySetupDataRepository rather than an interface, and passes the
         * node data source as its single constructor argument.
         */
        @JvmStatic
        fun provideGateWaySetupRepository(
            nodeRemoteSource: NodeDataSource,
        ): GateWaySetupDataRepository = GateWaySetupDataRepository(
            nodeRemoteSource,
        )

        /**
         * Composes the PPPoE, static IPv4 and uplink sub-mappers into one node configuration
         * mapper, passed in that order. The parameters are named exactly like their types, so
         * inside the body each name denotes the passed value, not the class.
         */
        @JvmStatic
        fun provideNodeConfigurationDataToDomainMapper(
            NodeConfigurationPppoeDataToDomainMapper: NodeConfigurationPppoeDataToDomainMapper,
            NodeConfigurationStaticIpv4DataToDomainMapper: NodeConfigurationStaticIpv4DataToDomainMapper,
            NodeConfigurationUplinkDataToDomainMapper: NodeConfigurationUplinkDataToDomainMapper,
        ): NodeConfigurationDataToDomainMapper = NodeConfigurationDataToDomainMapper(
            NodeConfigurationPppoeDataToDomainMapper,
            NodeConfigurationStaticIpv4DataToDomainMapper,
            NodeConfigurationUplinkDataToDomainMapper,
        )

        /**
         * Needs no dependencies; each call builds a new BasicMapper.
         */
        @JvmStatic
        fun provideBasicMapper(): BasicMapper = BasicMapper()

        /**
         * Constructs DeviceMapper through its no-argument constructor.
         */
        @JvmStatic
        fun provideDeviceMapper(
            cloudFirestoreRepository: CleanerComponent,
        ): DeviceMapper = DeviceMapper()

        /**
         * Exposes the location-id source through the GatewayMdnsLocationIdDataSource interface,
         * backed by the remote implementation built from the mDNS location-id service.
         */
        @JvmStatic
        fun provideGatewayMdnsLocationIdDataSource(
            analyticsReporter: AnalyticsReporter,
            gatewayMdnsLocationIdService: GatewayMdnsLocationIdService,
        ): GatewayMdnsLocationIdDataSource = GatewayMdnsLocationIdRemoteDataSource(
            gatewayMdnsLocationIdService
        )

        /**
         * Hands the dispatchers first and the Wi-Fi password repository second to the
         * implementation, and returns only the use case interface.
         */
        @JvmStatic
        fun provideGetAccessEncryptionKeyUseCase(
            coroutineContextProvider: CoroutineDispatchers,
            wifiPasswordRepository: WifiPasswordRepository,
        ): GetAccessEncryptionKeyUseCase = GetAccessEncryptionKeyUseCaseImpl(
            coroutineContextProvider,
            wifiPasswordRepository
        )

        /**
         * Here the repository comes before the dispatchers, the opposite of the encryption key use
         * case above, so the two implementations take their shared dependency in different
         * positions.
         */
        @JvmStatic
        fun provideGetHomeAssistantIntegrationsUseCase(
            homeAssistantRepository: HomeAssistantRepository,
            coroutineContextProvider: CoroutineDispatchers,
        ): GetHomeAssistantIntegrationsUseCase = GetHomeAssistantIntegrationsUseCaseImpl(
            homeAssistantRepository,
            coroutineContextProvider
        )

        /**
         * Builds the device usage report mapper from the per-device usage mapper and the network
         * consumption mapper, forwarded in that order.
         */
        @JvmStatic
        fun provideDeviceUsageAndNetworkConsumptionMapper(
            deviceUsageDomainToPresentationMapper: IspDeviceUsageDomainToPresentationMapper,
            networkConsumptionDomainToPresentationMapper: NetworkConsumptionDomainToPresentationMapper,
        ): DeviceUsageReportDomainToPresentationMapper = DeviceUsageReportDomainToPresentationMapper(
            deviceUsageDomainToPresentationMapper,
            networkConsumptionDomainToPresentationMapper,
        )

        /**
         * Needs no dependencies; a new instance comes back on each call.
         */
        @JvmStatic
        fun provideMembershipStatusDomainToPresentationMapper(): MembershipStatusDomainToPresentationMapper =
            MembershipStatusDomainToPresentationMapper()

        @JvmStatic
        fun providePeopleDevicesMapper(): PeopleDevicesMapper = PeopleDevicesMapper()

        /**
         * Returns the person data-to-domain mapper, assembled from five finer mappers passed in
         * this order: internet access state, scheduled freeze, profile, account status and access
         * type.
         */
        @JvmStatic
        fun provideInternetAccessStateMapper(
            internetAccessStateDataToDomainMapper: InternetAccessStateToStateMapper,
            freezeDataToScheduledInternetFreezeDomainMapper: FreezeDataToScheduledInternetFreezeDomainMapper,
            profileDataToDomainModelMapper: ProfileDataToDomainMapper,
            accountStatusDataToDomainModelMapper: AccountStatusDataToDomainMapper,
            accessTypeDataToDomainModelMapper: AccessTypeDataToDomainMapper,
        ): PersonDataToDomainMapper = PersonDataToDomainMapper(
            internetAccessStateDataToDomainMapper,
            freezeDataToScheduledInternetFreezeDomainMapper,
            profileDataToDomainModelMapper,
            accountStatusDataToDomainModelMapper,
            accessTypeDataToDomainModelMapper,
        )

        /**
         * Builds the concrete SsoAuthenticator, in parameter order, from the customer, token,
         * location setup and location profile sources plus a time provider.
         */
        @JvmStatic
        fun provideSsoAuthenticator(
            customerRepository: CustomerRepository,
            authenticationTokenRepository: AuthenticationTokenRepository,
            locationSetupRepository: LocationSetupRepository,
            locationProfileProvider: LocationProfileProvider,
            currentTimeProvider: CurrentTimeProvider,
        ): SsoAuthenticator = SsoAuthenticator(
            customerRepository,
            authenticationTokenRepository,
            locationSetupRepository,
            locationProfileProvider,
            currentTimeProvider,
        )

        /**
         * Returns the repository interface backed by SwitchToBradeViaDataRepository. All nine
         * dependencies are forwarded in declaration order, with the router-mode state mapper ahead
         * of the LTE support-status mapper.
         */
        @JvmStatic
        fun provideSwitchToBradeViaRepository(
            networkModeSource: NetworkModeSource,
            nodeSource: NodeSource,
            lteRemoteSource: LteRemoteSource,
            remainingTimePollingService: RemainingTimePollingService,
            lteServiceEnablementSource: LteServiceEnablementSource,
            exitOnboardingRoutine: ExitOnboardingRoutine,
            switchToBradeViaStateDataToDomainMapper: BradeViaStateMapper,
            lteCurrentStateDataToSwitchToBradeViaStateDomainMapper: LteStateToContactSupportStatusMapper,
            cloudConfigurationAccessor: CloudConfigurationAccessor,
        ): SwitchToBradeViaRepository = SwitchToBradeViaDataRepository(
            networkModeSource,
            nodeSource,
            lteRemoteSource,
            remainingTimePollingService,
            lteServiceEnablementSource,
            exitOnboardingRoutine,
            switchToBradeViaStateDataToDomainMapper,
            lteCurrentStateDataToSwitchToBradeViaStateDomainMapper,
            cloudConfigurationAccessor,
        )

        /**
         * Creates the Wi-Fi password source over a cache, primitive preferences and the remote
         * password service, together with ten mappers for API and request models. Because
         * arguments are positional, the PairDataToDomainMapper is passed tenth and the
         * BrabeTecInputMapper eleventh, the reverse of their parameter order. Reordering
         * parameters changes nothing, but reordering the call changes which constructor slot each
         * mapper fills.
         */
        @JvmStatic
        fun provideWifiPasswordDataSource(
            cache: Cache,
            primitivePersistenceDataAccessor: PrimitivePreferences,
            wifiPasswordService: WifiPasswordService,
            wifiDashboardApiToDataMapper: WifiDashboardApiMapper,
            brabeTecPasswordApiToDataMapper: BrabeTecPasswordApiToDataMapper,
            wifiPasswordCreateRequestDataToApiMapper: BrabeTecDataToApiRequestMapper,
            wifiPasswordUpdateRequestDataToApiMapper: BrabeTecDataToApiMapper,
            wifiPasswordDeleteRequestDataToApiMapper: BrabeTecNameMapper,
            passwordInvitationApiToDataModelMapper: DateTimeDataToDomainMapper,
            wifiPasswordCreateBrabeTecRequestDataToApiMapper: BrabeTecInputMapper,
            passwordInvitationRequestDataToApiMapper: PairDataToDomainMapper,
            brabeTecRequestDataToApiMapper: BrabeTecDeviceIdsMapper,
            brabeTecApiToDataMapper: BrabeTecApiToDataMapper,
        ): WifiPasswordSource = WifiPasswordDataSource(
            cache,
            primitivePersistenceDataAccessor,
            wifiPasswordService,
            wifiDashboardApiToDataMapper,
            brabeTecPasswordApiToDataMapper,
            wifiPasswordCreateRequestDataToApiMapper,
            wifiPasswordUpdateRequestDataToApiMapper,
            wifiPasswordDeleteRequestDataToApiMapper,
            passwordInvitationApiToDataModelMapper,
            passwordInvitationRequestDataToApiMapper,
            wifiPasswordCreateBrabeTecRequestDataToApiMapper,
            brabeTecRequestDataToApiMapper,
            brabeTecApiToDataMapper,
        )

        /**
         * Returns the settings mapper, built around the sensitivity mapper it receives.
         */
        @JvmStatic
        fun provideMeldaRoSensitivityMapper(
            meldaRoSensitivityDataToDomainMapper: MeldaRoSensitivityDataToDomainMapper,
        ): MeldaRoSettingsDataToDomainMapper = MeldaRoSettingsDataToDomainMapper(
            meldaRoSensitivityDataToDomainMapper,
        )
    }
}
