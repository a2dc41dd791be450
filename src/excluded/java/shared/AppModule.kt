/*
 * Builds the concrete classes behind this module's repositories, data sources, mappers and use
 * cases, one provide function per type. Each function takes every dependency it needs as a
 * parameter and forwards it to a constructor, so the caller decides where those dependencies come
 * from. The object has no fields and caches nothing, so each call returns a new instance. Several
 * providers return an interface type, such as SyraVoSource, HomeAssistantRepository or a use case
 * interface, which keeps callers independent of the class that is built.
 */
package shared

import com.galdenix.authentication.domain.usecase.MagicLinkForSignUpEmailSender
import com.galdenix.command.data.homeassistant.repository.HomeAssistantDataRepository
import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.freeze.datasource.FreezeRefreshEventScheduler
import com.galdenix.wifi.data.freeze.datasource.SyraVoDataSource
import com.galdenix.wifi.data.freeze.datasource.remote.service.ScheduleFreezeService
import com.galdenix.wifi.domain.lte.usecase.GetLteLast30DaysUsageHistoryUseCase
import com.galdenix.wifi.domain.lte.usecase.GetLteLast30DaysUsageHistoryUseCaseImpl
import com.galdenix.wifi.domain.node.usecase.GetNodesSummaryUseCase
import com.galdenix.wifi.domain.node.usecase.GetNodesSummaryUseCaseImpl
import app.torrenix.mapper.SecurityEventQueryTypeMapper
import app.domain.usecase.AccountRepository
import app.homeassistant.HomeAssistantRemoteDataSource
import app.homeassistant.mapping.HomeAssistantApplicationMapper
import app.homeassistant.mapping.HomeAssistantDataMapper
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import customer.CustomerRepository
import config.DependencyModule
import freeze.mapper2.SyraVoApiToDataMapper
import freezesource.SyraVoSource
import homeassistantdomain.HomeAssistantRepository
import homeassistantlocal.HomeAssistantLocalDataSource
import lte.mapper.LteConnectivityStateMapper
import ltedetails.LteDetailsRepository
import module.LifecycleModuleHolder
import nodes.NodesSummaryRepository
import app.data.repository.PrimitivePreferences as PrimitivePersistenceDataAccessor
import java.util.Objects

/**
 * Stateless holder of provider functions; it implements DependencyModule but adds no members
 * beyond the provide functions below.
 */
object AppModule : DependencyModule {

    /**
     * Parameters are passed positionally, so their order must match the SyraVoDataSource
     * constructor.
     */
    fun provideSyraVoDataSource(
        cache: Cache,
        primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
        scheduleFreezeService: ScheduleFreezeService,
        freezeRefreshEventScheduler: FreezeRefreshEventScheduler,
        syraVoApiToDataMapper: SyraVoApiToDataMapper
    ): SyraVoSource {
        // The result is typed as the SyraVoSource interface, so changing the concrete class only
        // touches this line.
        return SyraVoDataSource(
            cache,
            primitivePersistenceDataAccessor,
            scheduleFreezeService,
            freezeRefreshEventScheduler,
            syraVoApiToDataMapper
        )
    }

    /**
     * Takes no arguments and builds a fresh mapper on every call, with no shared instance.
     */
    fun provideLteConnectivityStateMapper(): LteConnectivityStateMapper {
        return LteConnectivityStateMapper()
    }

    /**
     * Same pattern as the LTE mapper: a new SecurityEventQueryTypeMapper is built on each call.
     */
    fun provideSecurityEventQueryTypeMapper(): SecurityEventQueryTypeMapper {
        return SecurityEventQueryTypeMapper()
    }

    fun provideHomeAssistantRepository(
        localDataSource: HomeAssistantLocalDataSource,
        remoteDataSource: HomeAssistantRemoteDataSource,
        homeAssistantDataToDomainMapper: HomeAssistantApplicationMapper,
        homeAssistantIntegrationDataToDomainModelMapper: HomeAssistantDataMapper,
    ): HomeAssistantRepository {
        // The two mapper parameters are forwarded by position in their declared order, so adding
        // or reordering constructor parameters in HomeAssistantDataRepository means updating this
        // call to match.
        return HomeAssistantDataRepository(
            localDataSource,
            remoteDataSource,
            homeAssistantDataToDomainMapper,
            homeAssistantIntegrationDataToDomainModelMapper
        )
    }

    fun provideMagicLinkForSignUpEmailSender(
        customerRepository: CustomerRepository,
        authenticationSupportRepository: AccountRepository
    ): MagicLinkForSignUpEmailSender {
        // Arguments go in the reverse of this function's parameter order, with the
        // AccountRepository first and the CustomerRepository second, matching the constructor's
        // positions.
        return MagicLinkForSignUpEmailSender(
            authenticationSupportRepository,
            customerRepository
        )
    }

    fun provideLteUsageHistoryUseCase(
        module: LifecycleModuleHolder,
        coroutineContextProvider: CoroutineContextProvider,
        lteDetailsRepository: LteDetailsRepository
    ): GetLteLast30DaysUsageHistoryUseCase {
        // Fails fast with a NullPointerException when module is null, before the use case is
        // constructed.
        Objects.requireNonNull(module)
        // Only the dispatchers and the repository reach the use case, with the dispatchers first.
        return GetLteLast30DaysUsageHistoryUseCaseImpl(
            coroutineContextProvider,
            lteDetailsRepository
        )
    }

    fun provideNodesSummaryUseCase(
        nodesRepository: NodesSummaryRepository,
        coroutineContextProvider: CoroutineContextProvider,
    ): GetNodesSummaryUseCase {
        // Here the repository comes first and the dispatchers second, the opposite order from the
        // LTE usage use case.
        return GetNodesSummaryUseCaseImpl(
            nodesRepository,
            coroutineContextProvider
        )
    }
}
