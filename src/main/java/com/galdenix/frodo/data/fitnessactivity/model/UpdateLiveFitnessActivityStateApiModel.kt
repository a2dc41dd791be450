/*
 * Three commands that change a live activity's state: resume, pause and stop.
 */
package com.galdenix.frodo.data.fitnessactivity.model

internal enum class UpdateLiveFitnessActivityStateApiModel {
    RESUME, PAUSE, STOP
}
