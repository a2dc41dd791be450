package motion

import com.galdenix.motion.data.model.MotionDetectionStateDataModel
import kotlinx.coroutines.flow.Flow

/**
 * The location's motion detection state (on or off), cached and stored on the phone, and whether
 * live motion has been selected for monitoring.
 */
interface MotionDetectionStateSource {
    suspend fun initialize()

    suspend fun unInitialize()

    suspend fun onStart()

    suspend fun enableLiveMotionStreaming(): Boolean

    suspend fun updateMotionDetectionState(motionDetectionState: MotionDetectionStateDataModel)

    suspend fun get(): Flow<MotionDetectionStateDataModel>

    suspend fun refresh()
}
