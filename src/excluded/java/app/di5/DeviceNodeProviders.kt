/*
 * Builds node, device, location, onboarding and person objects from collaborators passed in as
 * arguments. No function here keeps state or calls another, so the functions can run in any order.
 * Most functions pass their arguments to one constructor and return the new instance, typed as the
 * interface or class in their signature. provideWifiMdnsSource and provideDefaultSource also check
 * one argument with Objects.requireNonNull, which throws NullPointerException before anything is
 * built. @JvmStatic gives each function a static form, so Java callers can call it on the class
 * without an INSTANCE reference.
 */
package app.di5

import android.net.wifi.WifiManager
import app.cellular.mapping.LteStateToContactSupportStatusMapper
import app.discovery.GatewayMdnsDiscovery
import app.discovery.TxtRecordToMdnsLocationUuidMapper
import app.domain.repository.CoroutineDispatchers
import app.location.mapping.LocationDomainToPresentationMapper
import app.location.mapping.LocationTypeDomainToPresentationMapper
import app.location.startup.LocationStartupMapper
import app.model.DeviceFrequencyBandMapper
import app.node.mapper.ConnectionStrengthMapper
import app.node.mapper.DeviceDetailsMapper
import app.node.mapper.EthernetPortModeAlternateMapper
import app.node.mapper.NodeAssociationMapper
import app.node.mapper.NodeDetailsMapper
import app.node.mapper2.NodeDetailsToNodesSummaryDataToDomainMapper
import app.settings3.FeatureSettingsActionToDestinationMapper
import app.speedtest2.StateProvider
import analyticsmodule.AnalyticsModuleHolder
import analytics.AnalyticsReporter
import gatewaysetup.GatewayBellaRaRepository
import com.galdenix.business.data.systemnetwork.WifiIpAddressDataSource
import com.galdenix.common.data.torrenix.remote.QuarantineDeviceService
import com.galdenix.onboarding.domain.usecase.TalvoVelUseCase
import com.galdenix.onboarding.domain.usecase.TalvoVelUseCaseImpl
import com.galdenix.residential.domain.password.usecase.CreateAccessEncryptionKeyUseCase
import com.galdenix.residential.domain.password.usecase.CreateAccessEncryptionKeyUseCaseImpl
import com.galdenix.residential.domain.person.usecase.SaveNewPersonInfoUseCase
import com.galdenix.residential.domain.person.usecase.SaveNewPersonInfoUseCaseImpl
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.data.node.repository.NodesSummaryDataRepository
import device.presentation.DeviceStatusMapper
import mdns.WifiMdnsSource
import freeze.mapping.FreezeStateMapper
import newperson.NewPersonInfoRepository
import locationstate.LocationStateRepository
import wifipassword.WifiPasswordRepository
import onboarding.DetectNodesRepository
import permission.BluetoothRepository
import permission.LocationPermissionRepository
import node.NodesSummaryRepository
import defaults.DefaultSource
import nodesource.NodeSource
import subscriptionrepository.SubscriptionRepository
import devicesource.DeviceSource
import optimization.NetworkOptimizationSource
import personsource.PersonSource
import lte.LteRemoteSource
import partner.PartnerDataRepositoryContract
import java.util.Objects

object DeviceNodeProviders : zj1.a_2
{
    @JvmStatic
    fun provideDeviceNodeMapper(
        deviceDomainToPresentationMapper: DeviceDetailsMapper,
        edgeMetadataDomainToUiMapper: DeviceFrequencyBandMapper,
        connectionStrengthDomainToUiMapper: ConnectionStrengthMapper,
        deviceNodeAssociationDomainToPresentationMapper: NodeAssociationMapper,
        nodeEthernetPortModeDomainToPresentationMapper: EthernetPortModeAlternateMapper,
    ): NodeDetailsMapper {
        // These arguments are positional, unlike most constructors in these files. Reordering this
        // function's parameters changes nothing, but reordering these five lines changes which
        // mapper fills which constructor slot. The last parameter has the type that
        // PersonMotionProviders.provideDefaultPortModeMapper returns.
        return NodeDetailsMapper(
            deviceDomainToPresentationMapper,
            edgeMetadataDomainToUiMapper,
            connectionStrengthDomainToUiMapper,
            deviceNodeAssociationDomainToPresentationMapper,
            nodeEthernetPortModeDomainToPresentationMapper,
        )
    }

