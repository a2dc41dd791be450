/*
 * Copies the six weekly motion fields of a MeldaRoWeekSummary into a DeviceUiModel one for one,
 * with no conversion, filtering or defaults.
 */
package sc1

import app.mapping4.PresentationMapper
import app.motion.model.MeldaRoWeekSummary
import motionmodel.DeviceUiModel

class DeviceModelToUiMapper
    : PresentationMapper<MeldaRoWeekSummary, DeviceUiModel>() {

    override fun map(input: MeldaRoWeekSummary): DeviceUiModel {
        // with(input) lets each named argument read the input property of the same name, so every
        // left-hand name matches its source field.
        return with(input) {
            DeviceUiModel(
                maximumWeekMotionValue = maximumWeekMotionValue,
                motionDetectedWhileAtHomeSeries = motionDetectedWhileAtHomeSeries,
                motionNotDetectedWhileAtHomeSeries = motionNotDetectedWhileAtHomeSeries,
                motionDetectedWhileAwaySeries = motionDetectedWhileAwaySeries,
                awaySeries = awaySeries,
                offlineSeries = offlineSeries
            )
        }
    }
}
