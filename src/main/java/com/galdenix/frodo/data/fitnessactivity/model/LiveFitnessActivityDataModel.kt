/*
 * Mirrors the live API model field for field, but start time and duration are in milliseconds.
 */
package com.galdenix.frodo.data.fitnessactivity.model

internal data class LiveFitnessActivityDataModel(
    val state: State,
    val type: String,
    val startAtMilliseconds: Long,
    val durationMilliseconds: Long
) {

    internal enum class State {
        Idle,
        Ongoing,
        Paused,
    }

}
