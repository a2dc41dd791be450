/*
 * Supplies LTE and security-event objects for dependency injection. Each @JvmStatic function
 * builds a new instance from its arguments and returns it as an interface or base type, and the
 * object keeps no state between calls. The LTE repository function is the main path: it hands a
 * remote source, a speed-check source, the device and geo-IP repositories, nine mappers, the
 * dispatchers and a location profile provider to one data repository.
 */
package app.di.providers

import app.domain.repository.CoroutineDispatchers
import app.network.access.DeviceRepository
import app.mapping.person2.PersonPresentationMapper
import app.speedtest2.LteSpeedCheckSource
import app.lte.remote.LteRemoteSource
import app.lte.repository.LteDetailsRepository
import app.location.provider.LocationProfileProvider
import geoip.GeoIpRepository
import lte.mapper.LteFeatureAvailabilityMapper
import lte.mapper.LteLast30DaysUsageMapper
import lte.mapper.LteUsageRequestMapper
import lte.mapper.LteUsageWithDevicesMapper
import lte.mapper.LteUsagePeriodDomainToDataMapper
import lte.mapper.LteUsagePeriodTypeDomainToDataMapper
import lte.mapper.LteSpeedCheckDataToDomainMapper
import lte.mapper.LteYearlyUsageMapper
import lte.mapper.LteMonthlyUsageRequestMapper
import com.galdenix.torrenix.domain.repository.ClearSecurityEventsRepository
import com.galdenix.torrenix.domain.usecase.GetSecurityEventsMonthSummaryUseCase
import com.galdenix.torrenix.domain.usecase.GetSecurityEventsMonthSummaryUseCaseImpl
import com.galdenix.wifi.data.lte.repository.LteDetailsDataRepository

object LteDetailsProviderModule : Provider {

    @JvmStatic
    fun createDefaultConfig(): PersonPresentationMapper {
        // Needs no dependencies; each call returns a fresh PersonPresentationMapper rather than a
        // shared one.
        return PersonPresentationMapper()
    }

    @JvmStatic
    fun provideGetSecurityEventsMonthSummaryUseCase(
        torreNixRepository: ClearSecurityEventsRepository,
        coroutineContextProvider: CoroutineDispatchers,
    ): GetSecurityEventsMonthSummaryUseCase {
        // The repository goes first and the dispatchers second, matching the implementation's
        // constructor; callers see only the use-case interface.
        return GetSecurityEventsMonthSummaryUseCaseImpl(
            torreNixRepository,
            coroutineContextProvider
        )
    }

    @JvmStatic
    fun provideLteDetailsDataRepository(
        lteRemoteSource: LteRemoteSource,
        lteSpeedTestSource: LteSpeedCheckSource,
        lteUsageRequestDomainToDataMapper: LteUsagePeriodDomainToDataMapper,
        lteDeviceUsageHistoryDataToDomainMapper: LteUsageWithDevicesMapper,
        deviceRepository: DeviceRepository,
        geoIpRepository: GeoIpRepository,
        lteUsagePeriodDomainToDataMapper: LteUsagePeriodTypeDomainToDataMapper,
        lteSpeedHistoryDataToDomainMapper: LteSpeedCheckDataToDomainMapper,
        lteLast30DaysUsageRequestDomainToDataMapper: LteUsageRequestMapper,
        lteLast30DaysUsageDataToDomainMapper: LteLast30DaysUsageMapper,
        lteLastYearlyUsageRequestDomainToDataMapper: LteMonthlyUsageRequestMapper,
        lteLastYearUsageDataToDomainMapper: LteYearlyUsageMapper,
        lteDetailsDataToDomainMapper: LteFeatureAvailabilityMapper,
        coroutineContextProvider: CoroutineDispatchers,
        locationProfileProvider: LocationProfileProvider,
    ): LteDetailsRepository {
        // All fifteen arguments pass through by position in parameter order. Several mapper
        // parameter names don't match their types; for example, the yearly request argument is an
        // LteMonthlyUsageRequestMapper. Any reordering must follow the constructor's types.
        return LteDetailsDataRepository(
            lteRemoteSource,
            lteSpeedTestSource,
            lteUsageRequestDomainToDataMapper,
            lteDeviceUsageHistoryDataToDomainMapper,
            deviceRepository,
            geoIpRepository,
            lteUsagePeriodDomainToDataMapper,
            lteSpeedHistoryDataToDomainMapper,
            lteLast30DaysUsageRequestDomainToDataMapper,
            lteLast30DaysUsageDataToDomainMapper,
            lteLastYearlyUsageRequestDomainToDataMapper,
            lteLastYearUsageDataToDomainMapper,
            lteDetailsDataToDomainMapper,
            coroutineContextProvider,
            locationProfileProvider
        )
    }
}
