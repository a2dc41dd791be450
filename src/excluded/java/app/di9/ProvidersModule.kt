/*
 * Supplies mappers, one remote data source and two use cases from JvmStatic functions on an object
 * with no fields, so each function can be called as a static method and in any order. Every
 * function builds a new instance from its arguments and caches nothing, so any sharing is decided
 * by the caller. Three functions take a parameter they never read, and a caller must still supply
 * a value of that type. The two use-case functions construct Impl classes but return the interface
 * types.
 */
package app.di9

import app.domain.repository.CoroutineDispatchers
import app.format.Formatter2
import app.lte.presentation.LteUsagePeriodToDomainMapper
import app.lte.presentation.LteUsageTypeMapper
import app.modules.CleanerComponent
import app.speedtest.mapping2.InternetSpeedTestResultPersistenceToDataMapper
import app.time.CloudConfigurationHolder
import com.galdenix.common.domain.filestorage.usecase.UploadUserProfileImageUseCase
import com.galdenix.common.domain.filestorage.usecase.UploadUserProfileImageUseCaseImpl
import com.galdenix.torrenix.data.datasource.remote.HostAddressRemoteDataSource
import com.galdenix.torrenix.data.datasource.remote.service.DeviceOwnerLocationSecurityPolicyService
import com.galdenix.torrenix.data.datasource.remote.service.DeviceSecurityPolicyService
import com.galdenix.torrenix.data.datasource.remote.service.LocationSecurityPolicyService
import com.galdenix.torrenix.data.datasource.remote.service.PersonSecurityPolicyService
import com.galdenix.wifi.domain.timeout.usecase.device.StartDeviceTimeoutUseCase
import com.galdenix.wifi.domain.timeout.usecase.device.StartDeviceTimeoutUseCaseImpl
import device.presentation.mapper.DeviceInfoCapabilityMapper
import torrenix.mapper.HostAddressApiToDataMapper
import torrenix.mapper.SecurityEventDataToApiMapper
import torrenix.mapper.SecurityEventSummaryMapper
import timeout.DeviceTimeoutRepository
import lte.mapper.ElriTiaStateDataToDomainMapper
import lte.mapper.LteYearlyUsageMapper
import mapper3.LoginCredentialsMapper
import module.ModuleDependency
import devicesource.DeviceSource
import zj1.a_2

object ProvidersModule: a_2 {
    /**
     * The modules parameter is never read, and the mapper is built with no arguments. A
     * ModuleDependency must still be supplied for this binding to resolve.
     */
    @JvmStatic
    fun provideSetupAdapter(
        modules: ModuleDependency
    ): DeviceInfoCapabilityMapper {
        return DeviceInfoCapabilityMapper()
    }

    /**
     * The returned InternetSpeedTestResultPersistenceToDataMapper takes no constructor arguments.
     * The configuration parameter is never read, but a CloudConfigurationHolder must still be
     * available to call this.
     */
    @JvmStatic
    fun provideSecurityAdapter(
        configuration: CloudConfigurationHolder,
    ): InternetSpeedTestResultPersistenceToDataMapper {
        return InternetSpeedTestResultPersistenceToDataMapper()
    }

