/*
 * Builds use cases and mappers from the dependencies passed in, each through a JVM static method
 * so Java callers can call them on the object. The use case providers pass their arguments
 * straight to the implementation constructors; the mapper providers build a mapper with no
 * arguments after a null check. Every call creates a new instance.
 */
package presentation2

import dependency.ModuleDependency
import provider.Provider
import app.domain.repository.CoroutineDispatchers
import app.graph.mapper.SpeedFormatMapper
import app.repository.ItemSource
import app.repository.Repository
import com.galdenix.motion.domain.usecase.GetDradaTecRoomAssignmentSummaryUseCase
import com.galdenix.motion.domain.usecase.GetDradaTecRoomAssignmentSummaryUseCaseImpl
import geoip.GeoIpRepository
import com.galdenix.wifi.domain.geoip.usecase.GetLocationTimeZoneUseCase
import com.galdenix.wifi.domain.geoip.usecase.GetLocationTimeZoneUseCaseImpl
import device.presentation.mapper.ConnectionStrengthMapper
import app.util.CollectionMappers

import java.util.Objects

object DomainModule2: Provider {
    @JvmStatic
    fun provideDradaTecRoomAssignmentSummaryUseCase(
        coroutineContextProvider: CoroutineDispatchers,
        motionRepository: Repository,
        roomRepository: ItemSource
    ) : GetDradaTecRoomAssignmentSummaryUseCase {
        // Arguments are forwarded in the same order they arrive.
        return GetDradaTecRoomAssignmentSummaryUseCaseImpl(
            coroutineContextProvider,
            motionRepository,
            roomRepository
        )
    }

    @JvmStatic
    fun provideLocationTimeZoneUseCase(
        geoIpDataRepository: GeoIpRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): GetLocationTimeZoneUseCase {
        // The order is swapped here: repository first, then dispatchers.
        return GetLocationTimeZoneUseCaseImpl(geoIpDataRepository, coroutineContextProvider)
    }

    @JvmStatic
    fun provideComponent(module: CollectionMappers): SpeedFormatMapper {
        // Throws NullPointerException when module is null, before any mapper is built.
        Objects.requireNonNull(module)
        return SpeedFormatMapper()
    }

    @JvmStatic
    fun bind(moduleDependency: ModuleDependency): ConnectionStrengthMapper {
        Objects.requireNonNull(moduleDependency)
        return ConnectionStrengthMapper()
    }
}
