/*
 * Turns calls to the remote LTE service into data-layer models, passing each raw response through
 * one of the injected mappers. Usage queries turn millisecond bounds into zoned date-time strings
 * before calling the service, and period-indexed requests first resolve their index into a start
 * and end. State queries first check a cloud configuration flag and then the first
 * location-capabilities emission, and return fixed fallback values when either check fails. Every
 * enablement fetch goes through getEnablementState, which rethrows a Conflict client error as a
 * dedicated exception.
 */
package com.galdenix.wifi.data.lte.remote

import androidx.fragment.app.orFalse
import androidx.fragment.app.orZero
import locationcapabilities.LocationCapabilitiesSource
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.wifi.data.lte.model.UnsupportedMultiLteGatewayNodesDataException
import com.galdenix.wifi.data.lte.remote.mapper.LteLast30DaysUsageApiToDataMapper
import com.galdenix.wifi.data.lte.remote.mapper.LteYearlyUsageInformationApiToDataMapper
import com.galdenix.wifi.data.lte.remote.model.LteEnablementStateApiModel
import app.timezone.PersistedTimeConverter
import io.ktor.client.plugins.ClientRequestException
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.first
import lte.remote.model.LteDataUsageResponseApiModel as UsageState
import app.mapper7.EnablementStateMapper
import app.mapper7.LteDataUsageListMapper
import app.mapper7.LteEnablementStateMapper
import app.mapper7.LteServiceOwnerMapper
import app.mapper7.LteStateMapper
import app.mapper7.OwnerResultMapper
import app.mapper7.ServiceOwnerMapper
import app.mapper7.ServiceStateMapper
import app.mapper7.SignalStrengthMapper
import app.mapper7.TimeSlotListMapper
import app.domain.ActivationFilter
import app.domain.BackupState
import app.domain.Last30DaysUsageModel
import app.domain.LteActiveStateDataModel
import app.domain.LteDataUsageDataModel
import app.domain.EnablementState as LteEnablementState
import ltemodel.LteLast30DaysUsageRequestDataModel
import app.domain.LteLinkState
import app.domain.LteServiceState
import app.domain.LteUsageRequestDataModel
import ltemodel.LteYearlyUsageRequestDataModel
import app.domain.NetworkSpeedHistoryRequestModel
import app.domain.ServiceOwnerType
import app.domain.SignalStrength
import app.domain.SpeedResult
import lte.mapper.LtePeriodIndexHolder
import lte.mapper.LtePeriodTimeRangeHolder
import app.speedtest5.LteBackupFeature
import app.speedtest5.LteRemoteSource
import app.mapping14.mapAll
import app.mapping14.mapItem

/**
 * Keeps no mutable state of its own, only injected collaborators, so each call's result depends
 * only on the service, the configuration flag and the capabilities source at the time of the call.
 */
