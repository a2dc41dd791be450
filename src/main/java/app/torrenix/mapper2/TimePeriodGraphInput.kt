package app.torrenix.mapper2

import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel

/**
 * All instances hold no fields, so any two compare equal.
 */
class TimePeriodGraphInput {
    // Never set: reading it throws.
    val timePeriod: TorreNixTimePeriodUiModel get() = throw NullPointerException()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is TimePeriodGraphInput
    }

    // All instances share one hash code, consistent with equals.
    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * Fixed text naming both fields as null, matching that nothing is ever set.
     */
    override fun toString(): String = "MapperInput(timePeriod=null, graphData=null)"
}
