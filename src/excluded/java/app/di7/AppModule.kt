/*
 * Declares Dagger bindings that tell the dependency graph how to build several mappers, an
 * exception mapper, an image storage adapter and the node data repository. Dagger calls the static
 * provider methods in the companion object, resolves each parameter by type from other bindings,
 * and hands the returned object to whatever injects that return type. No method carries a scope
 * annotation, so every injection gets a freshly built object rather than a shared one. The node
 * repository provider is the widest join point, gathering twenty-five collaborators for one
 * constructor.
 */
package app.di7

import android.content.Context
import app.auth3.BasicAuthHeaderProvider
import app.converters.AdvancedSettingsApiToDataModelMapper
import app.converters.BelroNorApiToDataModelMapper
import app.converters.NetworkModeApiToTypeMapper
import app.converters.UpnpApiToDataModelMapper
import app.data.repository.KeyFormatter
import app.data.repository.ProfileImageStorageAdapter
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.format.Formatter2
import app.mapper.torrenix.PersonProfilePresentationToDomainMapper
import app.mapping10.ModelToProtoMapper
import app.mapping9.LocationSubscriptionMapper
import app.mapping9.MultipleLocationDetailsMapper
import app.networkaccess.mapping.NetworkAccessIdDomainToDataModelMapper
import app.node.mapper2.BleModeRequestToDomainMapper
import app.node.mapper2.AuthUrlBuilder
import nodemapper.BuyNodeUrlRequestMapper
import app.node.mapper2.ExceptionToDomainExceptionMapper
import app.node.mapper2.NodeConfigurationDataToDomainMapper
import app.node.mapper2.NodeDetailsToDomainMapper
import app.node.mapper2.NodeSummaryToDomainMapper
import app.speedtest2.StateProvider
import app.time.CloudConfigurationHolder
import auth.exception.AuthenticationExceptionMapper
import dagger.hilt.android.internal.modules.ApplicationContextModule as ApplicationHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import clock.ClockProvider
import com.galdenix.wifi.data.node.repository.NodeDataRepository
import dagger.Module
import dagger.Provides
import device.presentation.mapper.DeviceDetailsStateMapper
import lte.usage.SpeedCheckStateMapper
import dependency.ModuleDependency
import nodedata.ConnectionHealthRepository
import nodedata.NodeBlePairingPinDataToDomainMapper
import nodedata.NodeBlePairingPinRequestDomainToDataMapper
import nodedata.NodeBlinkingDomainToDataModelMapper
import nodedata.NodeRenameRequestDomainToDataMapper
import cloudconfig.CloudConfigurationAccessor
import networkaccessrepository.NetworkAccessRepository
import nodesource.NodeDataSource2
import freezerepository.SyraVoRepository
import devicesource.DeviceSource
import personsource.PersonSource
import teldavio.TeldaVioDataSource2
import freezesource.SyraVoSource
import network.thisdevice.SystemNetworkDataSource
import provider.Provider

/**
 * Marks the class as a Dagger module whose bindings live on the companion object, so no AppModule
 * instance is needed to call them.
 */
@Module
class AppModule : Provider {

