/*
 * Models the four states a timeout card can show, and each of them carries the basic-mode flag.
 * NotSet and FirstTimeUserExperience carry only that flag, which defaults to false. Active and
 * Idle also carry a device count and people.
 */
package com.galdenix.wifi.presentation.timeout.card

import app.presentation.timeout.PersonTimeoutPresentationModel

sealed class TimeoutCardState {
    abstract val isBasicMode: Boolean

    data class NotSet(
        override val isBasicMode: Boolean = false
    ) : TimeoutCardState()

    data class FirstTimeUserExperience(
        override val isBasicMode: Boolean = false
    ) : TimeoutCardState()

    /**
     * Active holds both the full timeout and the time left in milliseconds, while Idle gives its
     * length in minutes.
     */
    data class Active(
        val timeoutInMilliseconds: Long,
        val deviceCount: Int,
        val people: Collection<PersonTimeoutPresentationModel>,
        val millisUntilFinished: Long,
        override val isBasicMode: Boolean
    ) : TimeoutCardState()

    data class Idle(
        val timeoutMinutes: Long,
        val deviceCount: Int,
        val people: Collection<PersonTimeoutPresentationModel>,
        override val isBasicMode: Boolean
    ) : TimeoutCardState()
}
