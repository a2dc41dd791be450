package app.household.presentation

/** Timeout (pause) status of a person or of the household, as the people list shows it. */
sealed class PausePresentationModel {
    object Running : PausePresentationModel()

    /** minutes is the time left, in whole minutes. */
    data class TimedPause(val minutes: Long) : PausePresentationModel()

    object Stopped : PausePresentationModel()

    object Idle : PausePresentationModel()
}
