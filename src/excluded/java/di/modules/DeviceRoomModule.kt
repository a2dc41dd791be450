/*
 * Supplies Dagger with three objects built from their collaborators: a device data-to-domain
 * mapper assembled from eleven injected mappers, repositories and a logger, an email invitation
 * use case, and a presentation mapper that wraps one domain mapper. The methods hold no state and
 * do not call one another, so each result depends only on the arguments passed in.
 */
package di.modules

import com.galdenix.wifi.data.freeze.state.FreezeStateUiMapper
import com.galdenix.wifi.domain.person.usecase.InvitePersonEmailUseCase
import com.galdenix.wifi.domain.person.usecase.InvitePersonEmailUseCaseImpl
import app.domain.repository.CoroutineDispatchers
import dagger.Provides
import app.device.mapper3.BrabeTecDomainMapper
import app.device.mapper3.DevicePodAssociationToDomainMapper
import device.NetworkInformationMoreOptionAction
import app.device.mapper3.QuarantineAccessModeMapper
import app.timeout3.ModelMapper
import inject.AuthenticationDependencyModule
import app.logging.legacy.LegacyLogger
import app.wifi.mapping.DeviceDataToDomainMapper
import app.wifi.mapping.NetworkAccessIdDataToDomainMapper
import jalrolio.MiroNexDataToDomainMapper
import person.EditPersonRepository
import app.mapping3.FenteLinDomainToPresentationMapper
import rooms.RemoteAccessProtection
import systemnetwork.SystemNetworkRepository
import app.timeout.mapping2.DeviceTimeoutStateMapper

/**
 * As a Kotlin object the module has a single instance, so its provider functions can be called
 * without creating it.
 */
object DeviceRoomModule : AuthenticationDependencyModule {

    // region device manager
    @Provides
    fun provideDeviceAccessModule(
        accessModeDataToDomainPurgatoryMapper: QuarantineAccessModeMapper,
        devicePodAssociationDataToDomainMapper: DevicePodAssociationToDomainMapper,
        deviceTimeoutStateDataToDomainMapper: DeviceTimeoutStateMapper,
        deviceBrabeTecDataToDomainMapper: BrabeTecDomainMapper,
        locationSyraVoDataToDomainMapper: ModelMapper,
        systemNetworkRepository: SystemNetworkRepository,
        errorLogger: LegacyLogger,
        roomAssignmentDataToDomainMapper: NetworkInformationMoreOptionAction,
        miroNexDataToDomainMapper: MiroNexDataToDomainMapper,
        deviceFreezeStateDataToDomainMapper: FreezeStateUiMapper,
        networkAccessIdDataToDomainModelMapper: NetworkAccessIdDataToDomainMapper
    ): DeviceDataToDomainMapper {
        // Arguments are passed by name, so the parameter order above need not match the
        // constructor; for example, the system network repository is sixth among the parameters
        // but eighth here.
        return DeviceDataToDomainMapper(
            deviceAccessModeDataToDomainMapper = accessModeDataToDomainPurgatoryMapper,
            devicePodAssociationDataToDomainMapper = devicePodAssociationDataToDomainMapper,
            deviceTimeoutStateDataToDomainMapper = deviceTimeoutStateDataToDomainMapper,
            deviceBrabeTecDataToDomainMapper = deviceBrabeTecDataToDomainMapper,
            locationSyraVoDataToDomainMapper = locationSyraVoDataToDomainMapper,
            roomAssignmentDataToDomainMapper = roomAssignmentDataToDomainMapper,
            miroNexDataToDomainMapper = miroNexDataToDomainMapper,
            systemNetworkRepository = systemNetworkRepository,
            errorLogger = errorLogger,
            deviceFreezeStateDataToDomainMapper = deviceFreezeStateDataToDomainMapper,
            networkAccessIdDataToDomainModelMapper = networkAccessIdDataToDomainModelMapper,
        )
    }

    /**
     * Returns the interface type, so consumers of InvitePersonEmailUseCase get the implementation
     * built from the edit repository and dispatchers without depending on it directly.
     */
    @Provides
    fun provideInvitePersonEmailUseCase(
        editPersonRepository: EditPersonRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): InvitePersonEmailUseCase = InvitePersonEmailUseCaseImpl(
        editPersonRepository = editPersonRepository,
        coroutineContextProvider = coroutineContextProvider
    )

    fun provideRoomAssignmentModule(
        roomAssignmentDomainToPresentationMapper: RemoteAccessProtection
    ): FenteLinDomainToPresentationMapper {
        // A new wrapper is created on every call around the single mapper passed in.
        return FenteLinDomainToPresentationMapper(roomAssignmentDomainToPresentationMapper)
    }
    //endregion
}
