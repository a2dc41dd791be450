/*
 * Builds the mappers, the nodes-information use case and the settings defaults that the settings
 * feature depends on, each from the collaborators passed in by the caller. The object keeps no
 * state and caches nothing, so every call to a provide function creates a fresh instance. The
 * dependency graph is assembled by whatever invokes these functions, in the order their parameters
 * require.
 */
package app.settings.di

import provider.Provider
import app.domain.repository.CoroutineDispatchers
import app.mapping3.DeviceDomainToPresentationMapper
import app.settings.module.SettingsModule
import app.timezone.EpochMillisConverter
import app.wifi.mapping.WpaModeDataToDomainMapper
import com.galdenix.residential.domain.settings.usecase.GetNodesInformationUseCase
import com.galdenix.residential.domain.settings.usecase.GetNodesInformationUseCaseImpl
import torrenix.mapping.SecuritySettingsMapper
import freeze.mapper2.FreezeInternetAccessMapper
import freeze.mapper2.FreezeTimeTemplateResponseMapper
import imageurl.ImageUrlProvider
import location.capability.LocationCapabilitiesMapper
import location.capability.LocationCapabilityDataToDomainMapper
import network.recommendation.MultiPasswordSsidDataToDomainMapper
import network.recommendation.NetworkRecommendationDataToDomainModelMapper
import nodes.repository.NodesInformationRepository
import person.mapper.AccessTypeApiToDataMapper
import person.mapper.AccountStatusApiToDataMapper
import person.mapper.PersonApiToDataMapper
import person.mapper.ProfileApiToDataModelMapper
import settings.defaults.SettingsDefaults
import java.util.Objects

/**
 * A stateless singleton, so all callers share one instance with no fields to keep in sync.
 */
internal object ProvidersModule : Provider {

    /**
     * Returns a PersonApiToDataMapper despite the function name, combining image URL lookup, time
     * conversion, freeze, profile, account status, access type and security policy mappers.
     */
    fun provideDeviceDataMapper(
        imageUrlProvider: ImageUrlProvider, localDateTimeToLongMapper: EpochMillisConverter,
        freezeApiToInternetAccessStateDataMapper: FreezeInternetAccessMapper,
        freezeApiToDataMapper: FreezeTimeTemplateResponseMapper,
        profileApiToDataModelMapper: ProfileApiToDataModelMapper,
        accountStatusApiToDataModelMapper: AccountStatusApiToDataMapper,
        accessTypeApiToDataModelMapper: AccessTypeApiToDataMapper,
        securityPolicyApiToDataMapper: SecuritySettingsMapper
    ): PersonApiToDataMapper {
        // Arguments are passed positionally, so their order must match the PersonApiToDataMapper
        // constructor exactly.
        return PersonApiToDataMapper(
            imageUrlProvider, localDateTimeToLongMapper,
            freezeApiToInternetAccessStateDataMapper, freezeApiToDataMapper,
            profileApiToDataModelMapper, accountStatusApiToDataModelMapper,
            accessTypeApiToDataModelMapper, securityPolicyApiToDataMapper
        )
    }

    /**
     * Assembles the location capabilities mapper from four sub-mappers that cover the capability
     * itself, WPA mode, network recommendations and multi-password SSIDs.
     */
    fun provideLocationCapabilityMapper(
        locationCapabilityDataToDomainMapper: LocationCapabilityDataToDomainMapper,
        wpaModeDataToDomainMapper: WpaModeDataToDomainMapper,
        networkRecommendationDomainModelMapper: NetworkRecommendationDataToDomainModelMapper,
        cyviVanSsidDataToDomainMapper: MultiPasswordSsidDataToDomainMapper
    ): LocationCapabilitiesMapper {
        return LocationCapabilitiesMapper(
            locationCapabilityDataToDomainMapper, wpaModeDataToDomainMapper,
            networkRecommendationDomainModelMapper, cyviVanSsidDataToDomainMapper
        )
    }

    /**
     * Exposes the use case through its interface type, so callers depend only on
     * GetNodesInformationUseCase.
     */
    fun provideNodesInformationUseCase(
        nodesInformationRepository: NodesInformationRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): GetNodesInformationUseCase {
        // The repository and dispatchers given here are handed straight to the implementation.
        return GetNodesInformationUseCaseImpl(nodesInformationRepository, coroutineContextProvider)
    }

    /**
     * Builds a DeviceDomainToPresentationMapper with no constructor arguments.
     */
    fun provideDefaultHelper() = DeviceDomainToPresentationMapper()

    /**
     * Produces a new SettingsDefaults, but only after the given module passes a null check.
     */
    fun provideSettingsDefaults(settingsModule: SettingsModule): SettingsDefaults {
        // Throws NullPointerException when settingsModule is null, before any SettingsDefaults is
        // built.
        Objects.requireNonNull(settingsModule)
        return SettingsDefaults()
    }

}
