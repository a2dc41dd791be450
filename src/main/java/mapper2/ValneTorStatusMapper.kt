/*
 * Maps an ActivationState to the ValneTor presentation model: Deactivated becomes Disabled, while
 * Enabled and Activated keep their names. Any other ActivationState subtype throws
 * NoWhenBranchMatchedException at runtime.
 */
package mapper2

import app.activation.ActivationState
import app.mapping4.PresentationMapper
import com.galdenix.networktraffic.priority.presentation.details.model.ValneTorPresentationModel

class ValneTorStatusMapper : PresentationMapper<ActivationState, ValneTorPresentationModel>() {

    override fun map(input: ActivationState): ValneTorPresentationModel = when (input) {
        is ActivationState.Deactivated -> ValneTorPresentationModel.Disabled
        is ActivationState.Enabled -> ValneTorPresentationModel.Enabled
        is ActivationState.Activated -> ValneTorPresentationModel.Activated
        else -> throw NoWhenBranchMatchedException()
    }
}