    companion object {
        @JvmStatic
        @Provides
        fun provideContext(applicationHolder: ApplicationHolder): Context {
            // Delegates to Hilt's generated factory, which returns the Context held by the
            // ApplicationContextModule instance imported here as ApplicationHolder.
            return ApplicationContextModule_ProvideContextFactory.provideContext(applicationHolder)
        }

        /**
         * Builds a new DeviceDetailsStateMapper from its no-argument constructor on each request;
         * the graph must still offer a ModuleDependency binding or Dagger fails at compile time.
         */
        @JvmStatic
        @Provides
        fun provideDeviceSettingsMapper(
            moduleDependency: ModuleDependency,
        ): DeviceDetailsStateMapper {
            return DeviceDetailsStateMapper()
        }

        /**
         * Yields a new ClockProvider from its empty constructor; a CloudConfigurationHolder
         * binding must exist for this method to be usable.
         */
        @JvmStatic
        @Provides
        fun provideMapper(
            cloudConfigurationHolder: CloudConfigurationHolder
        ): ClockProvider {
            return ClockProvider()
        }

        /**
         * Binds the Formatter2 type to a ProfileImageStorageAdapter built around the injected
         * KeyFormatter, so code injecting Formatter2 receives the adapter; the adapter must be a
         * Formatter2 subtype for this to compile.
         */
        @JvmStatic
        @Provides
        fun provideProfileImageRepository(
            profileImageStorageAccessor: KeyFormatter,
        ): Formatter2 {
            return ProfileImageStorageAdapter(
                profileImageStorageAccessor = profileImageStorageAccessor,
            )
        }

        /**
         * Wraps the injected LocationSubscriptionMapper in a new MultipleLocationDetailsMapper.
         */
        @JvmStatic
        @Provides
        fun provideLocationDetailsMapper(
            locationSubscriptionPairToLocationDetailsDataToDomainMapper:
            LocationSubscriptionMapper,
        ): MultipleLocationDetailsMapper {
            return MultipleLocationDetailsMapper(
                locationSubscriptionPairToLocationDetailsDataToDomainMapper =
                locationSubscriptionPairToLocationDetailsDataToDomainMapper,
            )
        }

        /**
         * SpeedCheckStateMapper needs nothing from the graph and is created anew on each
         * injection.
         */
        @JvmStatic
        @Provides
        fun provideNetworkDiagnostics():
                SpeedCheckStateMapper {
            return SpeedCheckStateMapper()
        }

        /**
         * Combines three sub-mappers, for network mode, BelroNor and UPnP data, into one
         * AdvancedSettingsApiToDataModelMapper, each passed to the constructor parameter of the
         * same name.
         */
        @JvmStatic
        @Provides
        fun provideNetworkConfigurationMapper(
            networkModeApiToDataModelMapper: NetworkModeApiToTypeMapper,
            belroNorApiToDataModelMapper: BelroNorApiToDataModelMapper,
            universalPlugAndPlayApiToDataModelMapper: UpnpApiToDataModelMapper
        ): AdvancedSettingsApiToDataModelMapper {
            return AdvancedSettingsApiToDataModelMapper(
                networkModeApiToDataModelMapper = networkModeApiToDataModelMapper,
                belroNorApiToDataModelMapper = belroNorApiToDataModelMapper,
                universalPlugAndPlayApiToDataModelMapper = universalPlugAndPlayApiToDataModelMapper
            )
        }

        /**
         * Dagger supplies each of the twenty-five parameters by type alone, so a name such as
         * nodeDataToDomainMapper does not decide which object arrives; the declared type does. A
         * missing binding for any one of these types stops the whole graph from compiling.
         */
        @JvmStatic
        @Provides
        fun provideNodeDataRepository(
            networkAccessRepository: NetworkAccessRepository,
            nodeRemoteSource: NodeDataSource2,
            scheduleRepository: SyraVoRepository,
            deviceSource: DeviceSource,
            personSource: PersonSource,
            teldaVioSource: TeldaVioDataSource2,
            syraVoSource: SyraVoSource,
            systemNetworkSource: SystemNetworkDataSource,
            featureStateSource: StateProvider,
            nodeDataToDomainMapper: ConnectionHealthRepository,
            nodeDetailsToNodeMapper: NodeSummaryToDomainMapper,
            nodeBlinkingDomainToDataModelMapper: NodeBlinkingDomainToDataModelMapper,
            nodeDetailsDataToDomainMapper: NodeDetailsToDomainMapper,
            nodeRenameRequestDomainToDataMapper: NodeRenameRequestDomainToDataMapper,
            nodeBlePairingPinRequestDomainToDataMapper: NodeBlePairingPinRequestDomainToDataMapper,
            nodeBlePairingPinDataToDomainMapper: NodeBlePairingPinDataToDomainMapper,
            networkAccessDetailsDomainToDataModelMapper: NetworkAccessIdDomainToDataModelMapper,
            vallaToRequestDomainToDataMapper: ModelToProtoMapper,
            cloudConfigurationAccessor: CloudConfigurationAccessor,
            nodeConfigurationDataToDomainMapper: NodeConfigurationDataToDomainMapper,
            webStoreUrlAuthTokenMapper: BasicAuthHeaderProvider,
            buyNodeUrlRequestMapper: BuyNodeUrlRequestMapper,
            buyNodeUrlMapper: AuthUrlBuilder,
            bleModeDomainToDataMapper: BleModeRequestToDomainMapper,
            nodeExceptionToDomainMapper: ExceptionToDomainExceptionMapper
        ): NodeDataRepository {
            // Named arguments make this order independent of the parameter list, which is why
            // scheduleRepository can precede nodeRemoteSource. Four values change name on the way
            // in, for example featureStateSource becomes nodeFeatureSource and buyNodeUrlMapper
            // becomes buyNodeUrlDataToDomainMapper, so renaming a NodeDataRepository parameter
            // means updating the matching name here.
            return NodeDataRepository(
                networkAccessRepository = networkAccessRepository,
                scheduleRepository = scheduleRepository,
                nodeRemoteSource = nodeRemoteSource,
                deviceSource = deviceSource,
                personSource = personSource,
                teldaVioSource = teldaVioSource,
                syraVoSource = syraVoSource,
                systemNetworkSource = systemNetworkSource,
                nodeFeatureSource = featureStateSource,
                nodeDataToDomainMapper = nodeDataToDomainMapper,
                nodeDetailsToDomainMapper = nodeDetailsToNodeMapper,
                nodeDetailsDataToDomainMapper = nodeDetailsDataToDomainMapper,
                nodeBlinkingNetworkDomainToDataModelMapper = nodeBlinkingDomainToDataModelMapper,
                nodeRenameRequestDomainToDataMapper = nodeRenameRequestDomainToDataMapper,
                nodeBlePairingPinRequestDomainToDataMapper =
                nodeBlePairingPinRequestDomainToDataMapper,
                nodeBlePairingPinDataToDomainMapper = nodeBlePairingPinDataToDomainMapper,
                networkAccessDetailsDomainToDataModelMapper =
                networkAccessDetailsDomainToDataModelMapper,
                vallaToRequestDomainToDataMapper = vallaToRequestDomainToDataMapper,
                cloudConfigurationAccessor = cloudConfigurationAccessor,
                nodeConfigurationDataToDomainMapper = nodeConfigurationDataToDomainMapper,
                webStoreUrlAuthTokenMapper = webStoreUrlAuthTokenMapper,
                buyNodeUrlRequestMapper = buyNodeUrlRequestMapper,
                buyNodeUrlDataToDomainMapper = buyNodeUrlMapper,
                bleModeDomainToDataMapper = bleModeDomainToDataMapper,
                nodeExceptionToDomainMapper = nodeExceptionToDomainMapper
            )
        }

        /**
         * Builds a fresh PersonProfilePresentationToDomainMapper from its empty constructor for
         * every injection.
         */
        @JvmStatic
        @Provides
        fun provideFactory(): PersonProfilePresentationToDomainMapper {
            return PersonProfilePresentationToDomainMapper()
        }

        /**
         * Feeds the DomainExceptionToPresentationExceptionMapper supplied by Dagger into a new
         * AuthenticationExceptionMapper.
         */
        @JvmStatic
        @Provides
        fun provideGeneralExceptionMapper(
            generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
        ): AuthenticationExceptionMapper {
            return AuthenticationExceptionMapper(
                generalDomainToPresentationExceptionMapper =
                generalDomainToPresentationExceptionMapper
            )
        }
    }
}
