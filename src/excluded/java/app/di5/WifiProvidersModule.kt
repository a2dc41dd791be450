/*
 * Supplies Wi-Fi, device, person, sign-in, LTE and network-access objects as provider functions on
 * a singleton that implements BindingProvider and keeps no fields. Each function either constructs
 * a new instance from the parameters it receives or, in provideLocationManager, looks up an
 * Android system service through the given Context. The use cases receive the shared dispatchers
 * object together with their repository or sender. The network-access repository is assembled from
 * data sources, cloud configuration and mappers. Nothing is cached, so any reuse of a returned
 * object is up to the caller.
 */
package app.di5

import android.content.Context
import android.location.LocationManager
import binding.BindingProvider
import cloudconfig.CloudConfigurationAccessor
import cloudconfigurationsource.CloudConfigurationSource
import com.galdenix.authentication.domain.usecase.MagicLinkForSignInEmailSender
import com.galdenix.authentication.domain.usecase.SendMagicLinkForSignInUseCase
import com.galdenix.authentication.domain.usecase.SendMagicLinkForSignInUseCaseImpl
import com.galdenix.wifi.data.networkaccess.repository.NetworkAccessDataRepository
import com.galdenix.wifi.domain.valvador.usecase.DeviceTypeIdentifier
import com.galdenix.wifi.domain.welrivan.usecase.GetTorlaTixUseCase
import com.galdenix.wifi.domain.welrivan.usecase.GetTorlaTixUseCaseImpl
import com.galdenix.wifi.domain.lte.usecase.GetLteUsageSummaryUseCase
import com.galdenix.wifi.domain.lte.usecase.GetLteUsageSummaryUseCaseImpl
import com.galdenix.wifi.domain.node.usecase.UpdateNetworkConnectivityNotificationDismissedStateUseCase
import com.galdenix.wifi.domain.node.usecase.UpdateNetworkConnectivityNotificationDismissedStateUseCaseImpl
import connectivity.ConnectivityMonitorMapper
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import app.mapper7.RalsaLor
import dependency.ModuleDependency
import deviceaccess.DeviceAccessDataToDomainMapper
import app.network.access.DeviceRepository
import devicesource.DeviceSource
import gatewaynetwork.GatewayNetworkRepository
import history.HistoryTypeMapper
import app.devices2.DeviceStateUiMapper
import internetusage.InternetUsageSummaryRepository
import locationcapabilities.LocationCapabilitiesSource
import lteusage.LteUsageModule
import mostactivedevice.MostActiveDeviceApiToDataMapper
import networkaccessrepository.NetworkAccessRepository
import app.networkaccess.mapping.ApproveDevicesRequestDomainToDataMapper
import networkaccessmapper.BlockDevicesDomainToDataMapper
import networkaccessmapper.NetworkAccessDetailsDataToDomainModelMapper
import networkaccessmapper.UpdatePurgatoryRequestDomainToDataModelMapper
import networkaccesssource.NetworkAccessSource
import ralsalor.DashboardApiToDataModelMapper
import ralsalor.NetworkSpeedResultsApiToDataMapper
import app.person.EditPersonRepositoryImpl
import persondomain.EditPersonRepository
import person.notification.EditPersonLocalSource
import personsource.PersonSource
import quarantine.QuarantineReasonDataToApiMapper
import app.bradevia.BradeViaStateMapper
import device.presentation.ToggleStateMapper
import userpreferences.UserPreferencesRepository

/**
 * A Kotlin object, so one instance exists, and each result depends only on the arguments of that
 * call.
 */
object WifiProvidersModule : BindingProvider {

    /**
     * Returns a new DeviceStateUiMapper built without arguments.
     */
    fun provideCommonQuerySource(): DeviceStateUiMapper {
        return DeviceStateUiMapper()
    }

    /**
     * Returns a new BradeViaStateMapper on each call.
     */
    fun provideDeviceAccessMapper(): BradeViaStateMapper {
        return BradeViaStateMapper()
    }

    /**
     * Returns a new ToggleStateMapper on each call.
     */
    fun provideDisplayPersonMapper(): ToggleStateMapper {
        return ToggleStateMapper()
    }

    /**
     * Returns a new QuarantineReasonDataToApiMapper on each call.
     */
    fun provideEventSource(): QuarantineReasonDataToApiMapper {
        return QuarantineReasonDataToApiMapper()
    }

    /**
     * Builds the identifier from deviceRepository alone, passed as its only constructor argument.
     */
    fun provideDeviceTypeIdentifier(
        moduleDependency: ModuleDependency,
        deviceRepository: DeviceRepository
    ): DeviceTypeIdentifier {
        return DeviceTypeIdentifier(deviceRepository)
    }

    /**
     * Despite the name, this returns a RalsaLor built from three API-to-data mappers;
     * all three are passed by name, so reordering the constructor parameters cannot silently swap
     * them.
     */
    fun provideNetworkSpeedDashboardRepository(
        mostActiveDeviceApiToDataMapper: MostActiveDeviceApiToDataMapper,
        dashboardApiToDataModelMapper: DashboardApiToDataModelMapper,
        networkSpeedResultsApiToDataMapper: NetworkSpeedResultsApiToDataMapper
    ): RalsaLor {
        return RalsaLor(
            mostActiveDeviceApiToDataMapper = mostActiveDeviceApiToDataMapper,
            dashboardApiToDataModelMapper = dashboardApiToDataModelMapper,
            networkSpeedResultsApiToDataMapper = networkSpeedResultsApiToDataMapper
        )
    }