    /**
     * All eight inputs are passed through unchanged and by name. Because of this, the four
     * separate security policy service types cannot be swapped even if this parameter list is
     * reordered.
     */
    @JvmStatic
    fun provideHostAddressRemoteDataSource(
        locationSecurityPolicyService: LocationSecurityPolicyService,
        personSecurityPolicyService: PersonSecurityPolicyService,
        deviceSecurityPolicyService: DeviceSecurityPolicyService,
        deviceOwnerLocationSecurityPolicyService: DeviceOwnerLocationSecurityPolicyService,
        hostAddressApiToDataMapper: HostAddressApiToDataMapper,
        modifyHostAddressRequestDataToApiMapper: SecurityEventDataToApiMapper,
        hostAddressWhitelistApiToDataMapper: SecurityEventSummaryMapper,
        deviceSource: DeviceSource
    ): HostAddressRemoteDataSource {
        // The mapper names differ between parameters and arguments:
        // modifyHostAddressRequestDataToApiMapper becomes hostAddressWhitelistDataToApiMapper.
        // Keep this pairing when reordering or renaming parameters.
        return HostAddressRemoteDataSource(
            locationSecurityPolicyService = locationSecurityPolicyService,
            personSecurityPolicyService = personSecurityPolicyService,
            deviceSecurityPolicyService = deviceSecurityPolicyService,
            deviceOwnerLocationSecurityPolicyService = deviceOwnerLocationSecurityPolicyService,
            hostAddressApiToDataMapper = hostAddressApiToDataMapper,
            hostAddressWhitelistDataToApiMapper = modifyHostAddressRequestDataToApiMapper,
            hostAddressWhitelistApiToDataMapper = hostAddressWhitelistApiToDataMapper,
            deviceSource = deviceSource,
        )
    }

    /**
     * The input is typed ElriTiaStateDataToDomainMapper but keeps the same parameter name on both
     * sides of the constructor call, so the pairing holds by name.
     */
    @JvmStatic
    fun provideLteMonthlyUsageMapper(
        lteMonthlyUsageDataToDomainMapper: ElriTiaStateDataToDomainMapper
    ): LteYearlyUsageMapper {
        // A new mapper is built on every call, around the data-to-domain mapper it is given.
        return LteYearlyUsageMapper(
            lteMonthlyUsageDataToDomainMapper = lteMonthlyUsageDataToDomainMapper
        )
    }

    /**
     * The LteUsageTypeMapper passed in becomes the wrapper's
     * lteUsagePeriodPresentationToDomainMapper unchanged; no other input reaches the wrapper.
     */
    @JvmStatic
    fun provideLteUsagePeriodMapper(
        lteUsagePeriodPresentationToDomainMapper: LteUsageTypeMapper
    ): LteUsagePeriodToDomainMapper {
        // The presentation-to-domain mapper is wrapped here; each call returns a new instance.
        return LteUsagePeriodToDomainMapper(
            lteUsagePeriodPresentationToDomainMapper = lteUsagePeriodPresentationToDomainMapper
        )
    }

    /**
     * This function takes no inputs, so it resolves even when nothing else in the graph is bound.
     */
    @JvmStatic
    fun provideNetworkModelMapper(): LoginCredentialsMapper {
        // No instance is cached, so every call returns a new mapper.
        return LoginCredentialsMapper()
    }

    /**
     * The file storage repository is typed as Formatter2, so whatever is bound for Formatter2 is
     * what the upload use case writes through.
     */
    @JvmStatic
    fun provideUploadUserProfileImageUseCase(
        fileStorageRepository: Formatter2,
        coroutineContextProvider: CoroutineDispatchers,
    ): UploadUserProfileImageUseCase {
        // Callers get the UseCase interface, so they depend only on the interface and not on the
        // Impl class.
        return UploadUserProfileImageUseCaseImpl(
            fileStorageRepository = fileStorageRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    /**
     * The modules parameter is never read, and only the repository and the dispatchers reach the
     * Impl. Because the arguments are named, they can appear in a different order from this
     * parameter list.
     */
    @JvmStatic
    fun provideStartDeviceTimeoutUseCase(
        modules: CleanerComponent,
        coroutineContextProvider: CoroutineDispatchers,
        deviceTimeoutRepository: DeviceTimeoutRepository,
    ): StartDeviceTimeoutUseCase {
        // Binds the interface to StartDeviceTimeoutUseCaseImpl. The dispatchers are passed under
        // the name coroutineDispatchers.
        return StartDeviceTimeoutUseCaseImpl(
            deviceTimeoutRepository = deviceTimeoutRepository,
            coroutineDispatchers = coroutineContextProvider,
        )
    }

}
