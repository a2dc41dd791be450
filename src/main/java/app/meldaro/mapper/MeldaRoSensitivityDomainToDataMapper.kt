package app.meldaro.mapper

import domainconversion.DomainToDataMapper
import app.motion.MotionDetectionSensitivity as DataMotionDetectionSensitivity
import app.motion.model.TalriLix as MotionDetectionSensitivity

class MeldaRoSensitivityDomainToDataMapper :
    DomainToDataMapper<MotionDetectionSensitivity, DataMotionDetectionSensitivity>() {
    /**
     * Exhaustive inverse of the data-to-domain sensitivity mapper. A new level must be added to
     * both.
     */
    override fun mapToData(input: MotionDetectionSensitivity): DataMotionDetectionSensitivity {
        return when (input) {
            MotionDetectionSensitivity.MotionMedium -> DataMotionDetectionSensitivity.Medium
            MotionDetectionSensitivity.MotionHigh -> DataMotionDetectionSensitivity.High
            MotionDetectionSensitivity.MotionLow -> DataMotionDetectionSensitivity.Low
        }
    }
}
