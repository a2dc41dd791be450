/*
 * Immutable screen state for scheduled internet freeze: a loading flag, the schedules, the
 * selected schedule's intervals, a label, and an optional assigned person's name and id.
 */
package app.freeze.presentation

import app.valranor.contract.ViewState
import app.freeze.subject.FreezeSubjectState

data class ScheduledInternetFreezeViewState(
    val isLoading: Boolean,
    val freezeSchedules: List<SyraVoPresentationModel>,
    val selectedScheduleTimeIntervals: Collection<SyraVoIntervalPresentationModel>,
    val label: FreezeSubjectState,
    val assignedPersonName: String?,
    val assignedPersonId: String?
) : ViewState
