/*
 * ErrorState subtype carrying the IP address reported as a duplicate.
 */
package app.settings.portforwarding

import app.valranor.contract.ErrorState

data class DuplicateIpAddressErrorDialogCommand(val ipAddress: String) : ErrorState()
