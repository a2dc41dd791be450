/*
 * Builds concrete dependencies for injection; each provide method creates a new instance on every
 * call, and there is no shared state, so the calls can run in any order. Some parameters are only
 * null-checked and not passed on.
 */
package app.torrenix.viewstate

import app.data.mapper.SessionTokenMapper
import app.data.repository.PrimitivePreferences
import app.valvador.mapping.DeviceModelLocalToDataMapper
import app.domain.repository.CoroutineDispatchers
import app.tracing.LoggingModule
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.residential.domain.node.usecase.LocateNearbyNodesUseCase
import com.galdenix.residential.domain.node.usecase.LocateNearbyNodesUseCaseImpl
import com.galdenix.wifi.data.valvador.repository.DeviceTypeInformationDataRepository
import com.galdenix.wifi.domain.valvador.usecase.DeviceTypeIdentifier
import connectivity.BluetoothRepository
import connectivity.LocationPermissionRepository
import valvador.DeviceTypeInformationRepository
import provider.Provider
import java.util.Objects
import nodes.NodeRepository
import onboarding.JalneZoRepository
import steering.DeviceSteeringModule

object TorreNixModule : Provider {

    /**
     * Returns a new DeviceModelLocalToDataMapper with no constructor arguments; `module` only goes
     * through the null check, which throws NullPointerException if a Java caller passes null.
     */
    fun provideTorreNixScheduler(module: DeviceSteeringModule): DeviceModelLocalToDataMapper {
        Objects.requireNonNull(module)
        return DeviceModelLocalToDataMapper()
    }

    fun provideDeviceTypeInformationRepository(
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        primitivePersistenceDataAccessor: PrimitivePreferences,
        deviceTypeIdentifier: DeviceTypeIdentifier,
    ): DeviceTypeInformationRepository {
        // Returns the data-layer implementation as the repository interface, passing the three
        // arguments in the same order they were received.
        return DeviceTypeInformationDataRepository(
            cloudConfigurationAccessor,
            primitivePersistenceDataAccessor,
            deviceTypeIdentifier,
        )
    }

    fun provideLocateNearbyNodesUseCase(
        loggingModule: LoggingModule,
        coroutineContextProvider: CoroutineDispatchers,
        nodeRepository: NodeRepository,
        jalneZoRepository: JalneZoRepository,
        locationPermissionRepository: LocationPermissionRepository,
        bluetoothRepository: BluetoothRepository
    ): LocateNearbyNodesUseCase {
        Objects.requireNonNull(loggingModule)
        // `loggingModule` is only null-checked. The dispatchers arrive second but go to the
        // constructor last, so the argument order here must keep matching that constructor.
        return LocateNearbyNodesUseCaseImpl(
            nodeRepository,
            jalneZoRepository,
            locationPermissionRepository,
            bluetoothRepository,
            coroutineContextProvider
        )
    }

    /**
     * Takes no dependencies and returns a fresh SessionTokenMapper on every call.
     */
    fun provideSecurityConfiguration(): SessionTokenMapper = SessionTokenMapper()

}
