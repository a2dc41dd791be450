package freezemapper

import app.freeze.TimeValueUiModel

/**
 * A time label shown on a freeze schedule card; a range runs from a start time to an end time.
 */
sealed class FreezeTimeLabel {
    data class Range(val start: TimeValueUiModel, val end: TimeValueUiModel) : FreezeTimeLabel()
}
