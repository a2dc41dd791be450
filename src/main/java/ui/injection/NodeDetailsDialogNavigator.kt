/*
 * Routes card dialog requests to the node details fragment's view model through navigate. The
 * navigateTo override has an empty body, so error states are dropped here.
 */
package ui.injection

import app.valranor.contract.ErrorState
import app.common.navigation.PresentationDestination
import app.ui.support.CardCommandListener
import com.galdenix.residential.ui.node.NodeDetailsFragment

class NodeDetailsDialogNavigator(private val fragment: NodeDetailsFragment) : CardCommandListener {

    override fun navigateTo(dialogCommand: ErrorState) {
    }

    override fun showDialog(presentationDestination: PresentationDestination) {
        fragment.viewModel.navigate(presentationDestination)
    }

}
