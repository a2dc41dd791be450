/*
 * Forwards destinations passed to showDialog to the person details card view's navigation handler.
 * Error states passed to navigateTo are ignored.
 */
package app.timeout.ui

import app.valranor.contract.ErrorState
import app.common.navigation.PresentationDestination
import app.ui.support.CardCommandListener
import com.galdenix.wifi.ui.timeout.PersonDetailsTimeoutCardView

internal class PersonDetailsNavigator(private val view: PersonDetailsTimeoutCardView) : CardCommandListener {

    override fun showDialog(destination: PresentationDestination) {
        view.onNavigationCommand(destination)
    }
    override fun navigateTo(dialogCommand: ErrorState) {
        // no op
    }
}
