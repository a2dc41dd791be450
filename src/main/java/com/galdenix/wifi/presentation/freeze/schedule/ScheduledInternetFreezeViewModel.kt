/*
 * Backs a screen that lists internet freeze schedules for one subject, which may be a person, a
 * device or the at-home case, and lets the user enable, clear or delete a schedule. onCreate loads
 * and sorts the schedules and, depending on the subject kind, fetches the person or device details
 * to fill the label and assignee fields. toggleSchedule and deleteSchedule share the isLoading
 * flag as a guard, so a new action is ignored while one is running. Every use case runs through
 * useCaseExecutor with callbacks that copy the current view state. Most failures go to onError,
 * which turns them into error notices or dialogs and then resets the loading flags.
 */
package com.galdenix.wifi.presentation.freeze.schedule

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.model.exception.UnknownDomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.internal.exception.model.ErrorResponsePresentationException
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.device.details.GetDeviceDetailsUseCase
import com.galdenix.wifi.domain.freeze.exception.IllegalDeviceFreezeDomainException
import com.galdenix.wifi.domain.freeze.usecase.ClearScheduleFreezeUseCase
import com.galdenix.wifi.domain.freeze.usecase.DeleteSyraVoUseCase
import com.galdenix.wifi.domain.freeze.usecase.EnableLocationSyraVoUseCase
import com.galdenix.wifi.domain.freeze.usecase.GetFreezeSchedulesUseCase
import com.galdenix.wifi.domain.person.usecase.GetPersonUseCase
import devicedetails.DevicePersonAssignment
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import device.presentation2.ModifyingPersonFreezeErrorDialogCommand
import app.freeze2.DisableLocationScheduleRequestDomainModel
import app.freeze2.EnableSyraVoRequestDomainModel
import app.freeze2.PersonRef
import app.freeze.subject.FreezeSubjectState
import app.freeze.mapper.FreezeSubjectPresentationToDomainMapper
import app.freeze.presentation.SyraVoPresentationMapper
import app.freeze.presentation.ScheduledInternetFreezeViewState as SyraVoViewState
import app.freeze.presentation.ScheduleDisplayOrderComparator
import freeze.presentation.MemberIdentifier
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger

