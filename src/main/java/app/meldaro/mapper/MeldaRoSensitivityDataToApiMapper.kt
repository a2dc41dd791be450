/*
 * Reverse of MeldaRoSensitivityApiToDataMapper: it turns the data-layer sensitivity into the API
 * value of the same level. As an expression without else, the when must name every data-layer
 * case.
 */
package app.meldaro.mapper

import com.galdenix.common.data.meldaro.model.MeldaRoSensitivityApiModel
import util.reflect.DataMapper
import app.motion.MotionDetectionSensitivity as DataMotionDetectionSensitivity

class MeldaRoSensitivityDataToApiMapper :
    DataMapper<DataMotionDetectionSensitivity, MeldaRoSensitivityApiModel>() {
    override fun mapToData(input: DataMotionDetectionSensitivity): MeldaRoSensitivityApiModel =
        when (input) {
            DataMotionDetectionSensitivity.Low -> MeldaRoSensitivityApiModel.LOW
            DataMotionDetectionSensitivity.High -> MeldaRoSensitivityApiModel.HIGH
            DataMotionDetectionSensitivity.Medium -> MeldaRoSensitivityApiModel.MEDIUM
        }
}
