package app.torrenix.mapper2

/**
 * All instances hold no fields, so any two compare equal.
 */
class TimePeriodGraphInput {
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
