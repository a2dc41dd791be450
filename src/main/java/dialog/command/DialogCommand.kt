/*
 * Enumerates the support and account actions a dialog can trigger, each holding the one email,
 * phone number or URL it needs, usable wherever an ErrorState is expected.
 */
package dialog.command

import app.valranor.contract.ErrorState

/**
 * Being sealed, a when over these nine commands can be exhaustive without an else.
 */
sealed class DialogCommand : ErrorState() {
    data class EmailSupportDialogCommand(val email: String) : DialogCommand()
    data class ChatSupportDialogCommand(val chatSupportUrl: String) : DialogCommand()
    data class CallSupportDialogCommand(val phoneNumber: String) : DialogCommand()
    data class MonthlyUsageDialogCommand(val monthlyUsageUrl: String) : DialogCommand()
    data class AccountDialogCommand(val accountUrl: String) : DialogCommand()
    data class BuyPodDialogCommand(val buyPodUrl: String) : DialogCommand()
    data class RebootModemDialogCommand(val rebootModemUrl: String) : DialogCommand()
    data class WifiCheckupDialogCommand(val wifiCheckupUrl: String) : DialogCommand()
    data class UpgradeSpeedDialogCommand(val upgradeSpeedUrl: String) : DialogCommand()
}
