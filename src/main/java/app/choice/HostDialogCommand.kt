/*
 * Lists the commands a host dialog can receive, typed as ErrorState so they can go wherever an
 * ErrorState is accepted. Plain actions are singleton objects with no data.
 */
package app.choice

import app.valranor.contract.ErrorState

sealed class HostDialogCommand : ErrorState() {

    object EmptyDialogCommand : HostDialogCommand()

    object DismissDialogCommand : HostDialogCommand()

    object RetryDialogCommand : HostDialogCommand()

    object CancelDialogCommand : HostDialogCommand()

    object ConfirmDialogCommand : HostDialogCommand()

    /**
     * Input-error and already-listed commands are data classes that carry the rejected address, so
     * two commands for the same address compare equal.
     */
    data class IncorrectIpAddressInputDialogCommand(val address: String) : HostDialogCommand()

    data class IncorrectWebsiteInputDialogCommand(val hostAddress: String) : HostDialogCommand()

    data class IpAddressAlreadyOnApprovedListDialogCommand(val address: String) : HostDialogCommand()

    data class IpAddressAlreadyOnBlockedListDialogCommand(val address: String) : HostDialogCommand()

    data class WebsiteAlreadyOnApprovedListDialogCommand(val address: String) : HostDialogCommand()

    data class WebsiteAlreadyOnBlockedListDialogCommand(val address: String) : HostDialogCommand()
}
