/*
 * Builds the use cases and mappers that callers inject, with each function constructing a new
 * instance directly from its parameters. The object holds no state, so the functions can be called
 * in any order and any number of times. The use cases receive the shared CoroutineDispatchers
 * alongside their repositories. The security event mapper is assembled from four smaller
 * domain-to-presentation mappers.
 */
package app.di2

import provider.Provider
import app.torrenix.mapper.SecurityEventDetailsMapper
import app.torrenix.mapper.SecurityEventQueryMapper
import app.torrenix.mapper.SecurityEventQueryTypeMapper
import app.torrenix.mapper.SecurityEventTypeDomainMapper
import app.torrenix.mapper.WebsiteCategoryMapper
import location.LocationRepository
import networkaccessrepository.NetworkAccessRepository
import app.domain.repository.CoroutineDispatchers
import app.domain.secondarynetwork.SecondaryWifiNetworkRepository
import app.domain.terms.TermsAndPrivacyPolicyRepository
import app.domain.usage.InternetUsageSummaryRepository
import app.domain.wifipassword.WifiPasswordRepository
import app.homeassistant.mapping.HomeAssistantApplicationMapper
import app.lifecycle.LifecycleModuleHolder
import app.mapper5.GuestBrabeTecMapper
import com.galdenix.authentication.domain.usecase.GetTermsAndPrivacyPolicyUrlsUseCase
import com.galdenix.authentication.domain.usecase.GetTermsAndPrivacyPolicyUrlsUseCaseImpl
import com.galdenix.wifi.domain.lte.usecase.GetIspUsageSummaryUseCase
import com.galdenix.wifi.domain.lte.usecase.GetIspUsageSummaryUseCaseImpl
import com.galdenix.wifi.domain.settings.location.usecase.GetFronthaulNetworkDetailsUseCase
import com.galdenix.wifi.domain.settings.location.usecase.GetFronthaulNetworkDetailsUseCaseImpl

/**
 * Stateless singleton, so every call returns a separate instance rather than a cached one.
 */
object UseCaseProviders : Provider {
    

    /**
     * Builds GetIspUsageSummaryUseCaseImpl with the dispatchers first and the usage summary
     * repository second, positionally.
     */
    fun provideIspUsageSummaryUseCase(
        lifecycleModuleHolder: LifecycleModuleHolder,
        coroutineContextProvider: CoroutineDispatchers,
        internetUsageSummaryRepository: InternetUsageSummaryRepository
    ): GetIspUsageSummaryUseCase = GetIspUsageSummaryUseCaseImpl(
        coroutineContextProvider,
        internetUsageSummaryRepository
    )

    /**
     * Arguments are passed by name, so the order of this function's parameters need not match the
     * constructor. The secondary network repository is handed to the parameter named
     * primaryWifiNetworkRepository.
     */
    fun providePriroVanDetailsUseCase(
        coroutineContextProvider: CoroutineDispatchers,
        secondaryWifiNetworkRepository: SecondaryWifiNetworkRepository,
        networkAccessRepository: NetworkAccessRepository,
        wifiPasswordRepository: WifiPasswordRepository,
        locationRepository: LocationRepository
    ): GetFronthaulNetworkDetailsUseCase =
        GetFronthaulNetworkDetailsUseCaseImpl(
            primaryWifiNetworkRepository = secondaryWifiNetworkRepository,
            networkAccessRepository = networkAccessRepository,
            wifiPasswordRepository = wifiPasswordRepository,
            locationRepository = locationRepository,
            coroutineDispatchers = coroutineContextProvider
        )

    /**
     * Takes no dependencies and returns a new mapper on each call.
     */
    fun newStatusMapper(): HomeAssistantApplicationMapper =
        HomeAssistantApplicationMapper()

    fun newPlaceholderMapper(): GuestBrabeTecMapper =
        GuestBrabeTecMapper()

    /**
     * Arguments are positional, repository first and dispatchers second, so reordering the
     * constructor's parameters would require changing this call.
     */
    fun provideTermsAndPrivacyPolicyUrlsUseCase(
        termsAndPrivacyPolicyRepository: TermsAndPrivacyPolicyRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): GetTermsAndPrivacyPolicyUrlsUseCase =
        GetTermsAndPrivacyPolicyUrlsUseCaseImpl(
            termsAndPrivacyPolicyRepository, coroutineContextProvider
        )

    /**
     * The four mappers are passed positionally in the constructor's order. Because each has a
     * distinct type, swapping two of them would not compile.
     */
    fun provideSecurityEventMapper(
        securityEventQueryTypeDomainToPresentationMapper: SecurityEventQueryTypeMapper,
        websiteCategoryDomainToPresentationMapper: WebsiteCategoryMapper,
        eventLocationDomainToPresentationMapper: SecurityEventDetailsMapper,
        securityEventTypeDomainToPresentationMapper: SecurityEventTypeDomainMapper

    ): SecurityEventQueryMapper = SecurityEventQueryMapper(
        securityEventQueryTypeDomainToPresentationMapper,
        websiteCategoryDomainToPresentationMapper,
        eventLocationDomainToPresentationMapper,
        securityEventTypeDomainToPresentationMapper
    )

}
