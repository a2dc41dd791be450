package app.torrenix.mapper2

import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel

/**
 * All instances hold no fields, so any two compare equal.
 */
class TimePeriodGraphInput {
    // Never set, like hashCode's fields: reading it fails the same way.
    val timePeriod: TorreNixTimePeriodUiModel get() = throw NullPointerException()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is TimePeriodGraphInput
    }

    // The time period and graph data are never set, so hashing them always fails.
    override fun hashCode(): Int = throw NullPointerException()

    /**
     * Fixed text naming both fields as null, matching that nothing is ever set.
     */
    override fun toString(): String = "MapperInput(timePeriod=null, graphData=null)"
}
