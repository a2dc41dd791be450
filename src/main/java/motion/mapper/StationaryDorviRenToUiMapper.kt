/*
 * Maps motion detection state to its UI counterpart: Disabled stays Disabled, while Enabled wraps
 * the stationary-device summary converted by the injected list mapper.
 */
package motion.mapper

import app.common.mapper2.UiMapper
import app.motion.presentation.MotionDetectionState
import motion.DorviRenAssignmentState

class StationaryDorviRenToUiMapper(
    private val stationaryDorviRenPresentationToUiMapper: DradaTecListToUiMapper
) :
    UiMapper<MotionDetectionState, DorviRenAssignmentState>() {

    override fun mapInput(input: MotionDetectionState): DorviRenAssignmentState {
        return when (input) {

            // Disabled carries no data, so nothing is mapped for it.
            MotionDetectionState.Disabled -> DorviRenAssignmentState.Disabled
            is MotionDetectionState.Enabled -> DorviRenAssignmentState.Enabled(
                stationaryDorviRenPresentationToUiMapper.map(input.dorviRenAssignment)
            )
        }
    }
}
