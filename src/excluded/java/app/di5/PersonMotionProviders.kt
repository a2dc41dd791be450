/*
 * Builds person, node-capability, onboarding, gateway-setup and motion-alert objects from
 * arguments. Nearly every function passes its arguments by name to one constructor and returns the
 * new instance. provideGatewaySetupRepository passes its arguments positionally, and
 * provideDeviceInfoToUiMapper only null-checks its argument before calling a no-argument
 * constructor. Several types cross files: GatewayBellaRaRepository is taken by
 * DeviceNodeProviders.provideTalvoVelUseCase, and EthernetPortModeAlternateMapper by
 * DeviceNodeProviders.provideDeviceNodeMapper. provideGetMotionAlertsStateUseCase takes the
 * MeldaRoRepository type that NodeWifiProviders builds. Nothing is stored between calls.
 */
package app.di5

import nodesetup.NodeSetupCapabilityRepositoryImpl
import app.data.repository.PrimitivePreferences
import app.device.mapper.DeviceInfoToUiMapper
import app.domain.repository.CoroutineDispatchers
import app.flags4.FlagRepository
import app.mapper3.InputMapper
import app.node.mapper.EthernetPortModeAlternateMapper
import analytics.AnalyticsReporter
import gatewaysetup.GatewayBellaRaRepository
import deleteperson.DeletePersonRequestDataToApiMapper
import personrepository.PersonRepository
import deviceapi.DeviceMacAddressDataToApiMapper
import deviceapi.ModifyPrimaryDeviceAssignmentRequestModelDataToApiMapper
import meldaro.MeldaRoRepository
import locationstate.NodeSetupCapabilityRepository
import onboarding.OnboardingPlacementTipsRepository
import node.ModifyNodesCapabilitiesRepository
import person.mapper.AccessRightsDataToApiMapper
import person.mapper.CoManagerInputMapper
import person.mapper.DnsResolver
import person.mapper.EmptyMarker
import person.mapper.PersonApiToDataMapper
import person.mapper.PersonCreateDataMapper
import person.mapper.PersonDataToApiMapper
import person.mapper.PersonDomainToApiMapper
import person.mapper.PersonDomainToCapabilitiesMapper
import person.mapper.PersonMapperInputs
import person.mapper.PersonWithCoManagerMapper
import person.mapper.PersonWithEmailDataMapper
import person.mapper.ProfileDataToApiMapper
import person.mapper.UpdatePersonRequestMapper
import partnerconfig.PartnerStrategy
import cloudconfig.CloudConfigurationAccessor
import personsource.PersonSource
import devicesource.DeviceSource
import network.thisdevice.SystemNetworkDataSource
import personremote.PersonRemoteSource
import com.galdenix.onboarding.domain.usecase.GetOnboardingPlacementTipsUseCase
import com.galdenix.onboarding.domain.usecase.GetOnboardingPlacementTipsUseCaseImpl
import com.galdenix.wifi.data.freeze.datasource.remote.athome.AtHomeSyraVoRemoteDataSource
import com.galdenix.wifi.data.person.datasource.remote.PersonRemoteDataSource
import com.galdenix.wifi.data.person.datasource.remote.PersonService
import com.galdenix.wifi.domain.node.usecase.GetModifyNodesCapabilitiesUseCase
import com.galdenix.wifi.domain.node.usecase.GetModifyNodesCapabilitiesUseCaseImpl
import com.galdenix.wifi.domain.person.usecase.UpdateDravaFenProfileUseCase
import com.galdenix.wifi.domain.person.usecase.UpdateDravaFenProfileUseCaseImpl
import com.galdenix.wifi.domain.meldaro.usecase.GetMotionAlertsStateUseCase
import com.galdenix.wifi.domain.meldaro.usecase.GetMotionAlertsStateUseCaseImpl
import java.util.Objects

object PersonMotionProviders : zj1.a_2
{
    // A FlagRepository, built from stored primitive preferences and the cloud configuration, is
    // supplied wherever a GatewayBellaRaRepository is required. Both arguments are passed
    // positionally, so their order must match the FlagRepository constructor.
    @JvmStatic
    fun provideGatewaySetupRepository(
        primitivePersistenceDataAccessor: PrimitivePreferences,
        cloudConfigurationAccessor: CloudConfigurationAccessor,
    ): GatewayBellaRaRepository = FlagRepository(
        primitivePersistenceDataAccessor,
        cloudConfigurationAccessor,
    )

