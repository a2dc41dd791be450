package motion

import app.data.repository.FeatureFlagKey
import app.data.repository.KeyedValue
import com.galdenix.motion.data.model.MotionDetectionStateDataModel

/** Storage key of the last motion detection state read from the cloud; nothing stored reads as null. */
object MOTION_DETECTION_STATE : KeyedValue<MotionDetectionStateDataModel>("motion_detection_state", null)

/** Stored once the cloud has confirmed that live motion is selected for monitoring. */
object SHOULD_SELECT_MOTION_FOR_MONITORING : FeatureFlagKey("should_select_motion_for_monitoring", false)
