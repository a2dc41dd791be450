/*
 * Chooses the Enabled or Disabled data-model object from the input's isEnabled flag; true gives
 * Enabled, false gives Disabled, with no third outcome.
 */
package app.motion.mapping

import com.galdenix.motion.data.model.MotionDetectionStateDataModel
import app.motion6.MotionDetectionStateInput
import mapper.DomainMapper
class MotionDetectionStateDataModelMapper : DomainMapper<MotionDetectionStateInput, MotionDetectionStateDataModel>() {
    override fun map(input: MotionDetectionStateInput): MotionDetectionStateDataModel {
        return if (input.isEnabled) MotionDetectionStateDataModel.Enabled else MotionDetectionStateDataModel.Disabled
    }
}
