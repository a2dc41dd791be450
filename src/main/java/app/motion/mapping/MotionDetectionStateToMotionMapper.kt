/*
 * Turns the data-layer state back into a MotionDetectionEnabledState holding a plain Boolean, so
 * Enabled gives isEnabled true and Disabled gives false, undoing
 * MotionDetectionStateDataModelMapper's choice.
 */
package app.motion.mapping

import com.galdenix.motion.data.model.MotionDetectionStateDataModel
import app.motion6.MotionDetectionEnabledState
import util.reflect.DataMapper

class MotionDetectionStateToMotionMapper : DataMapper<MotionDetectionStateDataModel, MotionDetectionEnabledState>() {
    override fun mapToData(input: MotionDetectionStateDataModel): MotionDetectionEnabledState {
        return when (input) {
            MotionDetectionStateDataModel.Enabled -> MotionDetectionEnabledState(isEnabled = true)
            MotionDetectionStateDataModel.Disabled -> MotionDetectionEnabledState(isEnabled = false)
        }
    }
}
