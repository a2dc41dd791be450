/*
 * Supplies feature-level objects to a dependency-injection graph: each companion function receives
 * already-built collaborators and returns a new use case, local source or mapper constructed from
 * them. The functions hold no state and do not call each other, so their order does not matter,
 * except that the Home Assistant model mapper needs a HomeAssistantStateMapper, which
 * NetworkDataModule provides.
 */
package injection.modules

import android.content.Context
import app.network.access.AssignableDeviceRepository
import catalogmodule.DeviceTypeCatalogModule
import app.modules.CleanerComponent
import com.galdenix.torrenix.domain.usecase.AddHostAddressUseCase
import com.galdenix.torrenix.domain.usecase.AddHostAddressUseCaseImpl
import com.galdenix.wifi.domain.device.usecase.GetAssignableDevicesUseCase
import com.galdenix.wifi.domain.device.usecase.GetAssignableDevicesUseCaseImpl
import app.domain.repository.CoroutineDispatchers
import rallaria.DeviceTypeCatalogLocalSource
import provider.Provider
import app.homeassistant2.HomeAssistantApplicationModelMapper
import app.homeassistant2.HomeAssistantStateMapper
import hostaddress.HostAddressesRepository

class FeatureUseCaseModule : Provider {
    companion object {

        @JvmStatic
        fun provideAddHostAddressUseCase(
            hostAddressesRepository: HostAddressesRepository,
            coroutineContextProvider: CoroutineDispatchers
        ): AddHostAddressUseCase {
            // Callers receive the use case only through its interface, and a new implementation is
            // built on every call.
            return AddHostAddressUseCaseImpl(hostAddressesRepository, coroutineContextProvider)
        }

        // The module instance is only required to be non-null.
        @JvmStatic
        fun provideDeviceTypeCatalogLocalSource(
            deviceTypeCatalogModule: DeviceTypeCatalogModule,
            context: Context
        ): DeviceTypeCatalogLocalSource {
            return DeviceTypeCatalogLocalSource(context)
        }

        // The module instance is only required to be non-null.
        @JvmStatic
        fun provideGetAssignableDevicesUseCase(
            cleanerComponent: CleanerComponent,
            assignableDeviceRepository: AssignableDeviceRepository,
            coroutineContextProvider: CoroutineDispatchers,
        ): GetAssignableDevicesUseCase {
            return GetAssignableDevicesUseCaseImpl(assignableDeviceRepository, coroutineContextProvider)
        }

        @JvmStatic
        fun provideHomeAssistantApplicationAdapter(
            homeAssistantApplicationMapper: HomeAssistantStateMapper
        ): HomeAssistantApplicationModelMapper {
            // The state mapper goes straight into the model mapper's constructor, so the caller
            // decides which instance it wraps.
            return HomeAssistantApplicationModelMapper(homeAssistantApplicationMapper)
        }
    }
}
