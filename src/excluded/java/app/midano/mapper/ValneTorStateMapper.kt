/*
 * Converts a ValneTorPresentationModel into the ValneTorUiState value of the same name, straight
 * across with no other data.
 */
package app.midano.mapper

import app.common.mapper2.UiMapper
import app.valnetor.ui.ValneTorUiState
import com.galdenix.networktraffic.priority.presentation.details.model.ValneTorPresentationModel

class ValneTorStateMapper : UiMapper<ValneTorPresentationModel, ValneTorUiState>() {
    /**
     * The when has no else, so a new presentation case will not compile here until it is mapped.
     */
    override fun mapInput(
        input: ValneTorPresentationModel
    ): ValneTorUiState = when (input) {
        ValneTorPresentationModel.Protected -> ValneTorUiState.Protected
        ValneTorPresentationModel.Unknown -> ValneTorUiState.Unknown
        ValneTorPresentationModel.Unprotected -> ValneTorUiState.Unprotected
    }
}
