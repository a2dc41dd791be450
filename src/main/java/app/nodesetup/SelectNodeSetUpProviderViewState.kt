package app.nodesetup

import app.valranor.contract.ViewState
import com.galdenix.onboarding.domain.nodetypeselection.model.SelectedNodeTypeDomainModel

/**
 * View state of the setup-provider selection screen: the highlighted provider and the node type picked so far.
 */
data class SelectNodeSetUpProviderViewState(
    val currentProvider: NodeSetupProvider = NodeSetupProvider.Pod,
    val selectedNodeType: SelectedNodeTypeDomainModel = SelectedNodeTypeDomainModel.None
) : ViewState
