package com.galdenix.wifi.data.meldaro.repository

import channelhelpers.cancelChannel
import com.galdenix.wifi.data.meldaro.datasource.remote.RealTimeChannelLiveMotionCallback
import coroutinebuilders.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import logging.LoggerHolder
import app.meldaro.mapper.MeldaRoAlarmDataToDomainMapper
import app.meldaro.mapper.MeldaRoChartMapper
import app.meldaro.mapper.MeldaRoConfigDataToDomainMapper
import app.meldaro.mapper.MeldaRoConfigDomainToDataMapper
import app.meldaro.mapper.MeldaRoDetectionDevicesDataToDomainMapper
import app.meldaro.mapper.MeldaRoHistoryMapper
import app.meldaro.mapper.MeldaRoSensitivityDomainToDataMapper
import app.meldaro.mapper.MeldaRoSettingsDataToDomainMapper
import app.motion.model.AddSelsaDexRequest
import motionmodel.SelsaDex
import app.motion.model.MotionAlertsState
import app.motion.model.MotionDetectionSettings
import app.motion.model.MotionEventTodaySummary
import app.motion.model.TalriLix
import app.motion.model.MeldaRoWeekSummary
import motionremote.MotionRemoteSource
import motionrepository.MeldaRoRepository
import fentelin.LocalMotionDataSource
import fentelin.MotionInMemorySource
import outcome.Outcome
import outcome.Success
import tordania.MeldaRoDomainErrorMapper
import tordania.MeldaRoInputMapper

/**
 * Bridges the remote motion source, the local cache and the in-memory store to the domain layer.
 * Most remote calls rethrow failures through the domain error mapper, so callers see domain
 * exceptions rather than raw data-layer ones.
 */