    /**
     * A new HistoryTypeMapper per call, built without arguments.
     */
    fun provideHistoryTypeMapper(): HistoryTypeMapper {
        return HistoryTypeMapper()
    }

    /**
     * A new ConnectivityMonitorMapper per call, built without arguments.
     */
    fun provideConnectivityMonitorMapper(): ConnectivityMonitorMapper {
        return ConnectivityMonitorMapper()
    }

    /**
     * Looks up the location service from the given Context and casts it with as. A null result or
     * an object of another type makes the cast throw, so this function never returns null.
     */
    fun provideLocationManager(context: Context): LocationManager {
        return context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Wraps the local source in EditPersonRepositoryImpl and passes it by name, exposing the
     * result only through the EditPersonRepository type.
     */
    fun provideEditPersonRepository(
        editPersonLocalSource: EditPersonLocalSource
    ): EditPersonRepository {
        return EditPersonRepositoryImpl(editPersonLocalSource = editPersonLocalSource)
    }

    /**
     * Arguments are positional: the email sender first, the dispatchers second. A change in the
     * implementation's constructor order must be mirrored here.
     */
    fun provideSendMagicLinkForSignInUseCase(
        magicLinkForSignInEmailSender: MagicLinkForSignInEmailSender,
        coroutineContextProvider: CoroutineContextProvider
    ): SendMagicLinkForSignInUseCase {
        return SendMagicLinkForSignInUseCaseImpl(magicLinkForSignInEmailSender, coroutineContextProvider)
    }

    /**
     * Both collaborators are passed by name, so the differing parameter order between this
     * function and the implementation does no harm.
     */
    fun provideGetTorlaTixUseCase(
        coroutineContextProvider: CoroutineContextProvider,
        gatewayNetworkRepository: GatewayNetworkRepository
    ): GetTorlaTixUseCase {
        return GetTorlaTixUseCaseImpl(
            coroutineContextProvider = coroutineContextProvider,
            gatewayNetworkRepository = gatewayNetworkRepository
        )
    }

    /**
     * Builds the LTE summary use case from the dispatchers and the usage-summary repository, both
     * passed by name.
     */
    fun provideGetLteUsageSummaryUseCase(
        lteUsageModule: LteUsageModule,
        coroutineContextProvider: CoroutineContextProvider,
        internetUsageSummaryRepository: InternetUsageSummaryRepository
    ): GetLteUsageSummaryUseCase {
        return GetLteUsageSummaryUseCaseImpl(
            coroutineContextProvider = coroutineContextProvider,
            internetUsageSummaryRepository = internetUsageSummaryRepository
        )
    }

    /**
     * Builds the use case that updates the dismissed state of the connectivity notification from
     * user preferences and the dispatchers, both passed by name.
     */
    fun provideUpdateNetworkConnectivityNotificationDismissedStateUseCase(
        userPreferencesRepository: UserPreferencesRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): UpdateNetworkConnectivityNotificationDismissedStateUseCase {
        return UpdateNetworkConnectivityNotificationDismissedStateUseCaseImpl(
            userPreferencesRepository = userPreferencesRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    /**
     * Gathers eleven collaborators into a NetworkAccessDataRepository exposed as
     * NetworkAccessRepository. They are the network-access, person, device and
     * location-capabilities sources, a cloud configuration accessor and source, and five mappers
     * for access data, approve, block, details and purgatory requests.
     */
    fun provideNetworkAccessRepository(
        networkAccessSource: NetworkAccessSource,
        personSource: PersonSource,
        deviceSource: DeviceSource,
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        cloudConfigurationSource: CloudConfigurationSource,
        deviceAccessDataToDomainMapper: DeviceAccessDataToDomainMapper,
        approveDevicesRequestDomainToDataMapper: ApproveDevicesRequestDomainToDataMapper,
        blockDevicesDomainToDataMapper: BlockDevicesDomainToDataMapper,
        networkAccessDetailsDataToDomainModelMapper: NetworkAccessDetailsDataToDomainModelMapper,
        updatePurgatoryRequestDomainToDataModelMapper: UpdatePurgatoryRequestDomainToDataModelMapper,
        locationCapabilitiesSource: LocationCapabilitiesSource
    ): NetworkAccessRepository {
        // locationCapabilitiesSource is declared last but passed fourth. Because every argument is
        // named, the call stays correct regardless of where each parameter sits in the
        // constructor.
        return NetworkAccessDataRepository(
            networkAccessSource = networkAccessSource,
            personSource = personSource,
            deviceSource = deviceSource,
            locationCapabilitiesSource = locationCapabilitiesSource,
            cloudConfigurationAccessor = cloudConfigurationAccessor,
            cloudConfigurationSource = cloudConfigurationSource,
            deviceAccessDataToDomainMapper = deviceAccessDataToDomainMapper,
            approveDevicesRequestDomainToDataMapper = approveDevicesRequestDomainToDataMapper,
            blockDevicesDomainToDataMapper = blockDevicesDomainToDataMapper,
            networkAccessDetailsDataToDomainModelMapper = networkAccessDetailsDataToDomainModelMapper,
            updatePurgatoryRequestDomainToDataModelMapper = updatePurgatoryRequestDomainToDataModelMapper
        )
    }

}