internal class LteRemoteDataSource(
    private val lteService: LteService,
    private val lteStateApiToDataMapper: ServiceStateMapper,
    private val lteConnectionStateApiToDataMapper: LteEnablementStateMapper,
    private val lteActiveStateApiToDataMapper: LteStateMapper,
    private val lteDataUsageApiToDataMapper: LteDataUsageListMapper,
    private val lteLast30DaysUsageInformationApiToDataMapper: LteLast30DaysUsageApiToDataMapper,
    private val lteYearlyUsageInformationApiToDataMapper: LteYearlyUsageInformationApiToDataMapper,
    private val longToLocationDateTimeMapper: PersistedTimeConverter,
    private val lteUsagePeriodDataToApiMapper: OwnerResultMapper,
    private val lteSpeedHistoryApiToDataMapper: TimeSlotListMapper,
    private val lteEnablementStateApiToDataMapper: EnablementStateMapper,
    private val lteSignalStateApiToDataMapper: SignalStrengthMapper,
    private val lteNetworkBackupStateApiToDataMapper: ServiceOwnerMapper,
    private val serviceOwnerApiToDataMapper: LteServiceOwnerMapper,
    private val lteLast30DaysUsageRequestDataToLteUsageRequestMapper: LtePeriodIndexHolder,
    private val lteLastYearUsageRequestDataToLteUsageRequestMapper: LtePeriodTimeRangeHolder,
    private val locationCapabilitiesSource: LocationCapabilitiesSource,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor
) : LteRemoteSource {

    /**
     * Returns only the numeric field of the signal response, while signalState below maps the same
     * service call into a SignalStrength model.
     */
    override suspend fun signalStrength(): Int {
        return lteService.signalStrength().signalStrength.orZero()
    }

    /**
     * The period index is resolved against the Yearly period, and start and end are computed by
     * two separate calls on the same converter. The year passed to the mapper comes from the end
     * bound after zone conversion, so a range ending inside a given calendar year reports that
     * year even if it starts in the one before.
     */
    override suspend fun lteYearlyUsageInformation(usageRequest: LteYearlyUsageRequestDataModel): Last30DaysUsageModel.YearlyUsageSummary {
        val request = LteUsageRequestDataModel(
            startTimeInMilliseconds = lteLastYearUsageRequestDataToLteUsageRequestMapper.ltePeriodIndexToTimeRangeConverter.getPeriodStart(
                NetworkSpeedHistoryRequestModel.Yearly,
                usageRequest.periodIndex
            ),
            endTimeInMilliseconds = lteLastYearUsageRequestDataToLteUsageRequestMapper.ltePeriodIndexToTimeRangeConverter.getPeriodEnd(
                NetworkSpeedHistoryRequestModel.Yearly,
                usageRequest.periodIndex
            ),
            period = NetworkSpeedHistoryRequestModel.Yearly
        )
        // The strings use ZonedDateTime's toString form, which is ISO-8601 with offset and, where
        // present, the zone id in brackets.
        val startDate = toDateTimeString(request.startTimeInMilliseconds)
        val endDate = toDateTimeString(request.endTimeInMilliseconds)
        return lteYearlyUsageInformationApiToDataMapper.mapToData(
            LteYearlyUsageInformationApiToDataMapper.MapperInput(
                lteService.yearlyLteUsageInformation(startDate, endDate),
                request.startTimeInMilliseconds,
                request.endTimeInMilliseconds,
                longToLocationDateTimeMapper.toZonedDateTime(request.endTimeInMilliseconds).year
            )
        )
    }

    /**
     * The when has no else branch, so it must cover every period value; adding a new period type
     * stops this from compiling until a branch is added.
     */
    override suspend fun lteUsageInformation(request: LteUsageRequestDataModel): Last30DaysUsageModel {
        val startDate = toDateTimeString(request.startTimeInMilliseconds)
        val endDate = toDateTimeString(request.endTimeInMilliseconds)
        return when (request.period) {
            NetworkSpeedHistoryRequestModel.Last30Days -> lteLast30DaysUsageInformationApiToDataMapper.map(
                LteLast30DaysUsageApiToDataMapper.MapperInput(
                    lteService.monthlyLteUsageInformation(startDate, endDate),
                    request.startTimeInMilliseconds,
                    request.endTimeInMilliseconds
                )
            )
            // Same mapping as lteYearlyUsageInformation, but it trusts the caller's bounds instead
            // of deriving them from a period index.
            NetworkSpeedHistoryRequestModel.Yearly -> lteYearlyUsageInformationApiToDataMapper.mapToData(
                LteYearlyUsageInformationApiToDataMapper.MapperInput(
                    lteService.yearlyLteUsageInformation(startDate, endDate),
                    request.startTimeInMilliseconds,
                    request.endTimeInMilliseconds,
                    longToLocationDateTimeMapper.toZonedDateTime(request.endTimeInMilliseconds).year
                )
            )
        }
    }

    /**
     * The period picks the monthly or yearly service endpoint. Both return the same response type,
     * so the list mapping below is shared.
     */
    override suspend fun deviceDataUsages(usageRequest: LteUsageRequestDataModel): List<LteDataUsageDataModel> {
        val startDate = toDateTimeString(usageRequest.startTimeInMilliseconds)
        val endDate = toDateTimeString(usageRequest.endTimeInMilliseconds)
        val usageState: UsageState = when (usageRequest.period) {
            NetworkSpeedHistoryRequestModel.Last30Days -> lteService.monthlyDataUsage(
                startDate,
                endDate
            )
            NetworkSpeedHistoryRequestModel.Yearly -> lteService.yearlyDataUsage(startDate, endDate)
        }
        // Only the response's data list reaches the mapper; any other fields of the usage response
        // are dropped here.
        return usageState.data.mapAll(lteDataUsageApiToDataMapper)
    }

    /**
     * Mirrors lteYearlyUsageInformation with the Last30Days period. The mapper input carries no
     * year, only the two millisecond bounds.
     */
    override suspend fun lteLast30DaysUsageInformation(usageRequest: LteLast30DaysUsageRequestDataModel): Last30DaysUsageModel.Last30DaysUsageSummary {
        val request = LteUsageRequestDataModel(
            startTimeInMilliseconds = lteLast30DaysUsageRequestDataToLteUsageRequestMapper.ltePeriodIndexToTimeRangeConverter.getPeriodStart(
                NetworkSpeedHistoryRequestModel.Last30Days,
                usageRequest.periodIndex
            ),
            endTimeInMilliseconds = lteLast30DaysUsageRequestDataToLteUsageRequestMapper.ltePeriodIndexToTimeRangeConverter.getPeriodEnd(
                NetworkSpeedHistoryRequestModel.Last30Days,
                usageRequest.periodIndex
            ),
            period = NetworkSpeedHistoryRequestModel.Last30Days
        )
        val startDate = toDateTimeString(request.startTimeInMilliseconds)
        val endDate = toDateTimeString(request.endTimeInMilliseconds)
        return lteLast30DaysUsageInformationApiToDataMapper.map(
            LteLast30DaysUsageApiToDataMapper.MapperInput(
                lteService.monthlyLteUsageInformation(startDate, endDate),
                request.startTimeInMilliseconds,
                request.endTimeInMilliseconds
            )
        )
    }

    /**
     * Calls getEnablementState directly, skipping the feature flag and capability checks. The
     * service is therefore queried even when LTE backup is switched off, and the Conflict
     * exception can surface from here.
     */
    override suspend fun serviceOwner(): ServiceOwnerType = serviceOwnerApiToDataMapper.mapToData(getEnablementState())

    /**
     * Three outcomes: flag off gives IdentityFilter, device not LTE capable gives NoOpFilter,
     * otherwise the live state and enablement are mapped. Because enablementState() repeats both
     * checks, the flag and the capabilities flow are each read twice on the mapped path.
     */
    override suspend fun currentLteState(): ActivationFilter {
        return if (cloudConfigurationAccessor.getBoolean(LteBackupFeature.INSTANCE)) {
            if (isLteCapable()) {
                val lteState = lteService.currentLteState()
                val enablementState = enablementState()
                lteStateApiToDataMapper.map(
                    ServiceStateMapper.MapperInput(lteState, enablementState)
                )
            } else ActivationFilter.NoOpFilter
        } else ActivationFilter.IdentityFilter
    }

    override suspend fun signalState(): SignalStrength {
        return lteSignalStateApiToDataMapper.mapToData(lteService.signalStrength())
    }

    /**
     * Same gating as currentLteState, with Unknown for flag off and Checking for a device that is
     * not LTE capable.
     */
    override suspend fun currentLteConnectionState(): LteServiceState {
        return if (cloudConfigurationAccessor.getBoolean(LteBackupFeature.INSTANCE)) {
            if (isLteCapable()) {
                val lteState = lteService.currentLteState()
                val enablementState = enablementState()
                lteConnectionStateApiToDataMapper.map(
                    LteEnablementStateMapper.MapperInput(
                        lteState,
                        enablementState
                    )
                )
            } else LteServiceState.Checking
        } else LteServiceState.Unknown
    }

    override suspend fun clearSpeedTestHistory() {
        lteService.disableService()
    }

    /**
     * Both fallback branches return the same inactive, unavailable model, so callers cannot tell a
     * disabled feature from a device that lacks the capability.
     */
    override suspend fun currentLteActiveState(): LteActiveStateDataModel {
        return if (cloudConfigurationAccessor.getBoolean(LteBackupFeature.INSTANCE)) {
            if (isLteCapable()) {
                val lteState = lteService.currentLteState()
                val enablementState = enablementState()
                lteActiveStateApiToDataMapper.map(
                    LteStateMapper.MapperInput(lteState, enablementState)
                )
            } else LteActiveStateDataModel(false, LteLinkState.Unavailable)
        } else LteActiveStateDataModel(false, LteLinkState.Unavailable)
    }

    /**
     * On the mapped path this makes three service requests: the current state, the enablement
     * state through enablementState(), and the enablement state again through serviceOwner(). A
     * Conflict from either enablement request propagates out of this method.
     */
    override suspend fun lteBackupState(): BackupState {
        return if (cloudConfigurationAccessor.getBoolean(LteBackupFeature.INSTANCE)) {
            if (isLteCapable()) {
                val lteState = lteService.currentLteState()
                val enablementState = enablementState()
                val owner = serviceOwner()
                lteNetworkBackupStateApiToDataMapper.map(
                    ServiceOwnerMapper.MapperInput(lteState, enablementState, owner)
                )
            } else BackupState.LteBackupState.Disabled
        } else BackupState.LteBackupState.NotSupported
    }

    /**
     * A disabled feature flag gives NotSupported and a device without the capability gives
     * Disabled; only when both checks pass is the service contacted.
     */
    override suspend fun enablementState(): LteEnablementState {
        return if (cloudConfigurationAccessor.getBoolean(LteBackupFeature.INSTANCE)) {
            if (isLteCapable()) {
                lteEnablementStateApiToDataMapper.map(getEnablementState())
            } else LteEnablementState.Disabled
        } else LteEnablementState.NotSupported
    }

    override suspend fun cancelSpeedTest() {
        lteService.enableService()
    }

    /**
     * The request model is first converted into the service's time-slot form, then the response is
     * mapped item by item into speed results.
     */
    override suspend fun speedTestHistory(
        networkSpeedHistoryRequest: NetworkSpeedHistoryRequestModel
    ): Collection<SpeedResult> {
        val timeSlot = lteUsagePeriodDataToApiMapper.map(networkSpeedHistoryRequest)
        return lteService.networkSpeedHistory(timeSlot).mapItem(lteSpeedHistoryApiToDataMapper)
    }

    /**
     * first() suspends until the capabilities flow emits and then takes that single value. A null
     * capabilities object short-circuits through the safe call to orFalse, so the gated methods
     * treat it as not LTE capable.
     */
    private suspend fun isLteCapable(): Boolean {
        return locationCapabilitiesSource.get().first()?.isLteCapable.orFalse()
    }

    /**
     * Conversion goes through the persisted time converter, so the zone, and therefore the offset
     * in the string, depends on that converter and not on the raw millisecond value alone.
     */
    private fun toDateTimeString(timeInMillis: Long): String {
        return longToLocationDateTimeMapper.toZonedDateTime(timeInMillis).toString()
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun getEnablementState(): LteEnablementStateApiModel {
        // Every exception is caught, but anything other than a Conflict client error, including
        // coroutine cancellation, is rethrown unchanged, so cancellation still propagates
        // normally.
        return try {
            lteService.enablementState()
        } catch (e: Exception) {
            // A client error with this status is reported as unsupported multi-LTE gateway nodes
            throw if (e is ClientRequestException && e.response.status ==
                HttpStatusCode.Conflict
            ) {
                // A single shared instance is thrown in place of the caught exception, so the HTTP
                // response and stack trace of the Conflict error are not carried along.
                UnsupportedMultiLteGatewayNodesDataException.INSTANCE
            } else e
        }
    }
}
