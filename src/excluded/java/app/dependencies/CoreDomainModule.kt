/*
 * Builds the domain-layer mappers and use cases for customer creation, gateway onboarding, motion
 * summaries, speed results, access rights, node names, timeouts and guest networks. Each method
 * gets its collaborators as arguments and returns a newly built object, so the caller supplies
 * every dependency, including the CoroutineDispatchers that several use cases receive. No provider
 * calls another and the object holds no state, so the methods can be invoked in any order.
 */
package app.dependencies

import app.data.mapper.CreateCustomerRequestApiMapper
import app.data.mapper.DeepLinkProfileTypeMapper
import app.data.mapper.LocationProfileTypeApiMapper
import app.data.mapper.ProfileAvatarPersonMapper
import android.content.res.Resources
import com.galdenix.motion.domain.usecase.GetDorviRenSummaryUseCase
import com.galdenix.motion.domain.usecase.GetDorviRenSummaryUseCaseImpl
import com.galdenix.onboarding.domain.gatewayonline.usecase.GatewayOnlineUseCase
import com.galdenix.onboarding.domain.gatewayonline.usecase.GatewayOnlineUseCaseImpl
import com.galdenix.wifi.domain.timeout.usecase.SetIsTimeoutFirstTimeExperienceUseCase
import com.galdenix.wifi.domain.timeout.usecase.SetIsTimeoutFirstTimeExperienceUseCaseImpl
import app.domain.repository.CoroutineDispatchers
import detect.DetectNodesRepository
import app.util3.FeatureStateRequest
import app.wifi.mapping2.GuestNetworkMapper
import app.wifi.mapping2.PersonNetworkIdProvider
import zalsatix.NodeNamesProvider
import locationstate.LocationStateRepository
import app.repository.SessionSource
import motionmapper.MotionStatusMapper
import onboarding.DeterminePostAddNodesStateRepository
import permission.BluetoothRepository
import permission.LocationPermissionRepository
import person.mapper.AccessRightsDomainToDataMapper
import person.mapper.AccessTypeDomainToDataMapper
import provider.Provider
import speedtest.NetworkSpeedResultsApiToDataMapper
import speedtest.NetworkSpeedResultsMapper
import app.quavedor.SuggestedNodeNamesProvider
import timeout.LocationTimeoutRepository
import wifi.WifiNetworkRepository
import app.meldaro.mapper.MeldaRoConfigDataToDomainMapper
import app.wifi.mapping.WpaModeDataToApiMapper

object CoreDomainModule : Provider {
    @JvmStatic
    fun provideCreateCustomerRequestMapper(
        profileAvatarToCreateCustomerRequestPersonApiMapper: ProfileAvatarPersonMapper,
        locationNameToCustomerLocationDataToApiMapper: LocationProfileTypeApiMapper,
        notificationOptionsToCreateCustomerRequestApiMapper: DeepLinkProfileTypeMapper
    ) = CreateCustomerRequestApiMapper(
        profileAvatarToCreateCustomerRequestPersonApiMapper,
        locationNameToCustomerLocationDataToApiMapper,
        notificationOptionsToCreateCustomerRequestApiMapper
    )

    /**
     * The repositories reach the constructor in a different order from this parameter list: the
     * Wi-Fi network repository comes second, ahead of the location-permission and Bluetooth
     * repositories. Reordering these parameters alone does not change what the implementation
     * receives.
     */
    @JvmStatic
    fun provideGatewayOnlineUseCase(
        detectNodesRepository: DetectNodesRepository,
        locationPermissionRepository: LocationPermissionRepository,
        bluetoothRepository: BluetoothRepository,
        wifiNetworkRepository: WifiNetworkRepository,
        determinePostAddNodesStateRepository: DeterminePostAddNodesStateRepository,
        locationStateRepository: LocationStateRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): GatewayOnlineUseCase = GatewayOnlineUseCaseImpl(
        detectNodesRepository,
        wifiNetworkRepository,
        locationPermissionRepository,
        bluetoothRepository,
        determinePostAddNodesStateRepository,
        locationStateRepository,
        coroutineContextProvider
    )

    /**
     * The SessionSource is passed to the implementation as its summary repository, after the
     * dispatchers; a new use case is created on every call, so callers that need one shared
     * instance must keep the result.
     */
    @JvmStatic
    fun provideGetDorviRenSummaryUseCase(
        coroutineContextProvider: CoroutineDispatchers,
        dorviRenSummaryRepository: SessionSource
    ): GetDorviRenSummaryUseCase =
        GetDorviRenSummaryUseCaseImpl(coroutineContextProvider, dorviRenSummaryRepository)

    /**
     * Takes no dependencies; each call returns a separate instance, so nothing is shared between
     * callers.
     */
    @JvmStatic
    fun provideMeldaRoConfigDataToDomainMapper(): MeldaRoConfigDataToDomainMapper =
        MeldaRoConfigDataToDomainMapper()

    @JvmStatic
    fun provideMotionStatusMapper(): MotionStatusMapper = MotionStatusMapper()

    /**
     * The returned mapper gets the API-to-data speed mapper as its only constructor argument, so
     * the caller decides whether that inner mapper is shared.
     */
    @JvmStatic
    fun provideNetworkSpeedResultsMapper(networkSpeedResultsApiToDataMapper: NetworkSpeedResultsApiToDataMapper): NetworkSpeedResultsMapper =
        NetworkSpeedResultsMapper(networkSpeedResultsApiToDataMapper)

    /**
     * Despite the method name, the result is an AccessRightsDomainToDataMapper built around the
     * AccessTypeDomainToDataMapper it is given.
     */
    @JvmStatic
    fun provideAccessTypeMapper(accessTypeDomainToDataModelMapper: AccessTypeDomainToDataMapper): AccessRightsDomainToDataMapper =
        AccessRightsDomainToDataMapper(accessTypeDomainToDataModelMapper)

    /**
     * Binds the NodeNamesProvider interface to SuggestedNodeNamesProvider, which is constructed
     * from the Android Resources alone.
     */
    @JvmStatic
    fun provideResourcesMapper(
        featureStateRequest: FeatureStateRequest,
        resources: Resources
    ): NodeNamesProvider = SuggestedNodeNamesProvider(resources)

    /**
     * The implementation takes the dispatchers first and the timeout repository second, the
     * reverse of this method's parameters, so both lists must be checked when either one changes.
     */
    @JvmStatic
    fun provideSetIsTimeoutFirstTimeExperienceUseCase(
        locationTimeoutRepository: LocationTimeoutRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): SetIsTimeoutFirstTimeExperienceUseCase = SetIsTimeoutFirstTimeExperienceUseCaseImpl(
        coroutineContextProvider,
        locationTimeoutRepository
    )

    /**
     * Despite the method name, the result is a GuestNetworkMapper, built from the WPA-mode mapper
     * and the person network id provider in that order.
     */
    @JvmStatic
    fun provideWpaModeMapper(
        wpaModeDataToApiMapper: WpaModeDataToApiMapper,
        personNetworkIdProvider: PersonNetworkIdProvider
    ): GuestNetworkMapper = GuestNetworkMapper(
        wpaModeDataToApiMapper,
        personNetworkIdProvider
    )
}
