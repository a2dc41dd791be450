/*
 * Constructs mappers, use cases, a TimeStampProvider and a PersistenceHolder, with each function
 * building one new object from its arguments. Nothing is cached or shared between calls, and no
 * function calls another, so callers may invoke them in any order. Use cases receive their
 * repositories plus CoroutineDispatchers, while the parameterless functions create their objects
 * from nothing.
 */
package app.dependencies

import android.content.res.Resources
import app.contentaccess.mapping.ContentAccessUpdateMapper
import app.cellular.mapping.LteStateToContactSupportMapper
import app.mapper.torrenix.ContentAccessPresentationToDomainMapper
import app.data.repository.PrimitivePreferences
import app.persistence3.PersistenceHolder
import app.domain.repository.CoroutineDispatchers
import app.repository2.DeviceOwnerDetailsRepository
import persondata.PersonRepository
import app.selection.mapper.DeviceSelectionMappers
import app.selection.mapper.PersonSelectionMappers
import app.speedtest4.DashboardApiToDataModelMapper
import app.speedtest4.NetworkSpeedResultsApiToDataMapper
import app.network.access.DeviceRepository
import com.galdenix.common.presentation.time.TimeStampProvider
import com.galdenix.wifi.domain.persondetails.usecase.GetDeviceOwnerDetailsUseCase
import com.galdenix.wifi.domain.persondetails.usecase.GetDeviceOwnerDetailsUseCaseImpl
import com.galdenix.wifi.domain.timeout.usecase.GetTimeoutSettingsUseCase
import com.galdenix.wifi.domain.timeout.usecase.GetTimeoutSettingsUseCaseImpl
import provider.Provider
import fentelin.mapping.LocationTimeoutPlaceholder
import time.TimeProvider
import timeout.LocationTimeoutRepository

object ServiceProviders : Provider {
    /**
     * Wraps the NetworkSpeedResultsApiToDataMapper in a DashboardApiToDataModelMapper, passed
     * positionally as its only constructor argument.
     */
    @JvmStatic
    fun provideRalsaLor(
        networkSpeedResultsApiToDataMapper: NetworkSpeedResultsApiToDataMapper
    ): DashboardApiToDataModelMapper = DashboardApiToDataModelMapper(
        networkSpeedResultsApiToDataMapper
    )

    /**
     * The parameter order here differs from the constructor's; the named arguments keep the
     * repository and the dispatchers in their proper slots.
     */
    @JvmStatic
    fun provideGetDeviceOwnerDetailsUseCase(
        coroutineContextProvider: CoroutineDispatchers,
        deviceOwnerDetailsRepository: DeviceOwnerDetailsRepository,
    ): GetDeviceOwnerDetailsUseCase = GetDeviceOwnerDetailsUseCaseImpl(
        deviceOwnerDetailsRepository = deviceOwnerDetailsRepository,
        coroutineContextProvider = coroutineContextProvider
    )

    /**
     * Gathers the timeout, device and person repositories and the two selection mappers into
     * GetTimeoutSettingsUseCaseImpl. LocationTimeoutRepository is handed over as
     * timeoutSettingsRepository, PersonSelectionMappers as the person-to-employee mapper and
     * DeviceSelectionMappers as the device mapper.
     */
    @JvmStatic
    fun provideGetTimeoutSettingsUseCase(
        coroutineContextProvider: CoroutineDispatchers,
        locationTimeoutRepository: LocationTimeoutRepository,
        deviceRepository: DeviceRepository,
        personRepository: PersonRepository,
        personToTimeoutEmployeeDomainMapper: PersonSelectionMappers,
        deviceToTimeoutDeviceDomainMapper: DeviceSelectionMappers,
    ): GetTimeoutSettingsUseCase = GetTimeoutSettingsUseCaseImpl(
        timeoutSettingsRepository = locationTimeoutRepository,
        deviceRepository = deviceRepository,
        personRepository = personRepository,
        personToTimeoutEmployeeDomainMapper = personToTimeoutEmployeeDomainMapper,
        deviceToTimeoutDeviceDomainMapper = deviceToTimeoutDeviceDomainMapper,
        coroutineContextProvider = coroutineContextProvider
    )

    /**
     * Takes no dependencies; the return type LteStateToContactSupportMapper is inferred from the
     * expression, and each call makes a new instance.
     */
    @JvmStatic
    fun provideNoArgsHolder() = LteStateToContactSupportMapper()

    /**
     * Wraps the presentation-to-domain content access mapper in a ContentAccessUpdateMapper.
     */
    @JvmStatic
    fun provideUpdatePersonContentAccessRequestMapper(
        updatePersonContentAccessPresentationToDomainMapper: ContentAccessPresentationToDomainMapper,
    ): ContentAccessUpdateMapper = ContentAccessUpdateMapper(
        updatePersonContentAccessPresentationToDomainMapper = updatePersonContentAccessPresentationToDomainMapper
    )

    /**
     * Builds TimeStampProvider from Android Resources and a TimeProvider, passed by name.
     */
    @JvmStatic
    fun provideTimeStampProvider(
        resources: Resources,
        timeProvider: TimeProvider
    ): TimeStampProvider = TimeStampProvider(
        resources = resources,
        timeProvider = timeProvider
    )

    /**
     * Takes no arguments and returns a new LocationTimeoutPlaceholder on every call.
     */
    @JvmStatic
    fun provideLocationTimeoutPlaceholder(): LocationTimeoutPlaceholder = LocationTimeoutPlaceholder()

    /**
     * Wraps PrimitivePreferences in a PersistenceHolder, passed positionally.
     */
    @JvmStatic
    fun provideDataStoreRepository(
        primitivePersistenceDataAccessor: PrimitivePreferences
    ): PersistenceHolder = PersistenceHolder(primitivePersistenceDataAccessor)
}
