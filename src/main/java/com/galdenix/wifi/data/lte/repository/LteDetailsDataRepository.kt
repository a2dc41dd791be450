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
import ltemodel.LteLast30DaysUsageRequestDataModel as Last30DaysUsageRequestModel
import ltemodel.LteYearlyUsageRequestDataModel as LastYearlyUsageRequestModel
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
import lte.mapper.LteUsageRequestDomainToDataMapper
import lte.mapper.LteUsageRequestMapper
import lte.mapper.LteUsageWithDevicesMapper
import lte.mapper.LteYearlyUsageMapper
import app.speedtest5.LteRemoteSource
import devices3.LteDetailsRepository
import ltesource.LteSpeedCheckSource

/**
 * Implements LteDetailsRepository by mapping each domain request to a data model, querying
 * LteRemoteSource or LteSpeedCheckSource, and mapping the raw result back to a domain model. Time
 * zone, device list or location profile is added where the mapper input needs it. Several methods
 * cast remote results to one expected type, so any other result type throws.
 */
internal class LteDetailsDataRepository(
    private val lteRemoteSource: LteRemoteSource,
    private val lteSpeedCheckSource: LteSpeedCheckSource,
    private val lteUsageRequestDomainToDataMapper: LteUsageRequestDomainToDataMapper,
    private val lteDeviceUsageHistoryDataToDomainMapper: LteUsageWithDevicesMapper,
    private val deviceRepository: DeviceRepository,
    private val geoIpRepository: GeoIpRepository,
    private val lteUsagePeriodDomainToDataMapper: LteUsagePeriodDomainToDataMapper,
    private val lteSpeedHistoryDataToDomainMapper: LteSpeedCheckDataToDomainMapper,
    private val lteLast30DaysUsageRequestDomainToDataMapper: LteUsageRequestMapper,
    private val lteLast30DaysUsageDataToDomainMapper: LteLast30DaysUsageMapper,
    private val lteLastYearlyUsageRequestDomainToDataMapper: LteMonthlyUsageRequestMapper,
    private val lteLastYearUsageDataToDomainMapper: LteYearlyUsageMapper,
    private val lteDetailsDataToDomainMapper: LteFeatureAvailabilityMapper,
    private val coroutineContextProvider: CoroutineDispatchers,
    private val locationProfileProvider: LocationProfileProvider
) : LteDetailsRepository {
    /**
     * Not part of LteDetailsRepository; networkSpeedHistory uses it to read the active flag once
     * per call.
     */
    suspend fun isLteActive(): Boolean {
        // The cast throws if currentLteActiveState returns anything other than an
        // LteActiveStateDataModel; only the isActive flag, passed through orFalse, is returned.
        return ((lteRemoteSource.currentLteActiveState() as LteActiveStateDataModel).isActive).orFalse()
    }

    /**
     * Only starts the test and returns nothing; progress and completion arrive through
     * getSpeedTestResults, which networkSpeedHistory turns into history updates.
     */
    override suspend fun runSpeedCheck() {
        lteSpeedCheckSource.startSpeedTest()
    }

    override suspend fun networkSpeedHistory(request: NetworkSpeedHistoryRequest): Flow<LteNetworkSpeedHistoryDomainModel> {
        val requestModel =
            lteUsagePeriodDomainToDataMapper.map(request)
        // Read once when the method is called and captured by the flow, so later emissions keep
        // this value even if the LTE state changes.
        val isLteActive = isLteActive()
        // Fetched as soon as the method is called, before anyone collects the flow; it is a var
        // because the map lambda replaces it after each completed check.
        var lteNetworkSpeedHistoryList = lteRemoteSource.speedTestHistory(requestModel)
        // Each speed-check state yields one domain model, carrying the most recently fetched
        // history list together with that state.
        return lteSpeedCheckSource.getSpeedTestResults().map { state ->
            // Refresh the history once a speed check has completed
            if (state is LteSpeedCheckState.Completed) {
                lteNetworkSpeedHistoryList = lteRemoteSource.speedTestHistory(requestModel)
            }
            // A non-Completed state reuses the list from the last fetch, whether the initial one
            // or one made after an earlier completion.
            lteSpeedHistoryDataToDomainMapper.toDomain(
                input = LteNetworkSpeedHistoryDataModel(
                    speedResults = lteNetworkSpeedHistoryList,
                    speedCheckState = state,
                    isLteActive = isLteActive
                )
            )
        }
    }

    override suspend fun deviceUsages(request: LteUsageRequestDomainModel): DeviceUsagesResult {
        val requestModel = lteUsageRequestDomainToDataMapper.map(request)
        // zip3 receives the dispatchers and three suspending producers (usage data, devices,
        // location time zone) and passes their three results to the combining lambda.
        return zip3(
            coroutineContextProvider,
            { lteRemoteSource.deviceDataUsages(requestModel) },
            { deviceRepository.getDevices() },
            { geoIpRepository.locationTimeZone() }
        ) { deviceUsages, devices, locationTimeZoneId ->
            lteDeviceUsageHistoryDataToDomainMapper.toDomain(
                input = LteDeviceDataUsageHistoryDataModel(
                    startTimeInMilliseconds = requestModel.startTimeInMilliseconds,
                    endTimeInMilliseconds = requestModel.endTimeInMilliseconds,
                    deviceUsages = deviceUsages,
                    devices = devices,
                    locationTimeZoneId = locationTimeZoneId
                )
            )
        }
    }

    override suspend fun lteLast30DaysUsageHistory(request: Last30DaysUsageRequest): Last30DaysUsageResult {
        val requestModel =
            lteLast30DaysUsageRequestDomainToDataMapper.map(request)
        // Only the Last30DaysUsageSummary variant is accepted here. Any other Last30DaysUsageModel result throws
        // ClassCastException instead of mapping to an empty result.
        val usageHistory =
            lteRemoteSource.lteLast30DaysUsageInformation(requestModel) as Last30DaysUsageModel.Last30DaysUsageSummary
        // The time zone is fetched only after the usage call has returned, so the two calls run
        // one after the other, unlike the zip3 in deviceUsages.
        return lteLast30DaysUsageDataToDomainMapper.toDomain(
            LteLast30DaysUsageMapper.MapperInput(
                last30DaysUsage = usageHistory,
                locationTimeZoneId = geoIpRepository.locationTimeZone()
            )
        )
    }

    override suspend fun lteLastYearlyUsageHistory(request: LastYearlyUsageRequest): LastYearlyUsageResult {
        val requestModel =
            lteLastYearlyUsageRequestDomainToDataMapper.map(request)
        // The yearly call must return the YearlyUsageSummary variant of Last30DaysUsageModel, or the
        // cast throws.
        val yearlyUsageData = lteRemoteSource.lteYearlyUsageInformation(requestModel) as Last30DaysUsageModel.YearlyUsageSummary
        // The yearly result is paired with the location time zone, mirroring the 30-day path; the
        // time zone is again fetched after the remote call.
        return lteLastYearUsageDataToDomainMapper.toDomain(
            input = LteYearlyUsageMapper.MapperInput(
                lteYearlyUsage = yearlyUsageData,
                locationTimeZoneId = geoIpRepository.locationTimeZone()
            )
        )
    }

    override suspend fun lteDetails(): LteDetails {
        // The cast throws if lteBackupState returns something other than a BackupState.
        val lteBackupStateDataModel = lteRemoteSource.lteBackupState() as BackupState
        // The location profile is read after the backup state and passed to the mapper as
        // profileType.
        val locationProfileData = locationProfileProvider.get()
        return lteDetailsDataToDomainMapper.toDomain(
            input = LteDetailsDataModel(
                backupState = lteBackupStateDataModel,
                profileType = locationProfileData
            )
        )
    }
}
