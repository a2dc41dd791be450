/*
 * Holds node details and a loading flag, which the LoadingState contract reads through isLoading.
 */
package app.model

import app.valranor.contract.LoadingState
import com.galdenix.wifi.presentation.node.model.NodeDetailsPresentationModel

data class NodeDetailsViewState(
    val nodeDetails: NodeDetailsPresentationModel = NodeDetailsDefaults.DEFAULT_MODEL, val loading: Boolean = false
) :
    LoadingState {
    override fun isLoading() = loading
}
