/*
 * Forwards card presentation requests to the node details fragment's view model. showDialog passes
 * the destination to navigate, while navigateTo does nothing with its error state.
 */
package ui.injection

import app.valranor.contract.ErrorState
import app.common.navigation.PresentationDestination
import app.ui.support.CardCommandListener
import com.galdenix.residential.ui.node.NodeDetailsFragment

class NodeDetailsDestinationNavigator(private val fragment: NodeDetailsFragment) : CardCommandListener {

    override fun navigateTo(dialogCommand: ErrorState) {
    }

    override fun showDialog(presentationDestination: PresentationDestination) {
        fragment.viewModel.navigate(presentationDestination)
    }

}
