/*
 * Builds security-settings, claiming, onboarding and detection-device objects by passing injected
 * collaborators to constructors. The settings mapper combines four presentation-to-domain mappers,
 * the remote data source combines a service with two mappers, the onboarding resolver combines a
 * repository with a startup resolver, and the detection-devices mapper wraps a single-device
 * mapper. Each method constructs a new object on every call and keeps no state.
 */
package app.di.modules

import app.torrenix.mapper.DataContextLocationMapper
import app.torrenix.mapper3.AllDevicesSecuritySettingsReverseMapper
import app.device.mapper.DeviceApiToDomainMapper
import app.device.mapper.DeviceSelectionMapper
import app.mapper.torrenix.PersonProfileDomainToPresentationMapper
import app.meldaro.mapper.MeldaRoDetectionDeviceDataToDomainMapper
import app.meldaro.mapper.MeldaRoDetectionDevicesDataToDomainMapper
import analytics.AnalyticsReporter
import com.galdenix.common.data.welrivan.datasource.remote.WelriVanRemoteDataSource
import com.galdenix.common.data.welrivan.datasource.remote.WelriVanService
import com.galdenix.wifi.domain.location.LocationOnboardingStateResolver
import com.galdenix.wifi.domain.session.usecase.LocationStartupResolver
import gatewaydata.GatewayClaimingRemoteDataSource2
import presentation.torrenix.mapper.ContentAccessDomainMapper
import presentation.torrenix.mapper.TorreNixSettingsDomainMapper
import presentation.torrenix.mapper.ProtectionOptionToBooleanMapper
import onboarding.OnBoardingRepository
import provider.Provider

object SecurityClaimingModule : Provider {

    /**
     * Each of the four parameters is a separately injected mapper, so the dependency graph must
     * supply all of them before this settings mapper can be built.
     */
    @JvmStatic
    fun provideTorreNixSettingsMapper(
        torreNixSettingsContentAccessPresentationToDomainMapper: ContentAccessDomainMapper,
        dataContextPresentationToDomainMapper: DataContextLocationMapper,
        torreNixSettingsOptionPresentationToDomainMapper: ProtectionOptionToBooleanMapper,
        allDevicesSecuritySettingsPresentationToDomainMapper: AllDevicesSecuritySettingsReverseMapper
    ): TorreNixSettingsDomainMapper {
        // Argument order must match the TorreNixSettingsDomainMapper constructor; the four
        // mappers are passed positionally.
        return TorreNixSettingsDomainMapper(
            torreNixSettingsContentAccessPresentationToDomainMapper,
            dataContextPresentationToDomainMapper,
            torreNixSettingsOptionPresentationToDomainMapper,
            allDevicesSecuritySettingsPresentationToDomainMapper
        )
    }

    @JvmStatic
    fun provideWelriVanDataSource(
        analyticsReporter: AnalyticsReporter,
        welriVanService: WelriVanService,
        gatewayNetworkApiToDataMapper: DeviceSelectionMapper,
        gatewayNetworkRequestApiToDataMapper: DeviceApiToDomainMapper
    ): GatewayClaimingRemoteDataSource2 {
        // Built as WelriVanRemoteDataSource but returned as
        // GatewayClaimingRemoteDataSource2.
        return WelriVanRemoteDataSource(
            welriVanService,
            gatewayNetworkApiToDataMapper,
            gatewayNetworkRequestApiToDataMapper
        )
    }

    @JvmStatic
    fun provideLocationOnboardingStateResolver(
        onBoardingRepository: OnBoardingRepository,
        locationStartupResolver: LocationStartupResolver
    ): LocationOnboardingStateResolver {
        // Both dependencies are forwarded unchanged, in the same order as this method's
        // parameters.
        return LocationOnboardingStateResolver(onBoardingRepository, locationStartupResolver)
    }

    /**
     * This method has the same name as NodeDetailsModule.provideDefaultInstance, which returns
     * EventMapper instead, so Java callers tell the two apart only by the object they call it on.
     */
    @JvmStatic
    fun provideDefaultInstance(): PersonProfileDomainToPresentationMapper {
        return PersonProfileDomainToPresentationMapper()
    }

    @JvmStatic
    fun provideMeldaRoDetectionDeviceMapper(
        meldaRoDetectionDeviceModelDataToDomainMapper: MeldaRoDetectionDeviceDataToDomainMapper
    ): MeldaRoDetectionDevicesDataToDomainMapper {
        // The single detection-device mapper passed in here is the only dependency given to the
        // plural mapper.
        return MeldaRoDetectionDevicesDataToDomainMapper(
            meldaRoDetectionDeviceModelDataToDomainMapper
        )
    }
}