    @JvmStatic
    fun provideDeviceInfoToUiMapper(analyticsReporter: AnalyticsReporter): DeviceInfoToUiMapper {
        // A null reporter throws NullPointerException. The checked value is discarded, and the
        // mapper is built with no arguments.
        Objects.requireNonNull(analyticsReporter)
        return DeviceInfoToUiMapper()
    }

    @JvmStatic
    fun provideGetModifyNodesCapabilitiesUseCase(
        modifyNodesCapabilitiesRepository: ModifyNodesCapabilitiesRepository,
        coroutineContextProvider: CoroutineDispatchers,
    ): GetModifyNodesCapabilitiesUseCase {
        // As with the other use cases in this file, CoroutineDispatchers is handed over unchanged,
        // alongside the repository the use case reads from.
        return GetModifyNodesCapabilitiesUseCaseImpl(
            modifyNodesCapabilitiesRepository = modifyNodesCapabilitiesRepository,
            coroutineContextProvider = coroutineContextProvider,
        )
    }

    @JvmStatic
    fun provideGetMotionAlertsStateUseCase(
        meldaRoRepository: MeldaRoRepository,
        coroutineContextProvider: CoroutineDispatchers,
    ): GetMotionAlertsStateUseCase {
        // meldaRoRepository has the type that NodeWifiProviders.provideMeldaRoRepository returns,
        // where it is built as a MeldaRoDataRepository.
        return GetMotionAlertsStateUseCaseImpl(
            meldaRoRepository = meldaRoRepository,
            coroutineContextProvider = coroutineContextProvider,
        )
    }

    @JvmStatic
    fun provideGetOnboardingPlacementTipsUseCase(
        coroutineContextProvider: CoroutineDispatchers,
        onboardingPlacementTipsRepository: OnboardingPlacementTipsRepository,
    ): GetOnboardingPlacementTipsUseCase {
        // Named arguments keep the dispatchers and the tips repository matched to the right
        // constructor parameters, whatever order the constructor declares.
        return GetOnboardingPlacementTipsUseCaseImpl(
            coroutineContextProvider = coroutineContextProvider,
            onboardingPlacementTipsRepository = onboardingPlacementTipsRepository,
        )
    }

    // The name says default, but no choice is made: every call constructs a new
    // EthernetPortModeAlternateMapper with no arguments.
    @JvmStatic
    fun provideDefaultPortModeMapper(): EthernetPortModeAlternateMapper = EthernetPortModeAlternateMapper()

    @JvmStatic
    fun provideLocationStateRepository(
        cloudConfigurationAccessor: CloudConfigurationAccessor,
    ): NodeSetupCapabilityRepository {
        // Named provideLocationStateRepository, but it returns NodeSetupCapabilityRepository. The
        // implementation is built from the cloud configuration alone, with no other input.
        return NodeSetupCapabilityRepositoryImpl(cloudConfigurationAccessor = cloudConfigurationAccessor)
    }

    // Every call returns a new InputMapper built with no arguments.
    @JvmStatic
    fun provideInputMapper(): InputMapper = InputMapper()

