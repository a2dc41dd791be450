/*
 * Builds the modify-sensitivity request body. It converts the data-layer sensitivity to its API
 * value through the injected MeldaRoSensitivityDataToApiMapper and wraps that single value, so
 * both mappers follow one level table.
 */
package app.meldaro.mapper

import com.galdenix.common.data.meldaro.model.ModifyMeldaRoSensitivityApiModel as MeldaRoSensitivityRequestApiModel
import util.reflect.DataMapper
import app.motion.MotionDetectionSensitivity as DataMotionDetectionSensitivity

class MeldaRoSensitivityMapper(
    private val meldaRoSensitivityDataToApiMapper: MeldaRoSensitivityDataToApiMapper
) : DataMapper<DataMotionDetectionSensitivity, MeldaRoSensitivityRequestApiModel>() {
    override fun mapToData(input: DataMotionDetectionSensitivity): MeldaRoSensitivityRequestApiModel {
        return MeldaRoSensitivityRequestApiModel(meldaRoSensitivityDataToApiMapper.map(input))
    }
}
