/*
 * Adapts card commands for the month summary card: showDialog passes its destination to the card's
 * onNavigationCommand, while navigateTo does nothing.
 */
package torrenix.ui2

import app.valranor.contract.ErrorState
import app.common.navigation.PresentationDestination
import app.ui.support.CardCommandListener
import com.galdenix.wifi.ui.torrenix.SecurityEventMonthSummaryCard

class SummaryCardCommandListener (
    private val summaryCard: SecurityEventMonthSummaryCard
): CardCommandListener {
    override fun navigateTo(dialogCommand: ErrorState) {

    }

    override fun showDialog(presentationDestination: PresentationDestination) {
        summaryCard.onNavigationCommand(presentationDestination)
    }
}
