package app.ui.state2

/**
 * Two singleton states; neither overrides equals, so compare by identity or type.
 *
 * (The first commit's compiled-Java form, written as the Kotlin sealed class it stands for, so that
 * Kotlin callers can match it exhaustively.)
 */
sealed class TalbeNexState {

    object Connected : TalbeNexState()

    object Disconnected : TalbeNexState()
}
