/*
 * Wires together person, device-detail, zone-timeout, Wi-Fi network and partner sign-in
 * collaborators by passing constructor arguments through to concrete classes. Use cases, the
 * access-rights repository and the sign-in parser are returned as interface types such as
 * GetNewPersonInfoUseCase, PersonAccessRightsRepository and PartnerSignInResponseParser, so
 * callers depend on those abstractions. Each function takes already-built mappers, repositories or
 * dispatchers and forwards them into a single constructor call, with no branching, defaults or
 * validation. The object declares no fields, so the functions share no state and can be called in
 * any order. Where declared parameter order and constructor argument order differ, the reordering
 * happens inside the function body.
 */
package app.dependencies

import app.data.mapper.CustomerToDomainMapper
import app.data.mapper.SsoSignInApiToDataMapper
import app.data.mapper.SsoSignInDataToDomainMapper
import accessrights.PersonAccessRightsRepository
import com.galdenix.authentication.data.sso.DefaultSsoPartnerSignInResponseParser
import com.galdenix.residential.domain.person.usecase.GetNewPersonInfoUseCase
import com.galdenix.residential.domain.person.usecase.GetNewPersonInfoUseCaseImpl
import com.galdenix.wifi.data.device.mapper.DeviceDetailsFeatureCapabilityDataToDomainMapper
import com.galdenix.wifi.data.personaccessrights.repository.PersonAccessRightsDataRepository
import com.galdenix.wifi.domain.person.usecase.GetPersonAtLocationUseCase
import com.galdenix.wifi.domain.person.usecase.GetPersonAtLocationUseCaseImpl
import com.galdenix.wifi.domain.timeout.usecase.SetZoneTimeoutSettingsUseCase
import com.galdenix.wifi.domain.timeout.usecase.SetZoneTimeoutSettingsUseCaseImpl
import app.domain.repository.CoroutineDispatchers
import app.network.access.DeviceRepository
import app.device.mapper3.ApprovedOrUnapprovedAccessModeMapper
import app.device.mapper3.ConnectionEventToDomainMapper
import app.device.mapper3.ConnectionMediumDomainMapper
import app.device.mapper3.ConnectionMediumEdgeMapper
import app.device.mapper3.DeviceDetailsToDomainMapper
import app.device.mapper3.MobilityStateDataToDomainMapper
import app.device.mapper3.QuarantineAccessModeMapper
import app.device.mapper3.QuarantineDataToDomainMapper
import app.device.mapper3.StringToConnectionMediumMapper
import locationsetup.LocationSetupRepository
import logging.LoggerHolder
import app.mapping3.MotionDetectionStateToPresentationMapper
import newperson.NewPersonInfoRepository
import personrepository.PersonRepository
import person.mapper.AccessRightsDomainToDataMapper
import person.mapper.PersonAccessDataToDomainMapper
import person.mapper.ProfileDataToDomainMapper
import personremote.PersonRemoteSource
import personstate.PersonToEmployeeMapper
import personstate.PersonsAtLocationStateMapper
import provider.Provider
import wifinetwork.mapper.SecureWifiNetworkMapper
import security.TorreNixSettingsRepository
import sso.PartnerSignInResponseParser
import timeout.LocationTimeoutRepository
import app.meldaro.mapper.MeldaRoConfigDomainToDataMapper
import app.wifi.mapping.WpaModeDomainToDataMapper

/**
 * Factory object for person, device-detail and sign-in related bindings. Every function builds a
 * new instance from its arguments.
 */
object PersonDomainModule : Provider {
    @JvmStatic
    fun provideCustomerToDomainMapper(): CustomerToDomainMapper = CustomerToDomainMapper()

    /**
     * Returns a DeviceDetailsToDomainMapper. Arguments pass through in parameter order, except
     * that the feature capability mapper goes ahead of the quarantine status mapper. Parameter
     * names do not match their types, for example personAssignmentStateDataToDomainMapper is a
     * StringToConnectionMediumMapper, so match arguments by type when editing.
     */
    @JvmStatic
    fun provideDeviceDomainModel(
        teldaVioToDeviceNodeAssociationDataToDomainMapper: ConnectionMediumEdgeMapper,
        accessModeDataToDomainPurgatoryMapper: QuarantineAccessModeMapper,
        accessModeDataToDomainNonPurgatoryMapper: ApprovedOrUnapprovedAccessModeMapper,
        deviceMobilityStateDataToDomainMapper: MobilityStateDataToDomainMapper,
        deviceWpaConnectivityDataToDomainMapper: ConnectionEventToDomainMapper,
        personAssignmentStateDataToDomainMapper: StringToConnectionMediumMapper,
        connectionMediumDataToDomainMapper: ConnectionMediumDomainMapper,
        quarantineStatusDataToDomainMapper: QuarantineDataToDomainMapper,
        deviceDetailsFeatureCapabilityDomainMapper: DeviceDetailsFeatureCapabilityDataToDomainMapper,
        profileDataToDomainModelMapper: ProfileDataToDomainMapper
    ) = DeviceDetailsToDomainMapper(
        teldaVioToDeviceNodeAssociationDataToDomainMapper,
        accessModeDataToDomainPurgatoryMapper,
        accessModeDataToDomainNonPurgatoryMapper,
        deviceMobilityStateDataToDomainMapper,
        deviceWpaConnectivityDataToDomainMapper,
        personAssignmentStateDataToDomainMapper,
        connectionMediumDataToDomainMapper,
        deviceDetailsFeatureCapabilityDomainMapper,
        quarantineStatusDataToDomainMapper,
        profileDataToDomainModelMapper
    )

