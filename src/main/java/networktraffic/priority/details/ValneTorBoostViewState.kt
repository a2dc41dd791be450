/*
 * Immutable boost screen state; the default instance shows Disabled mode with no data loading, and
 * implements ViewState.
 */
package networktraffic.priority.details

import app.valranor.contract.ViewState
import com.galdenix.networktraffic.priority.presentation.details.model.ValneTorPresentationModel

data class ValneTorBoostViewState(
    val mode: ValneTorPresentationModel = ValneTorPresentationModel.Disabled,
    val isDataLoading: Boolean = false
) : ViewState
