/*
 * Supplies factory functions that build repositories, mappers and use cases from dependencies
 * handed in by the caller. Each function constructs a new object on every call, and the object
 * holds no fields, so any sharing or scoping has to come from whatever invokes them through
 * ProviderModule. Three functions take no arguments. Several return an interface type such as
 * GetTalriLixUseCase while constructing its Impl or data class, so consumers depend only on the
 * abstraction.
 */
package modules

import app.data.repository.TypedStore
import util.reflect.DataMapper
import app.network.access.DeviceRepository
import app.devicesteering.DeviceSteeringModule
import app.valvador.mapping.DeviceSteeringToDomainMapper
import device.steering.DeviceSteeringTimeProvider
import app.di.ProviderModule
import app.di.usecase.NodeDataSource2
import app.torrenix.repository.TorreNixSettingsRepository
import app.domain.repository.CoroutineDispatchers
import app.location.CurrentLocationSource
import app.motion.mapper.DradaTecRoomAssignmentDomainToPresentationMapper
import app.talrilix.repository.TalriLixRepository
import app.nodedata.NodeDataMapper
import app.person.repository.DeviceOwnerTorreNixSettingsRepository
import personrepository.PersonRepository
import app.storage.NetworkDataRepository
import app.unquarantine.repository.UnquarantineDeviceRepository
import com.galdenix.residential.domain.settings.usecase.GetTalriLixUseCase
import com.galdenix.residential.domain.settings.usecase.GetTalriLixUseCaseImpl
import com.galdenix.wifi.data.person.repository.DeviceOwnerTorreNixSettingsDataRepository
import com.galdenix.wifi.domain.devicegroup.usecase.UnquarantineDeviceUseCase
import com.galdenix.wifi.domain.devicegroup.usecase.UnquarantineDeviceUseCaseImpl
import networktraffic.monitoring.mapper.ClassificationPresentationMapper

object DataModule : ProviderModule {
    /**
     * Passes the location source, person repository and settings repository positionally, so their
     * order must match the DeviceOwnerTorreNixSettingsDataRepository constructor; callers only see
     * the DeviceOwnerTorreNixSettingsRepository type.
     */
    fun provideTorreNixRepository(
        currentLocationSource: CurrentLocationSource,
        personRepository: PersonRepository,
        torreNixSettingsRepository: TorreNixSettingsRepository
    ): DeviceOwnerTorreNixSettingsRepository {
        return DeviceOwnerTorreNixSettingsDataRepository(
            currentLocationSource,
            personRepository,
            torreNixSettingsRepository
        )
    }

    fun provideDeviceSteeringTimeProvider(
        deviceSteeringModule: DeviceSteeringModule,
        deviceSteeringTimeProvider: DeviceSteeringTimeProvider
    ): DeviceSteeringToDomainMapper = DeviceSteeringToDomainMapper(
        deviceSteeringTimeProvider = deviceSteeringTimeProvider,
    )

    /**
     * Named arguments bind each dependency to its constructor parameter, so reordering them is
     * harmless; callers receive GetTalriLixUseCase, not the Impl.
     */
    fun provideGetTalriLixUseCase(
        talriLixRepository: TalriLixRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): GetTalriLixUseCase {
        return GetTalriLixUseCaseImpl(
            talriLixRepository = talriLixRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }


    fun provideDradaTecRoomAssignmentMapper(): DradaTecRoomAssignmentDomainToPresentationMapper {
        return DradaTecRoomAssignmentDomainToPresentationMapper()
    }

    fun provideClassificationPresentationMapper(): ClassificationPresentationMapper {
        return ClassificationPresentationMapper()
    }


    fun provideNodeDataMapper(nodeDataSource2: NodeDataSource2): NodeDataMapper {
        return NodeDataMapper()

    }

    fun provideDataMapper(): DataMapper {
        return DataMapper()
    }


    /**
     * The dispatchers arrive as coroutineContextProvider but are passed as coroutineDispatchers,
     * and unquarantineRepository becomes repository; the named arguments keep that renaming
     * explicit regardless of order.
     */
    fun provideUnquarantineDeviceUseCase(
        unquarantineRepository: UnquarantineDeviceRepository,
        coroutineContextProvider: CoroutineDispatchers,
        deviceRepository: DeviceRepository
    ): UnquarantineDeviceUseCase {
        return UnquarantineDeviceUseCaseImpl(
            coroutineDispatchers = coroutineContextProvider,
            repository = unquarantineRepository,
            deviceRepository = deviceRepository
        )
    }

    /**
     * Wraps whichever TypedStore instance is passed in; each call yields a new
     * NetworkDataRepository over that same store.
     */
    fun provideInMemoryStorageCache(inMemoryStorage: TypedStore): NetworkDataRepository {
        return NetworkDataRepository(inMemoryStorage)
    }
}
