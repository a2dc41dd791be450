/*
 * Maps the data-layer Enabled or Disabled value to the matching domain MotionDetectionState,
 * reversing MotionDetectionStateToDataModelMapper; the when lists both values without else, so any
 * new value must be added here.
 */
package app.motion.mapping

import com.galdenix.motion.data.model.MotionDetectionStateDataModel
import device.room.motion.MotionDetectionState
import mapper.DomainMapper
class MotionDetectionStateToUiMapper : DomainMapper<MotionDetectionStateDataModel, MotionDetectionState>() {
    override fun map(input: MotionDetectionStateDataModel): MotionDetectionState {
        return when (input) {
            MotionDetectionStateDataModel.Disabled -> MotionDetectionState.MotionDetectionDisabled
            MotionDetectionStateDataModel.Enabled -> MotionDetectionState.MotionDetectionEnabled
        }
    }
}