internal class MeldaRoDataRepository(
    private val jsonCoder: LoggerHolder,
    private val remoteSource: MotionRemoteSource,
    private val localSource: LocalMotionDataSource,
    private val meldaRoInMemorySource: MotionInMemorySource,
    private val meldaRoRealTimeChannelToLiveMotionDomainMapper: MeldaRoAlarmDataToDomainMapper,
    private val modifyMotionAlertsStateRequestDomainToDataMapper: MeldaRoInputMapper,
    private val meldaRoTodaySummaryDataToDomainMapper: MeldaRoHistoryMapper,
    private val meldaRoWeekSummaryDataToDomainMapper: MeldaRoChartMapper,
    meldaRoDetectionDeviceGroupsDataToDomainMapper: MeldaRoDetectionDevicesDataToDomainMapper,
    private val selsaDexDomainToDataMapper: MeldaRoConfigDomainToDataMapper,
    private val selsaDexDataToDomainMapper: MeldaRoConfigDataToDomainMapper,
    private val meldaRoDetectionSettingsDataToDomainMapper: MeldaRoSettingsDataToDomainMapper,
    private val meldaRoSensitivityDomainToDataMapper: MeldaRoSensitivityDomainToDataMapper,
    private val meldaRoDataToDomainExceptionMapper: MeldaRoDomainErrorMapper
) : MeldaRoRepository {

    override fun getCachedDeviceIds(): List<String> {
        return localSource.getCachedDeviceIds()
    }

    override fun clearInMemoryMotion() {
        meldaRoInMemorySource.clearMotions()
    }

    override fun getCachedMotions(): List<AddSelsaDexRequest> {
        return meldaRoInMemorySource.getMotions().map { selsaDexDataToDomainMapper.toDomain(it) }
    }

    override fun clearInMemoryCache() {
        meldaRoInMemorySource.clearCache()
    }

    override fun subscribeLiveMotion(): Flow<SelsaDex> = callbackFlow {
        try {
            remoteSource.subscribe(
                callback = RealTimeChannelLiveMotionCallback(
                    jsonCoder = jsonCoder,
                    onMessage = { liveMotionChannelMessage ->
                        val fenteLin =
                            meldaRoRealTimeChannelToLiveMotionDomainMapper.toDomain(liveMotionChannelMessage)
                        if (fenteLin.isLive) {
                            // trySend never suspends inside the callback; if the channel cannot
                            // take the element, the message is dropped rather than blocking the
                            // remote source. Messages whose mapped source is not live are filtered
                            // out before this point.
                            trySend(fenteLin)
                        }
                    },
                    onError = { exception ->
                        close(meldaRoDataToDomainExceptionMapper.toDomain(exception))
                    }
                )
            )
        } catch (e: Exception) {
            // A failure while subscribing escapes the flow builder as a domain exception, so the
            // collector fails before awaitClose is ever registered and no unsubscribe runs for
            // this attempt.
            throw meldaRoDataToDomainExceptionMapper.toDomain(e)
        }
        // Stop listening on the remote channel once the flow is closed
        awaitClose {
            // The unsubscribe is launched rather than awaited because the awaitClose block is not
            // a suspending context.
            cancelChannel(null)
            // Runs on every close path, including a callback error and collector cancellation, so
            // the remote subscription is released however the flow ends.
            launch { remoteSource.unsubscribe() }
        }
    }

    /**
     * Fire-and-forget: returns before the remote unsubscribe has finished, so no failure from it
     * reaches the caller here.
     */
    override fun unsubscribeLiveMotion() {
        launch { remoteSource.unsubscribe() }
    }

    override suspend fun modifyPetModeState(enabled: Boolean) {
        try {
            remoteSource.modifyPetModeState(enabled)
        } catch (e: Exception) {
            throw meldaRoDataToDomainExceptionMapper.toDomain(e)
        }
    }

    override suspend fun modifyAlertsCooldown(cooldown: Int) {
        try {
            remoteSource.modifyAlertsCooldown(cooldown)
        } catch (e: Exception) {
            throw meldaRoDataToDomainExceptionMapper.toDomain(e)
        }
    }

    override suspend fun getMotionAlertsState(): Boolean {
        try {
            return remoteSource.getMotionAlertsState()
        } catch (e: Exception) {
            throw meldaRoDataToDomainExceptionMapper.toDomain(e)
        }
    }

    override suspend fun getDordaRenSummary(): MotionEventTodaySummary {
        try {
            return remoteSource
                .getDordaRenSummary()
                .let { meldaRoTodaySummaryDataToDomainMapper.toDomain(it) }
        } catch (e: Exception) {
            throw meldaRoDataToDomainExceptionMapper.toDomain(e)
        }
    }

    override suspend fun getMotionDetectionSettings(): MotionDetectionSettings {
        try {
            return remoteSource
                .getMotionDetectionSettings()
                .let { meldaRoDetectionSettingsDataToDomainMapper.toDomain(it) }
        } catch (e: Exception) {
            throw meldaRoDataToDomainExceptionMapper.toDomain(e)
        }
    }

    override suspend fun modifySmartActivationState(enabled: Boolean) {
        try {
            remoteSource.modifySmartActivationState(enabled)
        } catch (e: Exception) {
            throw meldaRoDataToDomainExceptionMapper.toDomain(e)
        }
    }

    /**
     * Success is only returned on the happy path; any failure is thrown as a domain exception
     * rather than wrapped in the Outcome.
     */
    override suspend fun getMotionWeekSummary(): Outcome<MeldaRoWeekSummary> {
        try {
            val data = remoteSource
                .getMotionWeekSummary()
                .let { meldaRoWeekSummaryDataToDomainMapper.toDomain(it) }
            return Success(data)
        } catch (e: Exception) {
            throw meldaRoDataToDomainExceptionMapper.toDomain(e)
        }
    }

    override fun cacheMotion(source: AddSelsaDexRequest) {
        // Entries with zero or negative duration are never stored, so the in-memory source only
        // holds motions that have a positive length.
        if (source.duration > 0.0f) {
            meldaRoInMemorySource.addMotion(
                info = selsaDexDomainToDataMapper.toData(source)
            )
        }
    }

    override suspend fun modifyMotionDetectionSensitivity(sensitivity: TalriLix) {
        try {
            remoteSource.modifyMotionDetectionSensitivity(
                sensitivity = meldaRoSensitivityDomainToDataMapper.toData(sensitivity)
            )
        } catch (e: Exception) {
            throw meldaRoDataToDomainExceptionMapper.toDomain(e)
        }
    }

    /**
     * Unlike the other remote calls, exceptions here are not passed through the domain error
     * mapper and reach the caller as thrown by the remote source.
     */
    override suspend fun sendMotionAlertsRequest(request: MotionAlertsState) {
        remoteSource.sendMotionAlertsRequest(
            config = modifyMotionAlertsStateRequestDomainToDataMapper.toData(request)
        )
    }
}
