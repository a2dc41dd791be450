/*
 * An error state that carries the device owner as an Assignee.
 */
package app.devicedetails

import app.valranor.contract.ErrorState

data class RequestPersonAssignmentConfirmation(
    val deviceOwner: Assignee
) : ErrorState()
