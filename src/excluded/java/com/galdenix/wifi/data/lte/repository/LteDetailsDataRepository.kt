package com.galdenix.wifi.data.lte.repository

import androidx.fragment.app.orFalse
import com.galdenix.common.domain.base.extension.zip3
import app.domain.repository.CoroutineDispatchers
import app.network.access.DeviceRepository
import geoip.GeoIpRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import locationprofile.LocationProfileProvider
import app.domain.BackupState
import app.domain.Last30DaysUsageModel
import ltedata.Last30DaysUsageRequestModel
import ltedata.LastYearlyUsageRequestModel
import app.domain.LteActiveStateDataModel
import app.domain.LteDetailsDataModel
import app.domain.LteDeviceDataUsageHistoryDataModel
import app.domain.LteNetworkSpeedHistoryDataModel
import app.domain.LteSpeedCheckState
import app.domain.LteUsageRequestDataModel
import app.domain.NetworkSpeedHistoryRequestModel
import network.domain.DeviceUsagesResult
import network.domain.Last30DaysUsageRequest
import network.domain.Last30DaysUsageResult
import network.domain.LastYearlyUsageRequest
import network.domain.LastYearlyUsageResult
import network.domain.LteDetails
import network.domain.LteNetworkSpeedHistoryDomainModel
import network.domain.LteUsageRequestDomainModel
import network.domain.NetworkSpeedHistoryRequest
import lte.mapper.LteFeatureAvailabilityMapper
import lte.mapper.LteLast30DaysUsageMapper
import lte.mapper.LteMonthlyUsageRequestMapper
import lte.mapper.LteSpeedCheckDataToDomainMapper
import lte.mapper.LteUsagePeriodDomainToDataMapper
import lte.mapper.LteUsagePeriodTypeDomainToDataMapper
import lte.mapper.LteUsageRequestMapper
import lte.mapper.LteUsageWithDevicesMapper
import lte.mapper.LteYearlyUsageMapper
import lteremote.LteRemoteSource
import lterepository.LteDetailsRepository
import ltespeedcheck.LteSpeedCheckSource

/**
 * This class implements LteDetailsRepository by calling the remote, speed-check, device and geo-IP
 * sources and turning their data models into domain results through the injected mappers.
 */
