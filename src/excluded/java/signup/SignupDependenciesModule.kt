/*
 * Wires signup-related infrastructure: a Firestore handle, an exception mapper, a device-details
 * use case and the location-state repository. Most functions build a new object by forwarding
 * their arguments to a constructor, while the Firestore function hands back the SDK's shared
 * default instance. No function here keeps state, so the order in which they are called does not
 * matter.
 */
package signup

import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.domain.repository.CoroutineDispatchers
import app.modules.CleanerComponent
import app.network.access.DeviceDetailsRepository
import com.google.firebase.firestore.FirebaseFirestore
import com.galdenix.common.data.datasource.ContinuousDataSource
import com.galdenix.wifi.data.location.authorization.LocationAuthorizationRemoteDataSource
import com.galdenix.wifi.data.session.repository.LocationStateDataRepository
import com.galdenix.wifi.domain.device.details.GetDeviceDetailsUseCase
import com.galdenix.wifi.domain.device.details.GetDeviceDetailsUseCaseImpl
import application.ApplicationScope
import locationauthorization.LocationAuthorizationLocalDataSource
import authentication.AuthenticationTokenRepository
import firmware.FirmwareRepository
import locationsource.CurrentLocationSource
import capability.FeatureCapabilityAccessor
import app.location.mapper.OnboardingToUiStateMapper
import nodes.NodeRepository
import mapper3.InvalidCredentialsExceptionMapper
import network.SecondaryWifiNetworkRepository
import network.WifiNetworkRepository
import cloudconfig.CloudConfigurationAccessor
import personsource.PersonSource
import geoip.GeoIpSource
import locationcapabilities.LocationCapabilitiesSource
import provider.Provider
import location.LocationRepository
import locationprofile.LocationProfileProvider
import locationstate.LocationStateRepository
import app.lte.presentation.LteStatusMapper

object SignupDependenciesModule: Provider {

    /**
     * FirebaseFirestore.getInstance returns the SDK's default instance for the app, so repeated
     * calls yield the same shared object rather than a new client.
     */
    fun provideFirestore(application: ApplicationScope): FirebaseFirestore =
        FirebaseFirestore.getInstance()

    /**
     * Wraps the general domain-to-presentation mapper inside an InvalidCredentialsExceptionMapper.
     * The return type is inferred from that constructor.
     */
    fun providePresentationExceptionMapper(
        generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
    ) = InvalidCredentialsExceptionMapper(
        generalDomainToPresentationExceptionMapper
    )

    /**
     * Builds GetDeviceDetailsUseCaseImpl with the repository as the first argument and the
     * dispatchers as the second.
     */
    @Suppress("LongParameterList")
    fun provideGetDeviceDetailsUseCase(
        cleanerComponent: CleanerComponent,
        deviceDetailsRepository: DeviceDetailsRepository,
        coroutineContextProvider: CoroutineDispatchers,
    ): GetDeviceDetailsUseCase = GetDeviceDetailsUseCaseImpl(
        deviceDetailsRepository,
        coroutineContextProvider,
    )

    /**
     * Forwards all eighteen dependencies positionally to LocationStateDataRepository, in exactly
     * the order they are declared here. Reordering one list without the other could shift
     * arguments into the wrong slots or stop the code compiling. The Suppress annotation silences
     * the static-analysis rule on long parameter lists.
     */
    @Suppress("LongParameterList")
    fun provideLocationStateDataRepository(
        authenticationTokenRepository: AuthenticationTokenRepository,
        locationRepository: LocationRepository,
        nodesRepository: NodeRepository,
        networkRepository: WifiNetworkRepository,
        secondaryWifiNetworkRepository: SecondaryWifiNetworkRepository,
        firmwareRepository: FirmwareRepository,
        personSource: PersonSource,
        onboardingStatusDataToDomainMapper: OnboardingToUiStateMapper,
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        locationAuthorizationLocalDataSource: LocationAuthorizationLocalDataSource,
        locationAuthorizationRemoteDataSource: LocationAuthorizationRemoteDataSource,
        nodesDataSource: ContinuousDataSource,
        currentLocationSource: CurrentLocationSource,
        geoIpSource: GeoIpSource,
        featureCapabilityAccessor: FeatureCapabilityAccessor,
        coroutineContextProvider: CoroutineDispatchers,
        locationProfileProvider: LocationProfileProvider,
        locationCapabilitiesSource: LocationCapabilitiesSource
    ): LocationStateRepository = LocationStateDataRepository(
        authenticationTokenRepository,
        locationRepository,
        nodesRepository,
        networkRepository,
        secondaryWifiNetworkRepository,
        firmwareRepository,
        personSource,
        onboardingStatusDataToDomainMapper,
        cloudConfigurationAccessor,
        locationAuthorizationLocalDataSource,
        locationAuthorizationRemoteDataSource,
        nodesDataSource,
        currentLocationSource,
        geoIpSource,
        featureCapabilityAccessor,
        coroutineContextProvider,
        locationProfileProvider,
        locationCapabilitiesSource
    )

    /**
     * Takes no parameters and returns a new LteStatusMapper, with its type inferred.
     */
    fun provideSignupPlaceholderRepository(
    ) = LteStatusMapper()

}