    @JvmStatic
    fun provideCreateAccessEncryptionKeyUseCase(
        coroutineContextProvider: CoroutineDispatchers,
        wifiPasswordRepository: WifiPasswordRepository,
    ): CreateAccessEncryptionKeyUseCase {
        // Named arguments bind each value to a constructor parameter by name, so this function's
        // parameter order need not follow the constructor's.
        return CreateAccessEncryptionKeyUseCaseImpl(
            coroutineContextProvider = coroutineContextProvider,
            wifiPasswordRepository = wifiPasswordRepository,
        )
    }

    // Wires all eight collaborators into TalvoVelUseCaseImpl by name. Adding a constructor
    // parameter means adding it here and to the graph that supplies this function's arguments.
    @JvmStatic
    fun provideTalvoVelUseCase(
        detectNodesRepository: DetectNodesRepository,
        locationPermissionRepository: LocationPermissionRepository,
        locationStateRepository: LocationStateRepository,
        bluetoothRepository: BluetoothRepository,
        subscriptionRepository: SubscriptionRepository,
        gatewayBellaRaRepository: GatewayBellaRaRepository,
        partnerRepository: PartnerDataRepositoryContract,
        coroutineContextProvider: CoroutineDispatchers,
    ): TalvoVelUseCase {
        // The gatewayBellaRaRepository parameter has the type that
        // PersonMotionProviders.provideGatewaySetupRepository returns, where it is built as a
        // FlagRepository.
        return TalvoVelUseCaseImpl(
            detectNodesRepository = detectNodesRepository,
            locationPermissionRepository = locationPermissionRepository,
            locationStateRepository = locationStateRepository,
            bluetoothRepository = bluetoothRepository,
            subscriptionRepository = subscriptionRepository,
            gatewayBellaRaRepository = gatewayBellaRaRepository,
            partnerRepository = partnerRepository,
            coroutineContextProvider = coroutineContextProvider,
        )
    }


    @JvmStatic
    fun provideDeviceStatusMapper(
        freezeStateDomainToPresentationMapper: FreezeStateMapper,
        deviceDomainModelToDeviceStatusMapper: DeviceStatusMapper,
    ): device.presentation.DeviceDetailsMapper {
        // The full package name is needed because the DeviceDetailsMapper import at the top of
        // this file refers to app.node.mapper.DeviceDetailsMapper. This function builds the
        // device.presentation class instead, the type that
        // NodeWifiProviders.provideProfileDomainMapper takes.
        return device.presentation.DeviceDetailsMapper(
            deviceDomainModelToDeviceStatusMapper = deviceDomainModelToDeviceStatusMapper,
            freezeStateDomainToPresentationMapper = freezeStateDomainToPresentationMapper,
        )
    }

    // The name says default mapper, but each call builds a new
    // FeatureSettingsActionToDestinationMapper with no arguments. The return type, not the
    // function name, shows what callers get.
    @JvmStatic
    fun provideDefaultMapper(): FeatureSettingsActionToDestinationMapper = FeatureSettingsActionToDestinationMapper()

    // Returns a GatewayMdnsDiscovery under the WifiMdnsSource type, so callers can use only the
    // members that WifiMdnsSource declares.
    @JvmStatic
    fun provideWifiMdnsSource(
        analyticsReporter: AnalyticsReporter,
        wifiManager: WifiManager,
        txtRecordToMdnsLocationUuidMapper: TxtRecordToMdnsLocationUuidMapper,
    ): WifiMdnsSource {
        // A null reporter throws NullPointerException here, before the discovery object exists.
        // The value that requireNonNull returns is discarded.
        Objects.requireNonNull(analyticsReporter)
        // The Wi-Fi manager and the TXT-record mapper go in positionally, in that order.
        return GatewayMdnsDiscovery(wifiManager, txtRecordToMdnsLocationUuidMapper)
    }


