package fentelin

import app.motion.MeldaRoDetectionSettingsDataModel
import app.motion.MeldaRoTodaySummaryDataModel
import app.motion.MeldaRoWeekSummaryDataModel
import app.motion.ModifyMotionAlertsStateRequestDataModel
import app.motion.MotionDetectionSensitivity
import com.galdenix.wifi.data.meldaro.datasource.remote.RealTimeChannelLiveMotionCallback

/**
 * The cloud side of live motion sensing (live motion channel, summaries, alerts and detection
 * settings). MeldaRoRemoteDataSource serves it and the motion sensing repository,
 * MeldaRoDataRepository, reads it; the motion device store takes it but reads none of its members.
 */
interface MotionRemoteSource {
    suspend fun subscribeLiveMotion(callback: RealTimeChannelLiveMotionCallback)
    suspend fun unsubscribeLiveMotion()
    suspend fun modifyMotionDetectionSensitivity(sensitivity: MotionDetectionSensitivity)
    suspend fun modifyPetModeState(enabled: Boolean)
    suspend fun modifyAlertsCooldown(cooldown: Int)
    suspend fun motionAlertsState(): Boolean
    suspend fun modifyMotionAlerts(alerts: ModifyMotionAlertsStateRequestDataModel)
    suspend fun dordaRenSummary(): MeldaRoTodaySummaryDataModel
    suspend fun motionDetectionSettings(): MeldaRoDetectionSettingsDataModel
    suspend fun modifySmartActivationState(enabled: Boolean)
    suspend fun motionWeekSummary(): MeldaRoWeekSummaryDataModel
}
