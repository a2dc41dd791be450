/*
 * Events a view model logs as report entries, each building its message from its payload when
 * created and all sharing one report tag.
 */
package viewmodel.events

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.logging2.ReportLogEntry

sealed class ViewModelEvent: ReportLogEntry() {

    data class UpdateState(val state: ViewState): ViewModelEvent() {
        override val message: String = "Update State:: viewState -> $state"
    }

    data class NotifyCommand(val dialogCommand: ErrorState): ViewModelEvent() {
        override val message: String = "Notify Command:: command: $dialogCommand"
    }

    final override val reportTag: String = "BaseViewModel"
}
