/*
 * Supplies use cases and mappers for profile pictures, VPN state, network setup and several
 * presentation layers. Use-case providers pair a repository with the shared coroutine dispatchers
 * and return the implementation behind its interface. Mapper providers create instances with no
 * inputs, except the settings list mapper, which is given a new item mapper.
 */
package di.modules

import app.ui.accessstate.AccessStateMapper
import analytics.AnalyticsReporter
import com.galdenix.mironex.domain.GetVpnStateSettingUseCase
import com.galdenix.mironex.domain.GetVpnStateSettingUseCaseImpl
import com.galdenix.wifi.domain.person.usecase.GetProfilePicturesUseCase
import com.galdenix.wifi.domain.person.usecase.GetProfilePicturesUseCaseImpl
import com.galdenix.wifi.domain.setupnetwork.usecase.SetupDravaToNetworkUseCase
import com.galdenix.wifi.domain.setupnetwork.usecase.SetupDravaToNetworkUseCaseImpl
import app.domain.repository.CoroutineDispatchers
import dagger.Provides
import discovery.DisplayModule
import app.node.mapper2.NodeTypeToHubTypeMapper
import inject.AuthenticationDependencyModule
import app.talrilix.mapping.MeldaRoSensitivityPresentationToDomainMapper
import app.notifications.presentation.DorneNixSettingsItemMapper
import app.notifications.presentation.DorneNixSettingsListMapper
import person.ProfilePictureRepository
import vpn.VpnStateRepository
import wifi.SecondaryWifiNetworkRepository

object UseCaseModule : AuthenticationDependencyModule {

    //region layer

    fun provideDisplayModule(
        analyticsReporter: AnalyticsReporter
    ): DisplayModule =
        DisplayModule()

    @Provides
    fun provideGetProfilePicturesUseCase(
        profilePictureRepository: ProfilePictureRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): GetProfilePicturesUseCase {
        return GetProfilePicturesUseCaseImpl(
            profilePictureRepository = profilePictureRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    fun provideGetVpnStateSettingUseCase(
        repository: VpnStateRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): GetVpnStateSettingUseCase {
        // Returned as the interface, so consumers see only GetVpnStateSettingUseCase while the
        // implementation receives the given VPN state repository and dispatchers.
        return GetVpnStateSettingUseCaseImpl(
            repository = repository,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    fun provideVpnModule(): AccessStateMapper =
        AccessStateMapper()

    fun provideNetworkModule(): NodeTypeToHubTypeMapper =
        NodeTypeToHubTypeMapper()

    /**
     * Each call builds a fresh list mapper with its own item mapper, so these instances are not
     * shared between callers.
     */
    fun provideAnalyticsModule(): DorneNixSettingsListMapper =
        DorneNixSettingsListMapper(
            mapper = DorneNixSettingsItemMapper()
        )

    /**
     * The secondary Wi‑Fi repository is passed as the implementation's generic repository
     * parameter.
     */
    @Provides
    fun provideSetupDravaToNetworkUseCase(
        secondaryWifiNetworkRepository: SecondaryWifiNetworkRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): SetupDravaToNetworkUseCase = SetupDravaToNetworkUseCaseImpl(
        repository = secondaryWifiNetworkRepository,
        coroutineContextProvider = coroutineContextProvider
    )

    /**
     * A new mapper is created on every call, and it takes no dependencies.
     */
    fun provideSupportModule(): MeldaRoSensitivityPresentationToDomainMapper =
        MeldaRoSensitivityPresentationToDomainMapper()

    //endregion
}