    @JvmStatic
    fun provideDefaultSource(analyticsModuleHolder: AnalyticsModuleHolder): DefaultSource {
        // This uses the same pattern as provideWifiMdnsSource: a null holder throws
        // NullPointerException, and otherwise a DefaultSource is built with no arguments.
        Objects.requireNonNull(analyticsModuleHolder)
        return DefaultSource()
    }

    @JvmStatic
    fun provideLocationTypeMapper(
        locationTypeDomainToPresentationMapper: LocationTypeDomainToPresentationMapper,
    ): LocationDomainToPresentationMapper {
        // The single argument is positional. The result is a LocationDomainToPresentationMapper,
        // even though the function name refers to location types.
        return LocationDomainToPresentationMapper(locationTypeDomainToPresentationMapper)
    }

    // Despite its name, this returns a LocationStartupMapper built with no arguments, and each
    // call makes a new one.
    @JvmStatic
    fun provideDefaultDataSource(): LocationStartupMapper {
        return LocationStartupMapper()
    }

    // The name says feature source, but the function builds an
    // LteStateToContactSupportStatusMapper with no arguments.
    @JvmStatic
    fun provideDefaultFeatureSource(): LteStateToContactSupportStatusMapper = LteStateToContactSupportStatusMapper()

    @JvmStatic
    fun provideNodesSummaryRepository(
        nodeSource: NodeSource,
        lteRemoteSource: LteRemoteSource,
        personSource: PersonSource,
        deviceSource: DeviceSource,
        networkOptimizationSource: NetworkOptimizationSource,
        featureStateSource: StateProvider,
        nodeDetailsToNodesSummaryDataToDomainMapper: NodeDetailsToNodesSummaryDataToDomainMapper,
    ): NodesSummaryRepository {
        // All seven collaborators are passed by name. featureStateSource is declared as
        // StateProvider, so whatever is supplied for that type becomes the repository's
        // feature-state source. The result is a NodesSummaryDataRepository typed as
        // NodesSummaryRepository.
        return NodesSummaryDataRepository(
            nodeSource = nodeSource,
            lteRemoteSource = lteRemoteSource,
            personSource = personSource,
            deviceSource = deviceSource,
            networkOptimizationSource = networkOptimizationSource,
            featureStateSource = featureStateSource,
            nodeDetailsToNodesSummaryDataToDomainMapper = nodeDetailsToNodesSummaryDataToDomainMapper,
        )
    }

    @JvmStatic
    fun provideQuarantineDeviceService(networkClient: NetworkClient): QuarantineDeviceService {
        // Each call builds a new QuarantineDeviceService on the given NetworkClient.
        return QuarantineDeviceService(networkClient = networkClient)
    }

    @JvmStatic
    fun provideSaveNewPersonInfoUseCase(
        newPersonInfoRepository: NewPersonInfoRepository,
        coroutineContextProvider: CoroutineDispatchers,
    ): SaveNewPersonInfoUseCase {
        // Named arguments, so the repository and the dispatchers may appear in any order here.
        return SaveNewPersonInfoUseCaseImpl(
            newPersonInfoRepository = newPersonInfoRepository,
            coroutineContextProvider = coroutineContextProvider,
        )
    }

    // No return type is written, so Kotlin infers WifiIpAddressDataSource. Callers see that
    // concrete class, and changing this expression changes the function's declared type.
    @JvmStatic
    fun provideSystemNetworkDataSource(
        wifiManager: WifiManager,
    ) = WifiIpAddressDataSource(wifiManager = wifiManager)
}
