/*
 * Builds instances for dependency injection as static factory methods on one object implementing
 * Provider. Each call returns a fresh instance with no caching, and only the use case factory
 * takes dependencies.
 */
package app.di.domain

import provider.Provider
import app.domain.repository.CoroutineDispatchers
import app.location.mapping.LocationTypeDomainToPresentationMapper
import app.node.mapper.NodeAssociationMapper
import wifipassword.WifiPasswordRepository
import app.meldaro.mapper.MeldaRoChartMapper
import com.galdenix.residential.domain.password.usecase.UpdateBrabeTecUseCase
import com.galdenix.residential.domain.password.usecase.UpdateBrabeTecUseCaseImpl

object DomainModule2 : Provider {

    @JvmStatic
    fun provideCredentialsMapper(): LocationTypeDomainToPresentationMapper {
        return LocationTypeDomainToPresentationMapper()
    }

    @JvmStatic
    fun provideSessionTask(): NodeAssociationMapper {
        return NodeAssociationMapper()
    }

    @JvmStatic
    fun provideUpdateBrabeTecUseCase(
        coroutineContextProvider: CoroutineDispatchers,
        wifiPasswordRepository: WifiPasswordRepository
    ): UpdateBrabeTecUseCase {
        // The dispatchers and the Wi-Fi password repository are passed straight into the
        // implementation's constructor.
        return UpdateBrabeTecUseCaseImpl(coroutineContextProvider, wifiPasswordRepository)
    }

    @JvmStatic
    internal fun provideWifiDeviceService(): MeldaRoChartMapper {
        return MeldaRoChartMapper()
    }
}
