package app.meldaro.mapper

import mapper.DomainMapper
import app.motion.MotionDetectionSensitivity as DataMotionDetectionSensitivity
import app.motion.model.TalriLix as MotionDetectionSensitivity

class MeldaRoSensitivityDataToDomainMapper :
    DomainMapper<DataMotionDetectionSensitivity, MotionDetectionSensitivity>() {
    /**
     * Exhaustive one-to-one mapping to the domain values. The domain-to-data mapper must stay its
     * exact inverse.
     */
    override fun map(input: DataMotionDetectionSensitivity): MotionDetectionSensitivity =
        when (input) {
            DataMotionDetectionSensitivity.High -> MotionDetectionSensitivity.MotionHigh
            DataMotionDetectionSensitivity.Low -> MotionDetectionSensitivity.MotionLow
            DataMotionDetectionSensitivity.Medium -> MotionDetectionSensitivity.MotionMedium
        }
}
