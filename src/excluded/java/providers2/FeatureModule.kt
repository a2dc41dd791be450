/*
 * Builds the feature's use cases, data sources, a mapper and a handler from dependencies passed in
 * as arguments, for use by whatever dependency graph calls this Provider. Each @JvmStatic method
 * creates a new instance on every call, and the object keeps no state of its own, so calls can
 * happen in any order. Some methods take arguments they never forward; for some of those, a null
 * argument throws NullPointerException before anything is built. The coroutine dispatchers are
 * passed straight through to the use cases that need them.
 */
package providers2

import appmodule.ApplicationScope
import capability.CapabilityChecker
import app.time.CloudConfigurationHolder
import com.galdenix.authentication.domain.usecase.SsoAuthenticator
import com.galdenix.authentication.domain.usecase.SsoSignInUseCase
import com.galdenix.authentication.domain.usecase.SsoSignInUseCaseImpl
import com.galdenix.wifi.data.location.datasource.remote.LocationRemoteDataSource
import com.galdenix.wifi.data.location.datasource.remote.LocationService
import com.galdenix.wifi.domain.valvador.usecase.ValvaDorCatalogUseCase
import com.galdenix.wifi.domain.valvador.usecase.ValvaDorCatalogUseCaseImpl
import com.galdenix.wifi.domain.freeze.usecase.ClearScheduleFreezeUseCase
import com.galdenix.wifi.domain.freeze.usecase.ClearScheduleFreezeUseCaseImpl
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import debugconfig.DebugConfigurationAccessor
import devicedata.DeviceDataProvider
import devicetype.DeviceTypeCatalogRepository
import freezerepository.SyraVoRepository
import handler.DefaultHandler
import locationmapper.ManagedLocationTokenApiToDataMapper
import locationsource.CurrentLocationSource
import locationsource.LocationControlModeSource
import locationsource.LocationSource
import ltemapper.LteDailyUsageDataMapper
import lte.mapper.LteLast30DaysUsageMapper
import moduledependency.ModuleDependency
import partnersignin.PartnerSignInResponseParser
import provider.Provider
import java.util.Objects

object FeatureModule : Provider {
    @JvmStatic
    fun provideClearScheduleFreezeUseCase(
        coroutineContextProvider: CoroutineContextProvider,
        deviceSyraVoRepository: SyraVoRepository,
        personSyraVoRepository: SyraVoRepository,
        atHomeSyraVoRepository: SyraVoRepository
    ): ClearScheduleFreezeUseCase {
        // The three repositories share one type, so the compiler would not catch swapped
        // arguments; device, person and at-home must stay in this order, and the dispatchers move
        // from first parameter to last argument.
        return ClearScheduleFreezeUseCaseImpl(
            deviceSyraVoRepository,
            personSyraVoRepository,
            atHomeSyraVoRepository,
            coroutineContextProvider
        )
    }

    @JvmStatic
    fun provideDefaultCapabilityChecker(moduleDependency: ModuleDependency): CapabilityChecker {
        // Throws NullPointerException when moduleDependency is null, so a missing dependency fails
        // here rather than later.
        Objects.requireNonNull(moduleDependency)
        return CapabilityChecker()
    }

    @JvmStatic
    fun provideDefaultDeviceDataProvider(cloudConfigurationHolder: CloudConfigurationHolder): DeviceDataProvider {
        // Fails fast with NullPointerException on a null holder; the provider itself is built
        // without arguments.
        Objects.requireNonNull(cloudConfigurationHolder)
        return DeviceDataProvider()
    }

    @JvmStatic
    fun provideValvaDorCatalogUseCase(
        scopeProvider: ApplicationScope,
        deviceTypeCatalogRepository: DeviceTypeCatalogRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): ValvaDorCatalogUseCase {
        // Null-checks the scope, then builds the use case from the repository and dispatchers
        // alone.
        Objects.requireNonNull(scopeProvider)
        return ValvaDorCatalogUseCaseImpl(
            deviceTypeCatalogRepository,
            coroutineContextProvider,
        )
    }

    @JvmStatic
    fun provideLocationRemoteDataSource(
        currentLocationSource: CurrentLocationSource,
        locationSource: LocationSource,
        locationControlModeSource: LocationControlModeSource,
        locationService: LocationService,
        managedLocationTokenApiToDataMapper: ManagedLocationTokenApiToDataMapper,
        debugLocationControlModeConfigurationAccessor: DebugConfigurationAccessor,
    ): LocationRemoteDataSource {
        // Arguments follow the constructor order: control mode source, service, token mapper, then
        // the debug configuration accessor.
        return LocationRemoteDataSource(
            locationControlModeSource,
            locationService,
            managedLocationTokenApiToDataMapper,
            debugLocationControlModeConfigurationAccessor,
            )
    }

    @JvmStatic
    fun provideLteDailyUsageDataSource(
        lteDailyUsageDataToDomainMapper: LteDailyUsageDataMapper,
    ): LteLast30DaysUsageMapper {
        // Despite the method name, this returns a last-30-days usage mapper that wraps the daily
        // usage mapper.
        return LteLast30DaysUsageMapper(lteDailyUsageDataToDomainMapper)
    }

    @JvmStatic
    fun provideDefaultHandler(): DefaultHandler {
        return DefaultHandler()
    }

    @JvmStatic
    fun provideSsoSignInUseCase(
        ssoAuthenticator: SsoAuthenticator,
        partnerSignInResponseParser: PartnerSignInResponseParser,
        coroutineContextProvider: CoroutineContextProvider
    ): SsoSignInUseCase {
        // Arguments are forwarded in parameter order, with the dispatchers last.
        return SsoSignInUseCaseImpl(
            ssoAuthenticator,
            partnerSignInResponseParser,
            coroutineContextProvider,
        )
    }
}
