/*
 * Translates the API sensitivity level to the data-layer level of the same name. The when has no
 * else branch, so a new API level must get a case here before the code compiles.
 */
package app.meldaro.mapper

import mapper.DomainMapper
import com.galdenix.common.data.meldaro.model.MeldaRoSensitivityApiModel
import app.motion.MotionDetectionSensitivity as DataMotionDetectionSensitivity

class MeldaRoSensitivityApiToDataMapper :
    DomainMapper<MeldaRoSensitivityApiModel, DataMotionDetectionSensitivity>() {
    override fun map(input: MeldaRoSensitivityApiModel): DataMotionDetectionSensitivity =
        when (input) {
            MeldaRoSensitivityApiModel.HIGH -> DataMotionDetectionSensitivity.High
            MeldaRoSensitivityApiModel.MEDIUM -> DataMotionDetectionSensitivity.Medium
            MeldaRoSensitivityApiModel.LOW -> DataMotionDetectionSensitivity.Low
        }
}
