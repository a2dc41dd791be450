/*
 * Holds a live activity's state, type label, start time and elapsed duration, both in seconds.
 */
package com.galdenix.frodo.data.fitnessactivity.model

internal data class LiveFitnessActivityApiModel(
    val state: State,
    val type: String,
    val startAtSeconds: Long,
    val durationSeconds: Long
) {

    internal enum class State {
        Idle,
        Ongoing,
        Paused,
    }

}
