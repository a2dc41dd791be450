/*
 * A sealed set of error states for the freeze screen, so a when over them can be exhaustive. Only
 * two carry data: one holds the affected person's name and id, the other wraps a schedule freeze
 * error.
 */
package app.freeze.presentation

import app.valranor.contract.ErrorState

sealed class SyraVoError : ErrorState() {
    object UnknownFreezeError : SyraVoError()
    object NoPersonFreezeError : SyraVoError()
    data class ModifyingPersonFreezeError(
        val personName: String,
        val personId: String
    ) : SyraVoError()

    object OverlappingScheduleFreezeError : SyraVoError()

    object InvalidTimeFreezeError : SyraVoError()

    data class ScheduleFreezeError(
        val freezeError: schedule.freeze.ScheduleFreezeError
    ) : SyraVoError()

    object SchedulingNotAllowedFreezeError : SyraVoError()

    object SavingFreezeError : SyraVoError()
}
