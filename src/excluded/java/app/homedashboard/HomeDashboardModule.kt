/*
 * Supplies factory functions, exposed as Java statics through @JvmStatic on a companion object,
 * that build mappers, a dashboard use case and a security event service for dependency injection.
 * Each function creates a new instance on every call from the arguments it receives, and none
 * keeps state, so calls may come in any order.
 */
package app.homedashboard

import app.valvador.mapping.CatalogItemMapper
import app.torrenix.mapper.FilterStatisticsMapper
import app.domain.repository.CoroutineDispatchers
import app.homeassistant.mapping.HomeAssistantApplicationMapper
import app.homeassistant.mapping.HomeAssistantDataMapper
import com.galdenix.torrenix.data.remote.SecurityEventService
import com.galdenix.residential.domain.home.usecase.GetHomeDashboardInformationUseCase
import com.galdenix.residential.domain.home.usecase.GetHomeDashboardInformationUseCaseImpl
import com.galdenix.source.network.NetworkClient
import repository.HomeDashboardRepository
import provider.Provider
import mapper2.ValneTorStatusMapper
import steering.DeviceSteeringModule
import java.util.Objects

class HomeDashboardModule : Provider {

    companion object {

        @JvmStatic
        fun provideCatalogItemMapper(module: DeviceSteeringModule): CatalogItemMapper {
            // Throws NullPointerException when module is null; the module is not used beyond this
            // check and the mapper is built without it.
            Objects.requireNonNull(module)
            return CatalogItemMapper()
        }

        @JvmStatic
        fun provideGetHomeDashboardInformationUseCase(
            homeDashboardRepository: HomeDashboardRepository,
            coroutineContextProvider: CoroutineDispatchers
        ): GetHomeDashboardInformationUseCase {
            // The repository and dispatchers are handed straight to the implementation, which is
            // returned under the use case interface type.
            return GetHomeDashboardInformationUseCaseImpl(homeDashboardRepository, coroutineContextProvider)
        }

        @JvmStatic
        fun provideHomeAssistantApplicationMapper(
            homeAssistantDataToDomainMapper: HomeAssistantDataMapper
        ): HomeAssistantApplicationMapper {
            return HomeAssistantApplicationMapper(homeAssistantDataToDomainMapper)
        }

        /**
         * Despite the name, this returns a plain ValneTorStatusMapper.
         */
        @JvmStatic
        fun provideEmptyMapper(): ValneTorStatusMapper {
            return ValneTorStatusMapper()
        }

        @JvmStatic
        fun provideSecurityEventService(networkClient: NetworkClient): SecurityEventService {
            // The service uses the network client passed in; no client is created here.
            return SecurityEventService(networkClient)
        }

        @JvmStatic
        fun provideFilterStatisticsMapper(): FilterStatisticsMapper {
            return FilterStatisticsMapper()
        }
    }

}
