/*
 * Motion sensing data access. It covers device IDs and motions held in memory, a live motion
 * stream with start, subscribe and unsubscribe calls, and suspend reads and writes of summaries,
 * alerts and detection settings.
 */
package motionrepository

import app.motion.model.AddSelsaDexRequest
import app.motion.model.MeldaRoWeekSummary
import app.motion.model.ModifyMotionAlertsStateRequestDomainModel as MotionAlertsState
import app.motion.model.MeldaRoDetectionSettingsDomainModel as MotionDetectionSettings
import app.motion.model.DordaRenSummaryDomainModel as MotionEventTodaySummary
import app.motion.model.TalriLix
import kotlinx.coroutines.flow.Flow
import wifimotiondomain.MeldaRoAlarm
import outcome.Outcome

/**
 * Motion sensing: live motion, the day and week summaries, alerts and detection settings.
 */
interface MeldaRoRepository {
    fun getCachedDeviceIds(): List<String>

    fun clearInMemoryMotion()

    fun getCachedMotions(): List<AddSelsaDexRequest>

    fun clearInMemoryCache()

    fun startLiveMotion()

    /**
     * Emits MeldaRoAlarm, the type that LiveMotionData aliases.
     */
    fun subscribeLiveMotion(): Flow<MeldaRoAlarm>

    fun unsubscribeLiveMotion()

    suspend fun modifyPetModeState(enabled: Boolean)

    suspend fun modifyAlertsCooldown(cooldown: Int)

    suspend fun getMotionAlertsState(): Boolean

    suspend fun getDordaRenSummary(): MotionEventTodaySummary

    suspend fun getMotionDetectionSettings(): MotionDetectionSettings

    suspend fun modifySmartActivationState(enabled: Boolean)

    /**
     * Only the week summary comes wrapped in an Outcome; the other reads return their value
     * directly.
     */
    suspend fun getMotionWeekSummary(): Outcome<MeldaRoWeekSummary>

    fun cacheMotion(source: AddSelsaDexRequest)

    suspend fun modifyMotionDetectionSensitivity(sensitivity: TalriLix)

    suspend fun sendMotionAlertsRequest(request: MotionAlertsState)
}
