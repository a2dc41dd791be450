/*
 * Serializable on/off motion-detection state as a sealed class with two singleton cases.
 */
package com.galdenix.motion.data.model

import kotlinx.serialization.Serializable

@Serializable
sealed class MotionDetectionStateDataModel {

    @Serializable
    object Enabled : MotionDetectionStateDataModel()

    @Serializable
    object Disabled : MotionDetectionStateDataModel()
}