    /**
     * Passes the three repositories and then the dispatchers, in the same order as the parameters.
     */
    @JvmStatic
    fun provideGetNewPersonInfoUseCase(
        newPersonInfoRepository: NewPersonInfoRepository,
        locationSetupRepository: LocationSetupRepository,
        torreNixSettingsRepository: TorreNixSettingsRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): GetNewPersonInfoUseCase = GetNewPersonInfoUseCaseImpl(
        newPersonInfoRepository, locationSetupRepository, torreNixSettingsRepository,
        coroutineContextProvider
    )

    /**
     * All five dependencies pass through in parameter order.
     */
    @JvmStatic
    fun provideGetPersonAtLocationUseCase(
        personRepository: PersonRepository,
        deviceRepository: DeviceRepository,
        personToEmployeeMapper: PersonToEmployeeMapper,
        personsAtLocationToPersonsAtLocationStateMapper: PersonsAtLocationStateMapper,
        coroutineContextProvider: CoroutineDispatchers
    ): GetPersonAtLocationUseCase = GetPersonAtLocationUseCaseImpl(
        personRepository,
        deviceRepository,
        personToEmployeeMapper,
        personsAtLocationToPersonsAtLocationStateMapper,
        coroutineContextProvider
    )

    /**
     * Like the customer mapper, this needs no collaborators. Its return type is declared as the
     * concrete MeldaRoConfigDomainToDataMapper rather than an interface, so callers are bound to
     * that class.
     */
    @JvmStatic
    fun provideMeldaRoConfigDomainToDataMapper(): MeldaRoConfigDomainToDataMapper =
        MeldaRoConfigDomainToDataMapper()

    /**
     * Built with its no-argument constructor and fed nothing from this object's other bindings. It
     * can therefore be obtained independently of the person, device and sign-in wiring in the rest
     * of this object.
     */
    @JvmStatic
    fun provideMotionDetectionStateToPresentationMapper(): MotionDetectionStateToPresentationMapper =
        MotionDetectionStateToPresentationMapper()

    /**
     * The parameter named jsonCoder is a LoggerHolder. It is handed to
     * DefaultSsoPartnerSignInResponseParser as the first argument.
     */
    @JvmStatic
    fun provideSsoPartnerSignInResponseParser(
        jsonCoder: LoggerHolder,
        ssoSignInResponseApiToDataMapper: SsoSignInApiToDataMapper,
        ssoSignInResponseDataToDomainMapper: SsoSignInDataToDomainMapper
    ): PartnerSignInResponseParser = DefaultSsoPartnerSignInResponseParser(
        jsonCoder,
        ssoSignInResponseApiToDataMapper,
        ssoSignInResponseDataToDomainMapper
    )

    /**
     * Binds the PersonAccessRightsRepository interface to its data implementation. The remote
     * source, data-to-domain mapper and domain-to-data mapper are passed in that order.
     */
    @JvmStatic
    fun providePersonAccessRightsRepository(
        personRemoteSource: PersonRemoteSource,
        personAccessRightsModelDataToDomainMapper: PersonAccessDataToDomainMapper,
        personAccessRightsModelDomainToDataMapper: AccessRightsDomainToDataMapper
    ): PersonAccessRightsRepository = PersonAccessRightsDataRepository(
        personRemoteSource,
        personAccessRightsModelDataToDomainMapper,
        personAccessRightsModelDomainToDataMapper
    )

    /**
     * The dispatchers are declared first here, but the implementation receives the repository
     * first.
     */
    @JvmStatic
    fun provideSetZoneTimeoutSettingsUseCase(
        coroutineContextProvider: CoroutineDispatchers,
        locationTimeoutRepository: LocationTimeoutRepository
    ): SetZoneTimeoutSettingsUseCase = SetZoneTimeoutSettingsUseCaseImpl(
        locationTimeoutRepository,
        coroutineContextProvider
    )

    /**
     * Returns a SecureWifiNetworkMapper that wraps the WPA mode domain-to-data mapper.
     */
    @JvmStatic
    fun provideWpaModDomainToDataMapper(wpaModDomainToDataMapper: WpaModeDomainToDataMapper): SecureWifiNetworkMapper =
        SecureWifiNetworkMapper(wpaModDomainToDataMapper)
}
