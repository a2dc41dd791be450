/*
 * Builds domain use cases, a MAC-address settings repository and a security event mapper from
 * dependencies the caller supplies. Each call returns a new instance, and nothing is cached or
 * shared between calls. Every factory is @JvmStatic on an object, so Java callers can reach them
 * as plain static methods. The factories only hand their arguments on, and the created classes
 * receive the coroutine dispatchers exactly as given.
 */
package selvaria.state

import cloudconfig.CloudConfigurationAccessor
import app.torrenix.mapper.SecurityEventTypeDomainMapper
import app.domain.repository.CoroutineDispatchers
import repository.HomeDashboardRepository
import app.lifecycle.LifecycleModuleHolder
import location.LocationRepository
import app.lte.repository.LteDetailsRepository
import app.network.access.RandomizedMacAddressSettingsRepository
import app.network.cloud.CloudRandomizedMacAddressSettingsRepository
import app.network.repository.NetworkConfigurationRepository
import app.wifi.repository.WifiNetworkRepository
import com.galdenix.residential.domain.home.usecase.GetHomeLayoutUserPreferenceUseCase
import com.galdenix.residential.domain.home.usecase.GetHomeLayoutUserPreferenceUseCaseImpl
import com.galdenix.wifi.domain.advancedsettings.usecase.GetIpSubnetUseCase
import com.galdenix.wifi.domain.advancedsettings.usecase.GetIpSubnetUseCaseImpl
import com.galdenix.wifi.domain.lte.usecase.GetLteNetworkDetailsUseCase
import com.galdenix.wifi.domain.lte.usecase.GetLteNetworkDetailsUseCaseImpl
import com.galdenix.wifi.domain.settings.location.usecase.UpdateDefaultWifiNetworkDetailsUseCase
import com.galdenix.wifi.domain.settings.location.usecase.UpdateDefaultWifiNetworkDetailsUseCaseImpl

object DomainUseCaseProviders {

    @JvmStatic
    fun createGetHomeLayoutUserPreferenceUseCase(
        homeDashboardRepository: HomeDashboardRepository,
        locationRepository: LocationRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): GetHomeLayoutUserPreferenceUseCase {
        // Arguments are passed by name, so reordering this factory's parameters cannot put the two
        // repositories into the wrong constructor slots.
        return GetHomeLayoutUserPreferenceUseCaseImpl(
            homeDashboardRepository = homeDashboardRepository,
            locationRepository = locationRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    @JvmStatic
    fun createGetIpSubnetUseCase(
        networkConfigurationRepository: NetworkConfigurationRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): GetIpSubnetUseCase {
        // Named arguments here as well, so the mapping to the constructor does not depend on
        // parameter order.
        return GetIpSubnetUseCaseImpl(
            networkConfigurationRepository = networkConfigurationRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    // The module holder is only required to be non-null; it is not used otherwise.
    @JvmStatic
    fun createGetLteNetworkDetailsUseCase(
        lifecycleModuleHolder: LifecycleModuleHolder,
        coroutineContextProvider: CoroutineDispatchers,
        lteDetailsRepository: LteDetailsRepository
    ): GetLteNetworkDetailsUseCase {
        // The factory's parameter order (holder, dispatchers, repository) differs from the order
        // used in this call, and named arguments keep each value in its slot.
        return GetLteNetworkDetailsUseCaseImpl(
            coroutineContextProvider = coroutineContextProvider,
            lteDetailsRepository = lteDetailsRepository,
        )
    }


    @JvmStatic
    fun createCloudConfigurationProvider(
        cloudConfigurationAccessor: CloudConfigurationAccessor
    ): RandomizedMacAddressSettingsRepository {
        // The method name speaks of a configuration provider, but the result is typed as
        // RandomizedMacAddressSettingsRepository, backed by the cloud implementation built around
        // the given accessor.
        return CloudRandomizedMacAddressSettingsRepository(cloudConfigurationAccessor)
    }

    @JvmStatic
    fun createSecurityEventTypeDomainMapper(): SecurityEventTypeDomainMapper {
        // Takes no dependencies and returns a new mapper on every call.
        return SecurityEventTypeDomainMapper()
    }

    @JvmStatic
    fun createUpdateDefaultWifiNetworkDetailsUseCase(
        coroutineContextProvider: CoroutineDispatchers,
        wifiNetworkRepository: WifiNetworkRepository
    ):
            UpdateDefaultWifiNetworkDetailsUseCase {
        // Unlike the factories above, this call passes its arguments by position, so their order
        // must match the constructor's parameters. The factory's own parameters arrive in the
        // reverse order, dispatchers first.
        return UpdateDefaultWifiNetworkDetailsUseCaseImpl(
            wifiNetworkRepository,
            coroutineContextProvider
        )
    }
}
