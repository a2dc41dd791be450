/*
 * A sealed two-case state, connected or disconnected, so `when` checks over it need no else
 * branch.
 */
package app.ui.state2

sealed class TalbeNexState {

    object Connected : TalbeNexState()

    object Disconnected : TalbeNexState()
}
