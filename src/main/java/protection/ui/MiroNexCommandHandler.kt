/*
 * Handles commands aimed at the problem-report card. Only a ProblemReportSubmitted command has an
 * effect: it tracks a submit-view analytics event and then shows a message dialog with an OK
 * button on the card. Every other command, and every showDialog call, is ignored.
 */
package protection.ui

import app.valranor.contract.ErrorState
import app.common.navigation.PresentationDestination
import app.ui.dialog.createDialogOnView
import app.ui.support.CardCommandListener
import com.galdenix.torrenix.mironex.presentation.mironex.devicesettings.problemreport.ProblemReportDialogCommand
import com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.widgets.MiroNexSubmitProblemReportCardView
import com.plumewifi.plume.R
import ohp.analytics.OhpEvent

class MiroNexCommandHandler(private val cardView: MiroNexSubmitProblemReportCardView) :
    CardCommandListener {
    override fun navigateTo(dialogCommand: ErrorState) {
        // Any other ErrorState passes through silently, with no fallback dialog.
        if(dialogCommand is ProblemReportDialogCommand.ProblemReportSubmitted) {
            cardView.analyticsReporter.trackEvent(OhpEvent.OhpScreenEvent.DeviceSettingsSubmitView)
            cardView.createDialogOnView(
                messageRes = R.string.outside_home_protection_submit_problem_success_message,
                positiveButtonRes = R.string.ok
            )
        }
    }

    override fun showDialog(presentationDestination: PresentationDestination) = Unit
}
