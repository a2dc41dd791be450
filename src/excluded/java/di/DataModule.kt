/*
 * Builds data-layer mappers, a use case and a repository for dependency injection. Each function
 * returns a newly constructed object, and the module keeps no state, so calls can come in any
 * order. Two functions declare a return type that differs from the class they build, so callers
 * see only the declared type. Some parameters are taken without reaching the result.
 */
package di

import app.account.presentation.AccountManagementStateMapper
import data.source.AuthenticationSupportRepository
import com.galdenix.authentication.data.datasource.remote.AuthenticationSupportService
import com.galdenix.authentication.data.datasource.remote.SsoSignInUrlDataSource
import com.galdenix.wifi.domain.sollerel.usecase.GetSolleRelEventsUseCase
import com.galdenix.wifi.domain.sollerel.usecase.GetSolleRelEventsUseCaseImpl
import app.domain.repository.CoroutineDispatchers
import device.presentation.mapper.RoomAssignmentMapper
import device.presentation.mapper.RoomAssignmentStateMapper
import provider.Provider
import moduledependency.ModuleDependency
import sollerel.SolleRelRepository
import app.data.mapper.SsoSignInLocationDataToApiMapper
import app.ui.mapping.DeviceTypeMapper
import usermodule.UserModuleHolder

/**
 * Factory functions for dependency injection.
 */
object DataModule : Provider {
    /**
     * userModuleHolder is accepted but not used to build the mapper.
     */
    fun createDeviceTypeMapper(userModuleHolder: UserModuleHolder): DeviceTypeMapper {
        // Nothing is cached, so every call returns a separate instance.
        return DeviceTypeMapper()
    }

    /**
     * moduleDependency is accepted but only the room assignment mapper is passed on.
     */
    fun createRoomAssignmentStateMapper(
        moduleDependency: ModuleDependency,
        roomAssignmentStateDomainToPresentationMapper: RoomAssignmentStateMapper,
    ): RoomAssignmentMapper {
        // The named argument binds this function's roomAssignmentStateDomainToPresentationMapper
        // to the constructor's roomAssignmentStateMapper, so renaming either side must keep that
        // pairing.
        return RoomAssignmentMapper(
            roomAssignmentStateMapper = roomAssignmentStateDomainToPresentationMapper,
        )
    }

    /**
     * Declared as GetSolleRelEventsUseCase but builds GetSolleRelEventsUseCaseImpl; both inputs
     * are passed by name, so their order here can differ from the constructor's without effect.
     */
    fun createGetSolleRelEventsUseCase(
        solleRelRepository: SolleRelRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): GetSolleRelEventsUseCase =
        GetSolleRelEventsUseCaseImpl(
            coroutineContextProvider = coroutineContextProvider,
            solleRelRepository = solleRelRepository
        )

    /**
     * Takes no dependencies and builds a new AccountManagementStateMapper on each call.
     */
    fun createPersonalizedDeviceMapper(): AccountManagementStateMapper = AccountManagementStateMapper()

    /**
     * The repository is served by SsoSignInUrlDataSource built from the service and the
     * API-to-data mapper.
     */
    fun createAuthenticationSupportRepository(
        authenticationSupportService: AuthenticationSupportService,
        ssoSignInUrlApiToDataMapper: SsoSignInLocationDataToApiMapper
    ): AuthenticationSupportRepository = SsoSignInUrlDataSource(
        authenticationSupportService = authenticationSupportService,
        ssoSignInUrlApiToDataMapper = ssoSignInUrlApiToDataMapper
    )
}
