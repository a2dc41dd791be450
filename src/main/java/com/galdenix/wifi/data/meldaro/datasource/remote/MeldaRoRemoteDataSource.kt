/*
 * Implements the motion remote source by calling the remote motion service, converting each
 * request and response through a dedicated mapper, and rethrowing most failures as errors produced
 * by the initialization error mapper. Live motion is a real-time channel subscription whose topic
 * comes from the cached current location and is remembered between subscribe and unsubscribe. The
 * today and week summary reads first compute an epoch-second range in the location's time zone.
 * They then fetch motion history and history state for that range and hand both to one mapper
 * input. The only mutable state is the remembered channel id.
 */
package com.galdenix.wifi.data.meldaro.datasource.remote

import app.meldaro.mapper.ModifyMotionAlertsCooldownRequestMapper
import app.meldaro.mapper.ModifyPetModeStateMapper
import app.meldaro.mapper.ModifySmartActivationMapper
import app.meldaro.mapper.MotionAlertsStateDomainToApiMapper
import app.meldaro.mapper.MeldaRoChartApiMapper
import app.meldaro.mapper.MeldaRoDevicesApiMapper
import app.meldaro.mapper.MeldaRoHeatmapMapper
import app.meldaro.mapper.MeldaRoMapperInputMapper
import app.meldaro.mapper.MeldaRoSensitivityMapper
import app.meldaro.mapper.MeldaRoSettingsApiToDataMapper

import app.motion.ModifyMotionAlertsStateRequestDataModel as MotionAlerts
import app.motion.MotionDetectionSensitivity
import app.motion.MeldaRoDetectionSettingsDataModel as MotionDetectionSettings
import app.motion.MotionHistoryRange
import app.motion.MeldaRoTodaySummaryDataModel
import app.motion.MeldaRoWeekSummaryDataModel

import app.domain.repository.CoroutineDispatchers
import geoip.GeoIpRepository
import network.thisdevice.SystemNetworkDataSource
import realtime.RealTimeChannelClient
import time.TimeProvider

import com.galdenix.common.data.meldaro.datasource.remote.MeldaRoService
import com.galdenix.common.domain.base.extension.zip2
import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.device.remote.DeviceService
import com.galdenix.wifi.data.location.model.LocationDataModel

import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime

import tordania.MeldaRoInitializationErrorMapper

import fentelin.MotionRemoteSource