class LteDetailsDataRepository(
    private val lteRemoteSource: LteRemoteSource,
    private val lteSpeedCheckSource: LteSpeedCheckSource,
    private val lteUsageRequestDomainToDataMapper: LteUsagePeriodDomainToDataMapper,
    private val lteDeviceUsageHistoryDataToDomainMapper: LteUsageWithDevicesMapper,
    private val deviceRepository: DeviceRepository,
    private val geoIpRepository: GeoIpRepository,
    private val lteUsagePeriodDomainToDataMapper: LteUsagePeriodTypeDomainToDataMapper,
    private val lteSpeedHistoryDataToDomainMapper: LteSpeedCheckDataToDomainMapper,
    private val lteLast30DaysUsageRequestDomainToDataMapper: LteUsageRequestMapper,
    private val lteLast30DaysUsageDataToDomainMapper: LteLast30DaysUsageMapper,
    private val lteLastYearlyUsageRequestDomainToDataMapper: LteMonthlyUsageRequestMapper,
    private val lteLastYearUsageDataToDomainMapper: LteYearlyUsageMapper,
    private val lteDetailsDataToDomainMapper: LteFeatureAvailabilityMapper,
    private val coroutineContextProvider: CoroutineDispatchers,
    private val locationProfileProvider: LocationProfileProvider
) : LteDetailsRepository {
    suspend fun isLteActive(): Boolean {
        return ((lteRemoteSource.getLteActiveState() as LteActiveStateDataModel).isActive).orFalse()
    }

    override suspend fun runSpeedCheck() {
        lteSpeedCheckSource.startSpeedCheck()
    }

    override suspend fun networkSpeedHistory(request: NetworkSpeedHistoryRequest): Flow<LteNetworkSpeedHistoryDomainModel> {
        // The cast requires the mapper to return a NetworkSpeedHistoryRequestModel. Any other type
        // throws ClassCastException before any remote call is made.
        val requestModel =
            lteUsagePeriodDomainToDataMapper.map(request) as NetworkSpeedHistoryRequestModel
        val isLteActive = isLteActive()
        // This is a var because the map lambda below reassigns it. The first emissions use this
        // initial fetch until a check completes.
        var lteNetworkSpeedHistoryList = lteRemoteSource.getNetworkSpeedHistory(requestModel)
        // Each emitted speed-check state is paired with the latest cached history. The history is
        // refetched only when a state is Completed, so a finished check shows its new result. Any
        // other state reuses the list from the last fetch. The LTE active flag is read once, when
        // this method is called, and is not refreshed for later emissions.
        return lteSpeedCheckSource.speedCheckStates().map { state ->
            // Refresh the history once a speed check has completed
            if (state is LteSpeedCheckState.Completed) {
                lteNetworkSpeedHistoryList = lteRemoteSource.getNetworkSpeedHistory(requestModel)
            }
            lteSpeedHistoryDataToDomainMapper.toDomain(
                input = LteNetworkSpeedHistoryDataModel(
                    lteNetworkSpeedHistoryList = lteNetworkSpeedHistoryList,
                    lteSpeedCheckState = state,
                    lteState = isLteActive
                )
            )
        }
    }

    override suspend fun deviceUsages(request: LteUsageRequestDomainModel): DeviceUsagesResult {
        val requestModel = (lteUsageRequestDomainToDataMapper.map(request) as LteUsageRequestDataModel)
        // zip3 runs the three lookups using the given dispatchers and passes their results
        // together to the combining lambda. The lambda does not run unless all three produce a
        // value.
        return zip3(
            coroutineContextProvider,
            { lteRemoteSource.getDeviceUsages(requestModel) },
            { deviceRepository.getDevices() },
            { geoIpRepository.locationTimeZone() }
        ) { deviceUsages, devices, locationTimeZoneId ->
            lteDeviceUsageHistoryDataToDomainMapper.toDomain(
                input = LteDeviceDataUsageHistoryDataModel(
                    startTimeInMilliseconds = requestModel.startTimeInMilliseconds,
                    endTimeInMilliseconds = requestModel.endTimeInMilliseconds,
                    usageHistoryDataModel = deviceUsages,
                    allDevicesDataModel = devices,
                    locationTimeZoneId = locationTimeZoneId
                )
            )
        }
    }

    override suspend fun lteLast30DaysUsageHistory(request: Last30DaysUsageRequest): Last30DaysUsageResult {
        val requestModel =
            lteLast30DaysUsageRequestDomainToDataMapper.map(request) as Last30DaysUsageRequestModel
        // Only the Content variant is accepted here. Any other Last30DaysUsageModel result throws
        // ClassCastException instead of mapping to an empty result.
        val usageHistory =
            lteRemoteSource.getLast30DaysUsage(requestModel) as Last30DaysUsageModel.Content
        return lteLast30DaysUsageDataToDomainMapper.toDomain(
            LteLast30DaysUsageMapper.Last30DaysUsageInput(
                usageHistory = usageHistory,
                localTimeZoneId = geoIpRepository.locationTimeZone()
            )
        )
    }

    override suspend fun lteLastYearlyUsageHistory(request: LastYearlyUsageRequest): LastYearlyUsageResult {
        val requestModel =
            lteLastYearlyUsageRequestDomainToDataMapper.map(request) as LastYearlyUsageRequestModel
        // The yearly call must return the YearlyContent variant of Last30DaysUsageModel, or the
        // cast throws.
        val yearlyUsageData = lteRemoteSource.getLastYearlyUsage(requestModel) as Last30DaysUsageModel.YearlyContent
        return lteLastYearUsageDataToDomainMapper.toDomain(
            input = LteYearlyUsageMapper.LteYearlyUsageInput(
                usageHistory = yearlyUsageData,
                localTimeZoneId = geoIpRepository.locationTimeZone()
            )
        )
    }

    override suspend fun lteDetails(): LteDetails {
        // The details call must yield a BackupState, or the cast throws ClassCastException before
        // the location profile is requested.
        val lteBackupStateDataModel = lteRemoteSource.getLteDetails() as BackupState
        val locationProfileData = locationProfileProvider.getLocationProfile()
        return lteDetailsDataToDomainMapper.toDomain(
            input = LteDetailsDataModel(
                lteBackupStateDataModel = lteBackupStateDataModel,
                locationProfileFeatureData = locationProfileData
            )
        )
    }
}
