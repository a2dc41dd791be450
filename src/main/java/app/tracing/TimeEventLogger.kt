/*
 * Declares a timing contract: a template pairs a message with a color, an event adds a timestamp
 * and elapsed time, and withTimingCallback returns a callback of the same type built from start
 * and end templates.
 */
package app.tracing

/**
 * Logger that is used to verify timing of actions or flows
 */
interface TimeEventLogger {
    data class TimeEvent(
        val message: String,
        val color: Long,
        val timestamp: Long,
        val timeElapsed: Long
    )

    data class TimeEventTemplate(val message: String, val color: Long)

    fun startEvent(template: TimeEventTemplate)

    fun stop()

    fun endEvent(template: TimeEventTemplate)

    fun recordEvent(timeElapsed: Long, template: TimeEventTemplate)

    fun <RESULT> withTimingCallback(
        startTemplate: TimeEventTemplate,
        endTemplate: TimeEventTemplate,
        callback: (RESULT) -> Unit
    ): (RESULT) -> Unit
}
