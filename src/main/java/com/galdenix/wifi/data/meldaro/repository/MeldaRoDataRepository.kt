/*
 * Implements the motion repository by delegating live alarms, settings and summaries to a remote
 * source and session motions to an in-memory source. Remote calls are wrapped so that any
 * exception they throw is rethrown as the domain error built by the shared error mapper. Their
 * results pass through a mapper for each type into domain models. The live feed is a
 * callback-based flow: collecting it registers a callback with the remote source, and closing it
 * unsubscribes. Cached motions are converted to their data form when stored and back to domain
 * form when read.
 */
package com.galdenix.wifi.data.meldaro.repository

import kotlinx.coroutines.cancel
import com.galdenix.wifi.data.meldaro.datasource.remote.RealTimeChannelLiveMotionCallback
import coroutinebuilders.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import json.JsonCoder
import app.meldaro.mapper.MeldaRoAlarmDataToDomainMapper
import app.meldaro.mapper.MeldaRoChartMapper
import app.meldaro.mapper.MeldaRoConfigDataToDomainMapper
import app.meldaro.mapper.MeldaRoConfigDomainToDataMapper
import app.meldaro.mapper.MeldaRoDetectionDevicesDataToDomainMapper
import app.meldaro.mapper.MeldaRoHistoryMapper
import app.meldaro.mapper.MeldaRoSensitivityDomainToDataMapper
import app.meldaro.mapper.MeldaRoSettingsDataToDomainMapper
import app.motion.model.AddSelsaDexRequest
import wifimotiondomain.MeldaRoAlarm
import app.motion.model.ModifyMotionAlertsStateRequestDomainModel as MotionAlertsState
import app.motion.model.MeldaRoDetectionSettingsDomainModel as MotionDetectionSettings
import app.motion.model.DordaRenSummaryDomainModel as MotionEventTodaySummary
import app.motion.model.TalriLix
import app.motion.model.MeldaRoWeekSummary
import fentelin.MotionRemoteSource
import motionrepository.MeldaRoRepository
import app.sources2.LocalMotionDataSource
import app.sources2.MotionInMemorySource
import outcome.Outcome
import outcome.Success
import tordania.MeldaRoDomainErrorMapper
import tordania.MeldaRoInputMapper

/**
 * Holds no state of its own; all state lives in the injected sources, and each mapper is used in
 * one direction only.
 */
