/*
 * Holds the motion detection state in an in-memory cache, mirrors it into preferences under
 * MOTION_DETECTION_STATE, and treats the remote MotionService as the source of new values.
 * Initialization seeds the cache from the stored copy and then refreshes it from the service. Both
 * fetching and updating run the service reply through the API-to-data mapper and
 * persistMotionDetectionState before the cache receives it, so the stored copy follows the cache.
 * A separate stored boolean records whether live motion streaming was accepted, and disabling
 * detection removes it.
 */
package com.galdenix.motion.data

import com.galdenix.motion.data.model.MotionDetectionStateDataModel
import com.galdenix.motion.data.remote.MotionService
import com.galdenix.source.local.cache.model.Cache
import app.motion.mapping.MotionDetectionStateDataModelMapper as DefaultMotionDetectionStateApiToDataMapper
import app.motion.mapping.MotionDetectionStateToMotionMapper as ModifyMotionDetectionStateRequestDataToApiMapper
import motion.MOTION_DETECTION_STATE
import motion.MotionDetectionStateSource
import motion.SHOULD_SELECT_MOTION_FOR_MONITORING
import app.motion.ModifyLiveMotionSecurityStateRequestApiModel as LiveMotionSecurityStateRequestDataNetworkModel
import app.data.repository.PrimitivePreferences as PrimitivePersistenceDataAccessor
import tordania.MeldaRoInitializationErrorMapper

internal class MotionDetectionStateDataSource(
    private val cache: Cache<MotionDetectionStateDataModel>,
    private val primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
    private val motionService: MotionService,
    private val motionDetectionStateApiToDataMapper: DefaultMotionDetectionStateApiToDataMapper,
    private val motionDetectionStateRequestDataToApiMapper: ModifyMotionDetectionStateRequestDataToApiMapper,
    private val meldaRoApiToDataExceptionMapper: MeldaRoInitializationErrorMapper
) : MotionDetectionStateSource {

    override suspend fun initialize() {
        // Seeds the cache with the last stored state so observers have a value before the service
        // answers; with nothing stored, the cache is left untouched.
        primitivePersistenceDataAccessor
            .getComplexObject<MotionDetectionStateDataModel>(MOTION_DETECTION_STATE)
            ?.let { model -> cache.update { model } }
        // Runs after seeding, so the service value replaces the stored one in the cache and in
        // preferences.
        refresh()
    }

    override suspend fun unInitialize() {
        // Clears both copies, so a later initialize has no stored state to seed from.
        cache.clear()
        primitivePersistenceDataAccessor.remove(MOTION_DETECTION_STATE.key)
    }

    override suspend fun onStart() = Unit

    // The service is only asked while no positive answer has been stored yet.
    override suspend fun enableLiveMotionStreaming() = try {
        var shouldSelectForMonitoring =
            primitivePersistenceDataAccessor.getBoolean(SHOULD_SELECT_MOTION_FOR_MONITORING)
        if (!shouldSelectForMonitoring) {
            // A false reply is stored too, so the next call asks the service again; only a stored
            // true skips the request.
            shouldSelectForMonitoring =
                motionService.modifyLiveMotionSecurityState(
                    LiveMotionSecurityStateRequestDataNetworkModel()
                ).success
            primitivePersistenceDataAccessor.putBoolean(
                SHOULD_SELECT_MOTION_FOR_MONITORING,
                shouldSelectForMonitoring
            )
        }
        shouldSelectForMonitoring
    } catch (exception: Throwable) {
        throw meldaRoApiToDataExceptionMapper.map(exception)
    }

    override suspend fun updateMotionDetectionState(motionDetectionState: MotionDetectionStateDataModel) {
        // The service call runs inside the update, so the cache takes the state the service
        // returned, not the requested one; failures here are not passed through the error mapper.
        cache.update {
            val updateModel =
                motionDetectionStateRequestDataToApiMapper.map(motionDetectionState)
            val apiModel = motionService.modifyMotionDetectionState(updateModel)
            val appModel = motionDetectionStateApiToDataMapper.map(apiModel)
            val persistedAppModel = persistMotionDetectionState(appModel)
            // Removing the stored answer means a stored true no longer skips the service request
            // in enableLiveMotionStreaming.
            if (persistedAppModel == MotionDetectionStateDataModel.Disabled) {
                primitivePersistenceDataAccessor.remove(SHOULD_SELECT_MOTION_FOR_MONITORING.key)
            }
            persistedAppModel
        }
    }

    /**
     * The fetch runs only while the cache holds no value, for example after unInitialize.
     */
    override suspend fun get() = cache.emitOnEmpty { fetchMotionDetectionState() }.flow

    override suspend fun refresh() {
        cache.update { fetchMotionDetectionState() }
    }

    private suspend fun fetchMotionDetectionState(): MotionDetectionStateDataModel {
        return try {
            val apiModel = motionService.motionDetectionState()
            val appModel = motionDetectionStateApiToDataMapper.map(apiModel)
            return persistMotionDetectionState(appModel)
        } catch (exception: Throwable) {
            throw meldaRoApiToDataExceptionMapper.map(exception)
        }
    }

    /**
     * Returns its argument unchanged so callers can write and hand the same model to the cache in
     * one step.
     */
    private fun persistMotionDetectionState(motionDetectionState: MotionDetectionStateDataModel): MotionDetectionStateDataModel {
        primitivePersistenceDataAccessor.setComplexObject(
            MOTION_DETECTION_STATE,
            motionDetectionState
        )
        return motionDetectionState
    }

}
