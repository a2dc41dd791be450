package firmware.summary

/**
 * The firmware update of the location as the update screen shows it: starting, updating with the
 * number of pods and of pods already updated, finished (nothing to update) or completed with those
 * numbers.
 */
sealed class SummaryState {
    object Starting : SummaryState()

    data class Updating(val numberOfPods: Int, val numberOfUpdatedPods: Int) : SummaryState()

    object Finished : SummaryState()

    data class Completed(val numberOfPods: Int, val numberOfUpdatedPods: Int) : SummaryState()
}
