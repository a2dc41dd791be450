package support

import app.valranor.contract.ErrorState

/** Contact-support choices the home screen opens in a browser tab: live chat or the Wi-Fi checkup. */
sealed class ContactSupportDialogCommand : ErrorState() {
    data class ChatSupportDialogCommand(val chatSupportUrl: String) : ContactSupportDialogCommand()
    data class WifiCheckupDialogCommand(val wifiCheckupUrl: String) : ContactSupportDialogCommand()
}
