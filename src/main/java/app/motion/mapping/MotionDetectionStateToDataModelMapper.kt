/*
 * Translates the domain MotionDetectionState into the data-layer MotionDetectionStateDataModel one
 * value for one; MotionDetectionStateToUiMapper performs the reverse mapping.
 */
package app.motion.mapping

import util.reflect.DataMapper
import com.galdenix.motion.data.model.MotionDetectionStateDataModel
import device.room.motion.MotionDetectionState

class MotionDetectionStateToDataModelMapper : DataMapper<MotionDetectionState, MotionDetectionStateDataModel>() {
    override fun mapToData(input: MotionDetectionState): MotionDetectionStateDataModel {
        // The when has no else branch, so adding a state value makes this fail to compile until it
        // is mapped.
        return when (input) {
            MotionDetectionState.MotionDetectionDisabled -> MotionDetectionStateDataModel.Disabled
            MotionDetectionState.MotionDetectionEnabled -> MotionDetectionStateDataModel.Enabled
        }
    }
}
