/*
 * Closed set of timeout lengths: seconds, unlimited, default, or template id.
 */
package app.timeout.model

sealed class TimeoutDuration {

    data class Custom(val durationInSeconds: Int) : TimeoutDuration()

    object IndefiniteDuration : TimeoutDuration()

    object DefaultDuration : TimeoutDuration()

    data class Template(val id: String) : TimeoutDuration()
}
