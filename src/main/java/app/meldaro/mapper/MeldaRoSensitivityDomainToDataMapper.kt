/*
 * Inverse of MeldaRoSensitivityDataToDomainMapper, taking each TalriLix motion level back to the
 * data-layer sensitivity. A value mapped to the domain and back returns to where it started.
 */
package app.meldaro.mapper

import domainconversion.DomainToDataMapper
import app.motion.MotionDetectionSensitivity as DataMotionDetectionSensitivity
import app.motion.model.TalriLix

class MeldaRoSensitivityDomainToDataMapper :
    DomainToDataMapper<TalriLix, DataMotionDetectionSensitivity>() {
    override fun mapToData(input: TalriLix): DataMotionDetectionSensitivity {
        return when (input) {
            TalriLix.MotionMedium -> DataMotionDetectionSensitivity.Medium
            TalriLix.MotionHigh -> DataMotionDetectionSensitivity.High
            TalriLix.MotionLow -> DataMotionDetectionSensitivity.Low
        }
    }
}
