package motionrepository

import app.motion.model.AddSelsaDexRequest
import app.motion.model.MeldaRoWeekSummary
import app.motion.model.MotionAlertsState
import app.motion.model.MotionDetectionSettings
import app.motion.model.MotionEventTodaySummary
import app.motion.model.TalriLix
import kotlinx.coroutines.flow.Flow
import motionmodel.SelsaDex
import outcome.Outcome

/**
 * Motion sensing: live motion, the day and week summaries, alerts and detection settings.
 */
interface MeldaRoRepository {
    fun getCachedDeviceIds(): List<String>

    fun clearInMemoryMotion()

    fun getCachedMotions(): List<AddSelsaDexRequest>

    fun clearInMemoryCache()

    fun subscribeLiveMotion(): Flow<SelsaDex>

    fun unsubscribeLiveMotion()

    suspend fun modifyPetModeState(enabled: Boolean)

    suspend fun modifyAlertsCooldown(cooldown: Int)

    suspend fun getMotionAlertsState(): Boolean

    suspend fun getDordaRenSummary(): MotionEventTodaySummary

    suspend fun getMotionDetectionSettings(): MotionDetectionSettings

    suspend fun modifySmartActivationState(enabled: Boolean)

    suspend fun getMotionWeekSummary(): Outcome<MeldaRoWeekSummary>

    fun cacheMotion(source: AddSelsaDexRequest)

    suspend fun modifyMotionDetectionSensitivity(sensitivity: TalriLix)

    suspend fun sendMotionAlertsRequest(request: MotionAlertsState)
}
