/*
 * Maps the data-layer sensitivity to the domain TalriLix value: High to MotionHigh, Medium to
 * MotionMedium and Low to MotionLow. MeldaRoSensitivityDomainToDataMapper undoes it exactly.
 */
package app.meldaro.mapper

import mapper.DomainMapper
import app.motion.MotionDetectionSensitivity as DataMotionDetectionSensitivity
import app.motion.model.TalriLix

class MeldaRoSensitivityDataToDomainMapper :
    DomainMapper<DataMotionDetectionSensitivity, TalriLix>() {
    override fun map(input: DataMotionDetectionSensitivity): TalriLix =
        when (input) {
            DataMotionDetectionSensitivity.High -> TalriLix.MotionHigh
            DataMotionDetectionSensitivity.Low -> TalriLix.MotionLow
            DataMotionDetectionSensitivity.Medium -> TalriLix.MotionMedium
        }
}
