/*
 * View state pairing the collection of IP reservation models with a loading flag.
 */
package app.brarevia.state

import app.valranor.contract.ViewState
import app.settings.portforwarding.BrareViaPresentationModel

data class BrareViaViewState(
    val ipReservations: Collection<BrareViaPresentationModel>,
    val isDataLoading: Boolean
) : ViewState
