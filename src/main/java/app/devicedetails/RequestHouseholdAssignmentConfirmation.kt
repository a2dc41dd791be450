/*
 * An error state that carries the person id of the device owner.
 */
package app.devicedetails

import app.valranor.contract.ErrorState

data class RequestHouseholdAssignmentConfirmation(
    val deviceOwnerPersonId: String,
): ErrorState()