internal class MeldaRoRemoteDataSource(
    private val meldaRoRemoteService: MeldaRoService,
    deviceRemoteService: DeviceService,
    private val realTimeChannelClient: RealTimeChannelClient,
    private val currentLocationCache: Cache<LocationDataModel>,
    private val meldaRoModifyAlertsRequestToApiMapper: MotionAlertsStateDomainToApiMapper,
    private val meldaRoAlertsStateApiToDataMapper: MeldaRoDevicesApiMapper,
    private val meldaRoTodaySummaryApiToDataMapper: MeldaRoChartApiMapper,
    private val meldaRoWeekSummaryApiToDataMapper: MeldaRoHeatmapMapper,
    meldaRoDetectionDeviceGroupsApiToDataMapper: MeldaRoMapperInputMapper,
    private val meldaRoDetectionSettingsApiToDataMapper: MeldaRoSettingsApiToDataMapper,
    private val modifyMotionAlertsCooldownRequestDataToApiMapper: ModifyMotionAlertsCooldownRequestMapper,
    private val modifyMeldaRoSensitivityDataToApiMapper: MeldaRoSensitivityMapper,
    private val modifyPetModeStateDataToApiMapper: ModifyPetModeStateMapper,
    private val meldaRoModifySmartActivationToApiMapper: ModifySmartActivationMapper,
    private val coroutineContextProvider: CoroutineDispatchers,
    private val geoIpRepository: GeoIpRepository,
    private val timeProvider: TimeProvider,
    private val meldaRoApiToDataExceptionMapper: MeldaRoInitializationErrorMapper,
    systemNetworkSource: SystemNetworkDataSource,
) : MotionRemoteSource {

    /**
     * Topic of the active live-motion subscription, set by subscribeLiveMotion and cleared by
     * unsubscribeLiveMotion; null when nothing has been subscribed through this instance.
     */
    private var subscribedLiveMotionChannelId: String? = null

    /**
     * Waits for the first value emitted by the location cache, so the call suspends until that
     * flow produces a value.
     */
    override suspend fun subscribeLiveMotion(callback: RealTimeChannelLiveMotionCallback) {
        val currentLocation = currentLocationCache.flow.first()
        // The topic is the location id followed by ".liveMotion", for example id "abc" gives
        // "abc.liveMotion".
        val channelId = "${currentLocation?.id}.liveMotion"
        // Recorded before subscribing so that unsubscribe targets this exact topic even if the
        // cached location changes afterwards.
        subscribedLiveMotionChannelId = channelId
        realTimeChannelClient.subscribe(
            channelId = channelId,
            callback = callback
        )
    }

    override suspend fun unsubscribeLiveMotion() {
        // The topic recorded at subscribe time is used, so a later location change does not
        // redirect the unsubscribe. Without a recorded topic, it is built from the cached location.
        val channelId = subscribedLiveMotionChannelId
            ?: "${currentLocationCache.flow.first()?.id}.liveMotion"
        realTimeChannelClient.unsubscribe(channelId)
        // Cleared after unsubscribing, so a repeated unsubscribe rebuilds the topic from the cache
        // instead of reusing this one.
        subscribedLiveMotionChannelId = null
    }

    // From the start of the day six days ago until now, in the location's time zone
    suspend fun createMotionHistoryWeekRequest(): MotionHistoryRange {
        val currentTzId = geoIpRepository.locationTimeZone()
        val currentTz = TimeZone.of(currentTzId)
        val today = Clock.System.now().toLocalDateTime(currentTz).date
        // Going back six days and including today covers seven calendar days: if today is a
        // Wednesday, the range starts at midnight on the previous Thursday.
        val weekAgo = today.minus(6, DateTimeUnit.DAY)
        val weekAgoInstant = weekAgo.atStartOfDayIn(currentTz).epochSeconds
        // The start is derived from the system clock, but the end instant comes from the time
        // provider for the same zone id, so both bounds are epoch seconds.
        val nowInstant = timeProvider.getInstantIn(currentTzId).epochSeconds
        return MotionHistoryRange(weekAgoInstant, nowInstant)
    }

    /**
     * Spans a fixed 86,400 seconds from local midnight. For example, a start of 1,700,000,000
     * gives an end of 1,700,086,400, so the range can extend past the current moment.
     */
    suspend fun createMotionHistoryTodayRequest(): MotionHistoryRange {
        val currentTzId = geoIpRepository.locationTimeZone()
        val startOfToday = timeProvider.getStartOfDayIn(currentTzId).epochSeconds
        return MotionHistoryRange(startOfToday, startOfToday + 24 * 60 * 60)
    }

    /**
     * Mapping and the service call share one runCatching, so a failure in either is passed through
     * the error mapper and rethrown as the mapped error.
     */
    override suspend fun modifyMotionDetectionSensitivity(sensitivity: MotionDetectionSensitivity) {
        runCatching {
            val request = modifyMeldaRoSensitivityDataToApiMapper.map(sensitivity)
            meldaRoRemoteService.setTalriLix(request)
        }.onFailure { throw meldaRoApiToDataExceptionMapper.map(it) }
    }

    override suspend fun modifyPetModeState(enabled: Boolean) {
        runCatching {
            val request = modifyPetModeStateDataToApiMapper.toApi(enabled)
            meldaRoRemoteService.setPetMode(request)
        }.onFailure { throw meldaRoApiToDataExceptionMapper.map(it) }
    }

    override suspend fun modifyAlertsCooldown(cooldown: Int) {
        runCatching {
            val request = modifyMotionAlertsCooldownRequestDataToApiMapper.toApi(cooldown)
            meldaRoRemoteService.setAlertsCooldown(request)
        }.onFailure { throw meldaRoApiToDataExceptionMapper.map(it) }
    }

    /**
     * Reads the same settings endpoint as motionDetectionSettings and reduces the response to a
     * single Boolean through the alerts-state mapper.
     */
    override suspend fun motionAlertsState(): Boolean {
        return runCatching {
            val motionAlertsResponse = meldaRoRemoteService.getMotionSettings()
            meldaRoAlertsStateApiToDataMapper.map(motionAlertsResponse)
        }.getOrElse { throw meldaRoApiToDataExceptionMapper.map(it) }
    }

    /**
     * Unlike the other service calls here, neither mapping nor the request is wrapped in
     * runCatching, so errors propagate exactly as thrown.
     */
    override suspend fun modifyMotionAlerts(alerts: MotionAlerts) {
        val request = meldaRoModifyAlertsRequestToApiMapper.map(alerts)
        meldaRoRemoteService.setMotionAlerts(request)
    }

    override suspend fun dordaRenSummary(): MeldaRoTodaySummaryDataModel {
        return runCatching {
            val request = createMotionHistoryTodayRequest()
            // zip2 runs the history and history-state requests for the same range and pairs their
            // results into the chart mapper's input. A failure in either request reaches the
            // getOrElse below.
            val input = coroutineContextProvider.zip2(
                first = { meldaRoRemoteService.getMotionHistory(request) },
                second = { meldaRoRemoteService.getMotionHistoryState(request) },
            ) { motionHistory, motionHistoryState ->
                MeldaRoChartApiMapper.MapperInput(motionHistory, motionHistoryState)
            }
            meldaRoTodaySummaryApiToDataMapper.map(input)
        }.getOrElse { throw meldaRoApiToDataExceptionMapper.map(it) }
    }

    /**
     * Uses the same settings response as motionAlertsState but maps it to the full detection
     * settings model.
     */
    override suspend fun motionDetectionSettings(): MotionDetectionSettings {
        return runCatching {
            val motionAlertsResponse = meldaRoRemoteService.getMotionSettings()
            meldaRoDetectionSettingsApiToDataMapper.map(motionAlertsResponse)
        }.getOrElse { throw meldaRoApiToDataExceptionMapper.map(it) }
    }

    override suspend fun modifySmartActivationState(enabled: Boolean) {
        runCatching {
            val request = meldaRoModifySmartActivationToApiMapper.toApi(enabled)
            meldaRoRemoteService.setSmartActivation(request)
        }.onFailure { throw meldaRoApiToDataExceptionMapper.map(it) }
    }

    override suspend fun motionWeekSummary(): MeldaRoWeekSummaryDataModel {
        return runCatching {
            // The week range ends at the current instant, unlike the today range, which runs to a
            // full day after midnight.
            val request = createMotionHistoryWeekRequest()
            // Same paired fetch as the today summary, but the pair is wrapped in the heatmap
            // mapper's input and mapped to the week model.
            val input = coroutineContextProvider.zip2(
                first = { meldaRoRemoteService.getMotionHistory(request) },
                second = { meldaRoRemoteService.getMotionHistoryState(request) },
            ) { motionHistory, motionHistoryState ->
                MeldaRoHeatmapMapper.MapperInput(motionHistory, motionHistoryState)
            }
            meldaRoWeekSummaryApiToDataMapper.map(input)
        }.getOrElse { throw meldaRoApiToDataExceptionMapper.map(it) }
    }
}
