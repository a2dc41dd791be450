package app.ui.animation2

/**
 * Layout params of a staggered layout's child: its own start delay and duration in milliseconds,
 * -1 when not set.
 */
interface StaggeredLayoutParams {
    fun startDelay(): Long

    fun duration(): Long
}