class ScheduledInternetFreezeViewModel(
    private val clearScheduleFreezeUseCase: ClearScheduleFreezeUseCase,
    private val getFreezeSchedulesUseCase: GetFreezeSchedulesUseCase,
    private val enableSyraVoUseCase: EnableLocationSyraVoUseCase,
    private val deleteSyraVoUseCase: DeleteSyraVoUseCase,
    private val getPersonUseCase: GetPersonUseCase,
    private val getDeviceDetailsUseCase: GetDeviceDetailsUseCase,
    private val syraVoDomainToPresentationMapper: SyraVoPresentationMapper,
    private val scheduleListComparator: ScheduleDisplayOrderComparator,
    private val generalExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    private val freezeSubjectIdPresentationToDomainMapper: FreezeSubjectPresentationToDomainMapper,
    useCaseExecutorProvider: @JvmSuppressWildcards (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger
) : BaseViewModel<SyraVoViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalExceptionMapper) {

    /**
     * Starting state before onCreate: not loading, no schedules, no selected intervals, label None
     * and no assignee.
     */
    override fun initialState() = SyraVoViewState(
        isLoading = false,
        freezeSchedules = emptyList(),
        selectedScheduleTimeIntervals = emptyList(),
        label = FreezeSubjectState.None,
        assignedPersonName = null,
        assignedPersonId = null
    )

    fun onCreate(freezeSubject: MemberIdentifier) {
        // The schedules are mapped to presentation models and sorted for display, but the selected
        // intervals come from the first selected entry in the unsorted list. If no schedule is
        // selected, the intervals are empty. For example, A unselected and B selected gives B's
        // intervals.
        useCaseExecutor.execute(getFreezeSchedulesUseCase, freezeSubjectIdPresentationToDomainMapper.toDomain(freezeSubject),
            onSuccess = {
                updateState { oldState ->
                    val freezeSchedules = it.freezeSchedules.map(syraVoDomainToPresentationMapper::toPresentation)
                    // This copy sets isLoading to false, although onCreate itself never sets it to
                    // true.
                    oldState.copy(
                        isLoading = false,
                        freezeSchedules = freezeSchedules.sortedWith(scheduleListComparator),
                        selectedScheduleTimeIntervals = freezeSchedules
                            .firstOrNull { it.isSelected }
                            ?.schedule
                            .orEmpty()
                    )
                }
            }, onError = ::onError)

        // This request runs alongside the schedules request. The two callbacks set different
        // fields and each copies oldState, so neither one overwrites the other's result.
        if (freezeSubject is MemberIdentifier.Person) {
            val personId = freezeSubject.personId
            // The assignee id comes from the identifier, not from the response. A null name
            // becomes an empty string in both the label and the assignee name.
            useCaseExecutor.execute(getPersonUseCase, personId,
                onSuccess = {
                    updateState { oldState ->
                        oldState.copy(
                            label = FreezeSubjectState.Person(it.name.orEmpty()),
                            assignedPersonName = it.name.orEmpty(),
                            assignedPersonId = personId
                        )
                    }
                }, onError = ::onError)
        } else if (freezeSubject is MemberIdentifier.Empty) {
            // The at-home case makes no request: only the label changes, and the assignee fields
            // stay null.
            updateState { oldState ->
                oldState.copy(
                    label = FreezeSubjectState.AtHome
                )
            }
        } else if (freezeSubject is MemberIdentifier.Device) {
            // The label is left as None for devices. Errors from this request go straight to
            // notifyError instead of through onError.
            val macAddress = freezeSubject.macAddress
            useCaseExecutor.execute(getDeviceDetailsUseCase, macAddress,
                onSuccess = { deviceDetails ->
                    // Only a device assigned to a person fills in the assignee
                    val personAssignment = deviceDetails.personAssignment
                    if (personAssignment is DevicePersonAssignment.Assigned) {
                        // The assignee name is taken from the assignment, but the id is taken from
                        // deviceDetails.personId.
                        updateState { oldState ->
                            oldState.copy(
                                assignedPersonName = personAssignment.personName.orEmpty(),
                                assignedPersonId = deviceDetails.personId
                            )
                        }
                    }
                }, onError = {
                    notifyError(it)
                })
        }
    }

    /**
     * isClear picks between clearing the schedule and enabling it. The isLoading check drops the
     * call while another toggle or delete is running.
     */
    fun toggleSchedule(scheduleId: String, isClear: Boolean, freezeSubjectId: MemberIdentifier) {
        if (currentViewState().isLoading) {
            return
        }
        // The pending flag and isLoading are set before the launch call, so the callback that
        // clears them always runs after this update, however soon it completes.
        setLoading(true, scheduleId)
        // A successful clear unselects every schedule, not only scheduleId, and empties the
        // selected intervals.
        if (isClear) {
            useCaseExecutor.execute(
                clearScheduleFreezeUseCase, DisableLocationScheduleRequestDomainModel(freezeSubjectIdPresentationToDomainMapper.toDomain(freezeSubjectId), scheduleId),
                onSuccess = {
                    updateState { oldState ->
                        oldState.copy(
                            isLoading = false,
                            freezeSchedules = oldState.freezeSchedules.map { it.copy(isSelected = false, isSelectionPending = false) },
                            selectedScheduleTimeIntervals = emptyList()
                        )
                    }
                }, onError = ::onError
            )
        } else {
            // A successful enable makes scheduleId the only selected schedule. For example, with A
            // selected and B not, enabling B gives A false and B true, and the intervals become
            // B's schedule.
            useCaseExecutor.execute(
                enableSyraVoUseCase, EnableSyraVoRequestDomainModel(freezeSubjectIdPresentationToDomainMapper.toDomain(freezeSubjectId), scheduleId),
                onSuccess = {
                    val updatedSchedules = currentViewState().freezeSchedules.map {
                        // The same copy also clears the pending flag on every schedule.
                        it.copy(isSelected = it.id == scheduleId, isSelectionPending = false)
                    }
                    updateState { oldState ->
                        oldState.copy(
                            isLoading = false,
                            freezeSchedules = updatedSchedules,
                            selectedScheduleTimeIntervals = updatedSchedules
                                .firstOrNull { it.isSelected }
                                ?.schedule
                                .orEmpty()
                        )
                    }
                }, onError = ::onError
            )
        }
    }

    /**
     * Uses the same isLoading guard and pending marker as toggleSchedule. On success the schedule
     * is removed by id and the intervals are recomputed from what remains. Deleting the selected
     * schedule therefore leaves the intervals empty.
     */
    fun deleteSchedule(scheduleId: String) {
        if (currentViewState().isLoading) {
            return
        }

        setLoading(true, scheduleId)
        useCaseExecutor.execute(deleteSyraVoUseCase, scheduleId,
            onSuccess = {
                val updatedSchedules = currentViewState().freezeSchedules.filterNot { it.id == scheduleId }
                updateState { oldState ->
                    oldState.copy(
                        isLoading = false,
                        freezeSchedules = updatedSchedules,
                        selectedScheduleTimeIntervals = updatedSchedules
                            .firstOrNull { it.isSelected }
                            ?.schedule
                            .orEmpty()
                    )
                }
            }, onError = ::onError)
    }

    // Marks the schedule whose request is in flight as pending
    private fun setLoading(isLoading: Boolean, scheduleId: String) {
        // Each schedule is rewritten, so any pending flag from an earlier call is dropped unless
        // its id matches scheduleId.
        updateState { oldState ->
            oldState.copy(
                isLoading = isLoading,
                freezeSchedules = oldState.freezeSchedules.map {
                    it.copy(
                        isSelectionPending = it.id == scheduleId
                    )
                }
            )
        }
    }

    /**
     * Maps a failed domain call to a user-facing error or dialog. The specific exception types are
     * checked before the general mapper fallback.
     */
    private fun onError(error: DomainException) {
        when (error) {
            is UnknownDomainException -> {
                // Only the message of the wrapped throwable is carried into the new Throwable.
                notifyError(ErrorResponsePresentationException(Throwable(error.throwable.message)))
            }
            is IllegalDeviceFreezeDomainException -> {
                // A device freeze refused because of its owner shows the person dialog. A named
                // owner passes its name and id, and EmptyPerson passes empty strings. Any other
                // owner value falls back to the general mapper.
                when (val owner = error.deviceOwner) {
                    is PersonRef.Person -> {
                        notify(ModifyingPersonFreezeErrorDialogCommand(owner.personName, owner.personId))
                    }
                    PersonRef.EmptyPerson -> {
                        notify(ModifyingPersonFreezeErrorDialogCommand("", ""))
                    }
                    else -> {
                        notifyError(generalExceptionMapper.toPresentation(error))
                    }
                }
            }
            else -> {
                notifyError(generalExceptionMapper.toPresentation(error))
            }
        }
        // Runs after every branch above. It resets isLoading so that toggleSchedule and
        // deleteSchedule accept new calls again.
        setLoading(false, "")
    }
}
