package app.timeout.ui

import app.valranor.contract.ErrorState
import app.common.navigation.PresentationDestination
import app.ui.support.CardCommandListener
import com.galdenix.wifi.ui.timeout.TimeoutCardView

internal class TimeoutCardNavigator(private val view: TimeoutCardView) : CardCommandListener {

    override fun onNavigationCommand(presentationDestination: PresentationDestination) {
        view.onNavigationCommand(presentationDestination)
    }

    /**
     * Dialog commands are dropped for this card; only navigation is forwarded.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        // no op
    }
}
