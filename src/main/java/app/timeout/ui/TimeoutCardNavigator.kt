/*
 * Forwards destinations passed to showDialog to the timeout card view's navigation callback. Error
 * states passed to navigateTo are ignored.
 */
package app.timeout.ui

import app.valranor.contract.ErrorState
import app.common.navigation.PresentationDestination
import app.ui.support.CardCommandListener
import com.galdenix.wifi.ui.timeout.TimeoutCardView

internal class TimeoutCardNavigator(private val view: TimeoutCardView) : CardCommandListener {

    override fun showDialog(presentationDestination: PresentationDestination) {
        view.onNavigationCommand.invoke(presentationDestination)
    }

    override fun navigateTo(dialogCommand: ErrorState) {
        // no op
    }
}
