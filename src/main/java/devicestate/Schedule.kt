/*
 * Schedule status; Frozen may carry an untyped value, null by default.
 */
package devicestate

sealed class Schedule {
    object Active : Schedule()
    object Paused : Schedule()
    object Unscheduled : Schedule()
    data class Frozen(
        val schedule: Any? = null
    ) : Schedule()
}