internal class MeldaRoDataRepository(
    private val jsonCoder: JsonCoder,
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

    /**
     * Device ids come from the local data source's source names, not from the in-memory cache.
     */
    override fun getCachedDeviceIds(): List<String> {
        return localSource.getSourceNames()
    }

    override fun clearInMemoryMotion() {
        meldaRoInMemorySource.clear()
    }

    /**
     * Each stored data entry is mapped back into a domain request, so an empty in-memory source
     * gives an empty list.
     */
    override fun getCachedMotions(): List<AddSelsaDexRequest> {
        return meldaRoInMemorySource.getSources().map { selsaDexDataToDomainMapper.toDomain(it) }
    }

    override fun clearInMemoryCache() {
        meldaRoInMemorySource.refresh()
    }

    /**
     * Nothing to prepare here: the feed starts when subscribeLiveMotion's flow is collected
     * (GetLiveMotionUseCaseImpl.onStart).
     */
    override fun startLiveMotion() = Unit

    /**
     * The remote subscribe call runs inside the callbackFlow body, so each collection of this flow
     * registers its own remote callback. Incoming channel messages are mapped to alarms first, so
     * the motion check reads the mapped value rather than the raw message.
     */
    override fun subscribeLiveMotion(): Flow<MeldaRoAlarm> = callbackFlow {
        try {
            remoteSource.subscribeLiveMotion(
                callback = RealTimeChannelLiveMotionCallback(
                    jsonCoder = jsonCoder,
                    onMessageCallback = { liveMotionChannelMessage ->
                        val fenteLin =
                            meldaRoRealTimeChannelToLiveMotionDomainMapper.toDomain(liveMotionChannelMessage)
                        if (fenteLin.isMotionDetected) {
                            // trySend never suspends inside the callback; if the channel cannot
                            // take the element, the message is dropped rather than blocking the
                            // remote source. Messages with no motion detected are filtered
                            // out before this point.
                            trySend(fenteLin)
                        }
                    },
                    onErrorCallback = { exception ->
                        close(meldaRoDataToDomainExceptionMapper.toDomain(exception))
                    }
                )
            )
        } catch (e: Exception) {
            // Failures thrown while registering are mapped and rethrown, which ends the flow for
            // the collector with the domain error. Failures reported later through onErrorCallback
            // instead close the channel with the mapped error, and the collector also receives
            // that as the flow's failure.
            throw meldaRoDataToDomainExceptionMapper.toDomain(e)
        }
        // Stop listening on the remote channel once the flow is closed
        awaitClose {
            // The awaitClose block is not a suspending lambda, so the suspending unsubscribe is
            // started with launch rather than called directly. This block does not wait for it to
            // finish.
            cancel(null)
            launch { remoteSource.unsubscribeLiveMotion() }
        }
    }

    /**
     * This override is not suspending, so the unsubscribe is launched and the method returns
     * before it completes.
     */
    override fun unsubscribeLiveMotion() {
        launch { remoteSource.unsubscribeLiveMotion() }
    }

    /**
     * Like the other suspending remote calls below, any exception is replaced by the mapper's
     * domain error, so callers only see domain errors from these methods.
     */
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

    /**
     * The boolean from the remote source is returned as is, with no mapping step.
     */
    override suspend fun getMotionAlertsState(): Boolean {
        try {
            return remoteSource.motionAlertsState()
        } catch (e: Exception) {
            throw meldaRoDataToDomainExceptionMapper.toDomain(e)
        }
    }

    /**
     * The remote result is mapped inside the try, so an exception thrown by the mapper also
     * becomes a domain error.
     */
    override suspend fun getDordaRenSummary(): MotionEventTodaySummary {
        try {
            return remoteSource
                .dordaRenSummary()
                .let { meldaRoTodaySummaryDataToDomainMapper.toDomain(it) }
        } catch (e: Exception) {
            throw meldaRoDataToDomainExceptionMapper.toDomain(e)
        }
    }

    override suspend fun getMotionDetectionSettings(): MotionDetectionSettings {
        try {
            return remoteSource
                .motionDetectionSettings()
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

    override suspend fun getMotionWeekSummary(): Outcome<MeldaRoWeekSummary> {
        try {
            val data = remoteSource
                .motionWeekSummary()
                .let { meldaRoWeekSummaryDataToDomainMapper.toDomain(it) }
            // A failure is never returned as an Outcome here: every exception is thrown as a
            // domain error, so a returned value is always Success.
            return Success(data)
        } catch (e: Exception) {
            throw meldaRoDataToDomainExceptionMapper.toDomain(e)
        }
    }

    override fun cacheMotion(source: AddSelsaDexRequest) {
        // Entries with zero or negative intensity are never stored, so the in-memory source only
        // holds motions that were sensed.
        if (source.intensity > 0.0f) {
            meldaRoInMemorySource.addSource(
                selsaDexDomainToDataMapper.toData(source)
            )
        }
    }

    /**
     * The domain sensitivity is converted to its data form before the call, and that conversion
     * sits inside the try as well.
     */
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
     * The request is converted with the input mapper's map method. This call has no try block, so
     * exceptions from the mapper or the remote source reach the caller as thrown, without domain
     * error mapping.
     */
    override suspend fun sendMotionAlertsRequest(request: MotionAlertsState) {
        remoteSource.modifyMotionAlerts(
            alerts = modifyMotionAlertsStateRequestDomainToDataMapper.map(request)
        )
    }
}
