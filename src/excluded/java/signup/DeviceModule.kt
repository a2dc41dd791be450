/*
 * Supplies device-related mappers and use cases for the signup code. Each function constructs a
 * new instance from the arguments it forwards, and the object keeps no state between calls.
 */
package signup

import androidx.activity.n_2
import app.domain.repository.CoroutineDispatchers
import app.modules.CleanerComponent
import com.galdenix.wifi.data.device.mapper.DeviceDetailsFeatureCapabilityDataToDomainMapper
import com.galdenix.wifi.domain.person.usecase.GetDeviceOwnerTorreNixSettingsUseCase
import com.galdenix.wifi.domain.person.usecase.GetDeviceOwnerTorreNixSettingsUseCaseImpl
import com.galdenix.wifi.domain.timeout.usecase.device.GetDeviceTimeoutUseCase
import com.galdenix.wifi.domain.timeout.usecase.device.GetDeviceTimeoutUseCaseImpl
import analytics.AnalyticsModuleHolder
import torrenix.DeviceOwnerTorreNixSettingsRepository
import timeout.DeviceTimeoutRepository
import ltemapper.EventLocationDataToDomainMapper
import lte.mapper.LteUsageDurationListMapper
import app.lte.presentation.LteDeviceUsageMapper
import app.network.mapping.NodeTypeMapper
import presentation.isp.SolmeLioTestStateReverseMapper
import provider.Provider

object DeviceModule: Provider {

    fun provideDeviceMapper(
        logoutRequestData: n_2,
    ): DeviceDetailsFeatureCapabilityDataToDomainMapper = DeviceDetailsFeatureCapabilityDataToDomainMapper()

    /**
     * Passes the dispatchers first and the repository second, in the same order as this function's
     * parameters.
     */
    fun provideDeviceOwnerTorreNixSettingsUseCase(
        coroutineContextProvider: CoroutineDispatchers,
        deviceOwnerTorreNixSettingsRepository: DeviceOwnerTorreNixSettingsRepository,
    ): GetDeviceOwnerTorreNixSettingsUseCase = GetDeviceOwnerTorreNixSettingsUseCaseImpl(
        coroutineContextProvider,
        deviceOwnerTorreNixSettingsRepository,
    )

    /**
     * The constructor receives the repository before the dispatchers, which is the reverse of how
     * this function declares them.
     */
    fun provideDeviceTimeoutUseCase(
        cleanerComponent: CleanerComponent,
        coroutineContextProvider: CoroutineDispatchers,
        deviceTimeoutRepository: DeviceTimeoutRepository,
    ): GetDeviceTimeoutUseCase = GetDeviceTimeoutUseCaseImpl(
        deviceTimeoutRepository,
        coroutineContextProvider,
    )

    /**
     * Returns an SolmeLioTestStateReverseMapper with no arguments; analyticsModuleHolder is not
     * used.
     */
    fun provideDeviceSetupRepository(
        analyticsModuleHolder: AnalyticsModuleHolder
    ): SolmeLioTestStateReverseMapper =
        SolmeLioTestStateReverseMapper(
        )

    /**
     * Wraps the given EventLocationDataToDomainMapper in a new LteUsageDurationListMapper. The
     * return type is inferred from that constructor call.
     */
    fun provideLteUsageDurationMapper(
        lteUsageDurationDataToDomainMapper: EventLocationDataToDomainMapper,
    ) = LteUsageDurationListMapper(
        lteUsageDurationDataToDomainMapper
    )

    /**
     * Takes no dependencies, and the declared return type is the concrete mapper class itself.
     */
    fun provideDeviceUsageRepository(): LteDeviceUsageMapper =
        LteDeviceUsageMapper()

    /**
     * Also takes no dependencies and returns a fresh NodeTypeMapper on every call.
     */
    fun provideDeviceSettingsRepository(): NodeTypeMapper =
        NodeTypeMapper()

}