    // The twenty-four parameter types are all distinct. Several parameter names describe something
    // other than their type: for example, personToAccessPermissionAndSecurityPolicyMapper is a
    // DnsResolver and personToPersonAccessRightsMapper is an EmptyMarker. The declared type is
    // what a caller must supply.
    @JvmStatic
    fun providePersonRemoteDataSource(
        personService: PersonService,
        personSource: PersonSource,
        deviceSource: DeviceSource,
        atHomeSyraVoRemoteDataSource: AtHomeSyraVoRemoteDataSource,
        systemNetworkDataSource: SystemNetworkDataSource,
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        personModelApiToDataMapper: PersonApiToDataMapper,
        personDataModelToPersonDetailsDataModelMapper: PersonMapperInputs,
        personModelDataToApiMapper: PersonWithCoManagerMapper,
        updatePersonEmailAndPermissionDataToApiMapper: PersonDataToApiMapper,
        createPersonModelDataToApiMapper: PersonDomainToApiMapper,
        deviceMacAddressDataToApiMapper: DeviceMacAddressDataToApiMapper,
        deletePersonRequestDataToApiMapper: DeletePersonRequestDataToApiMapper,
        modifyPrimaryDeviceAssignmentRequestModelDataToApiMapper: ModifyPrimaryDeviceAssignmentRequestModelDataToApiMapper,
        personToPersonAccessRightsMapper: EmptyMarker,
        personDataToPersonCapabilitiesDataModelMapper: PersonDomainToCapabilitiesMapper,
        personToAccessPermissionAndSecurityPolicyMapper: DnsResolver,
        updateDeviceAssignmentAndPrimaryDeviceRequestModelDataToApiMapper: PersonWithEmailDataMapper,
        updatePersonProfileRequestModelDataToApiMapper: ProfileDataToApiMapper,
        personAccessRightsRequestModelDataToApiMapper: AccessRightsDataToApiMapper,
        personDataToPersonWithAccessPermissionDataModelMapper: CoManagerInputMapper,
        createPersonWithNameDataToApiMapper: PersonCreateDataMapper,
        updatePersonRequestDataToApiMapper: UpdatePersonRequestMapper,
        partnerEnvironmentConfiguration: PartnerStrategy,
    ): PersonRemoteSource {
        // Every argument is named, so reordering these lines or this function's parameters changes
        // nothing. Renaming a constructor parameter, however, requires the matching name here to
        // change too. Missing or extra names fail to compile.
        return PersonRemoteDataSource(
            personService = personService,
            personSource = personSource,
            deviceSource = deviceSource,
            atHomeSyraVoRemoteDataSource = atHomeSyraVoRemoteDataSource,
            systemNetworkDataSource = systemNetworkDataSource,
            cloudConfigurationAccessor = cloudConfigurationAccessor,
            personModelApiToDataMapper = personModelApiToDataMapper,
            personDataModelToPersonDetailsDataModelMapper = personDataModelToPersonDetailsDataModelMapper,
            personModelDataToApiMapper = personModelDataToApiMapper,
            updatePersonEmailAndPermissionDataToApiMapper = updatePersonEmailAndPermissionDataToApiMapper,
            createPersonModelDataToApiMapper = createPersonModelDataToApiMapper,
            deviceMacAddressDataToApiMapper = deviceMacAddressDataToApiMapper,
            deletePersonRequestDataToApiMapper = deletePersonRequestDataToApiMapper,
            modifyPrimaryDeviceAssignmentRequestModelDataToApiMapper = modifyPrimaryDeviceAssignmentRequestModelDataToApiMapper,
            personToPersonAccessRightsMapper = personToPersonAccessRightsMapper,
            personDataToPersonCapabilitiesDataModelMapper = personDataToPersonCapabilitiesDataModelMapper,
            personToAccessPermissionAndSecurityPolicyMapper = personToAccessPermissionAndSecurityPolicyMapper,
            updateDeviceAssignmentAndPrimaryDeviceRequestModelDataToApiMapper = updateDeviceAssignmentAndPrimaryDeviceRequestModelDataToApiMapper,
            updatePersonProfileRequestModelDataToApiMapper = updatePersonProfileRequestModelDataToApiMapper,
            personAccessRightsRequestModelDataToApiMapper = personAccessRightsRequestModelDataToApiMapper,
            personDataToPersonWithAccessPermissionDataModelMapper = personDataToPersonWithAccessPermissionDataModelMapper,
            createPersonWithNameDataToApiMapper = createPersonWithNameDataToApiMapper,
            updatePersonRequestDataToApiMapper = updatePersonRequestDataToApiMapper,
            partnerEnvironmentConfiguration = partnerEnvironmentConfiguration,
        )
    }

    @JvmStatic
    fun provideUpdateDravaFenProfileUseCase(
        personRepository: PersonRepository,
        coroutineContextProvider: CoroutineDispatchers,
    ): UpdateDravaFenProfileUseCase {
        // Named arguments pass the person repository and the dispatchers straight to
        // UpdateDravaFenProfileUseCaseImpl, and each call creates a new instance.
        return UpdateDravaFenProfileUseCaseImpl(
            personRepository = personRepository,
            coroutineContextProvider = coroutineContextProvider,
        )
    }
}
