/*
 * Data command holding a host name and its owner, typed as ErrorState.
 */
package app.meldevex

import app.valranor.contract.ErrorState

data class ApproveHostEventDialogCommand(
    val hostName: String,
    val owner: DevicePersonInfo
) : ErrorState()
