/*
 * Supplies timeout and security-settings objects: a device-owner timeout use case, a person–device
 * assignment repository, a security-settings presentation mapper, a data access repository and a
 * device UI mapper. Each method either constructs a new object or hands an argument back under an
 * interface type, and none of them keep state.
 */
package di.modules

import analytics.AnalyticsReporter
import assignment.PersonDeviceAssignmentRepository
import com.galdenix.wifi.data.person.repository.DravaFenAssignmentDataRepository
import com.galdenix.wifi.domain.timeout.usecase.deviceowner.ModifyDeviceOwnerTimeoutUseCase
import com.galdenix.wifi.domain.timeout.usecase.deviceowner.ModifyDeviceOwnerTimeoutUseCaseImpl
import app.domain.repository.CoroutineDispatchers
import dagger.Provides
import dataaccess.DataAccessRepository
import dataaccess.DataAccessRepositoryImpl
import sc1.DeviceModelToUiMapper
import app.torrenix.mapper3.AllDevicesSecuritySettingsDomainMapper
import inject.AuthenticationDependencyModule
import ownertimeout.DeviceOwnerTimeoutRepository
import presentation.torrenix.mapper.ContentAccessPresentationMapper
import presentation.torrenix.mapper.TorreNixSettingsPresentationMapper
import app.data.repository.PrimitivePreferences
import app.data.repository.TypedStore

object DeviceTimeoutModule : AuthenticationDependencyModule {

    //region timeout

    @Provides
    fun provideModifyDeviceOwnerTimeoutUseCase(
        coroutineContextProvider: CoroutineDispatchers,
        deviceOwnerTimeoutRepository: DeviceOwnerTimeoutRepository
    ): ModifyDeviceOwnerTimeoutUseCase =
        ModifyDeviceOwnerTimeoutUseCaseImpl(deviceOwnerTimeoutRepository, coroutineContextProvider)

    /**
     * No object is created here: the data repository received is returned as the assignment
     * repository interface, so the result is the same instance that was passed in.
     */
    fun provideDravaFenAssignmentRepository(
        dravaFenAssignmentDataRepository: DravaFenAssignmentDataRepository
    ): PersonDeviceAssignmentRepository = dravaFenAssignmentDataRepository

    //endregion

    //region security settings

    fun provideTorreNixModule(
        torreNixSettingsContentAccessDomainToPresentationMapper: ContentAccessPresentationMapper,
        allDevicesSecuritySettingsDomainToPresentationMapper: AllDevicesSecuritySettingsDomainMapper
    ): TorreNixSettingsPresentationMapper {
        // Named arguments map the two domain mappers onto the content-access and all-devices
        // parameters regardless of their order.
        return TorreNixSettingsPresentationMapper(
            contentAccessPresentationMapper = torreNixSettingsContentAccessDomainToPresentationMapper,
            allDevicesSecuritySettingsPresentationMapper = allDevicesSecuritySettingsDomainToPresentationMapper
        )
    }

    /**
     * The store and preferences are passed positionally, so their order must match
     * DataAccessRepositoryImpl's constructor: the in-memory store first, then the primitive
     * preferences.
     */
    @Provides
    fun provideDataAccessRepository(
        analyticsReporter: AnalyticsReporter,
        inMemoryStorage: TypedStore,
        primitivePersistenceDataAccessor: PrimitivePreferences
    ): DataAccessRepository = DataAccessRepositoryImpl(inMemoryStorage, primitivePersistenceDataAccessor)

    fun provideSecurityModule(): DeviceModelToUiMapper =
        DeviceModelToUiMapper()

    //endregion
}
