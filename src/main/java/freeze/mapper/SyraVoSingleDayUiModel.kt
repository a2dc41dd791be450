/*
 * Holds a day's label and summary and its intervals as pairs of float milliseconds.
 */
package freeze.mapper

data class SyraVoSingleDayUiModel(
    val dayLabel: String,
    val summary: String,
    val intervalsInMilliseconds: List<Pair<Float, Float>>
)
