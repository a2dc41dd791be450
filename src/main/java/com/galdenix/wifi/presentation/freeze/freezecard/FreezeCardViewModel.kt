/*
 * Drives the freeze card screen by loading a member's freeze state into FreezeCardViewState and,
 * on an edit action, either opening a freeze editor or clearing a scheduled freeze in place. Both
 * getFreezeState and onFreezeEditAction run getFreezeStateUseCase through the shared
 * useCaseExecutor and keep that job in pendingRequest, so each new request cancels the previous
 * one. The canPerformFreezeAction and clearFreezeProgress flags gate the UI while requests run.
 * Clearing a schedule chains into getFreezeState to reload the card.
 */
package com.galdenix.wifi.presentation.freeze.freezecard

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.device.usecase.exception.DeviceNotFoundDomainException
import com.galdenix.wifi.domain.freeze.exception.IllegalDeviceFreezeDomainException
import com.galdenix.wifi.domain.freeze.state.GetFreezeStateUseCase
import com.galdenix.wifi.domain.freeze.usecase.ClearScheduleFreezeUseCase
import com.galdenix.wifi.presentation.freeze.state.EditFreezePresentationModel
import events.DeviceNotFoundEvent as DeviceNotFoundNotification
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import device.presentation2.ModifyingPersonFreezeDialogCommand
import app.freeze2.DisableLocationScheduleRequestDomainModel
import app.freeze2.PersonRef
import app.freeze.model2.SyraVo
import freeze.mapping.FreezeStateMapper
import freeze.presentation.MemberIdentifier
import freeze.FreezeCardViewState
import kotlinx.coroutines.CoroutineScope
import app.freeze.mapper.FreezeSubjectPresentationToDomainMapper
import app.timer.CountDownController
import app.tracing.Logger2 as Logger
import app.tracing.TraceLogger

class FreezeCardViewModel(
    private val getFreezeStateUseCase: GetFreezeStateUseCase,
    private val clearScheduleFreezeUseCase: ClearScheduleFreezeUseCase,
    private val freezeStateDomainToPresentationMapper: FreezeStateMapper,
    private val freezeSubjectIdPresentationToDomainMapper: FreezeSubjectPresentationToDomainMapper,
    private val traceLogger: TraceLogger,
    private val countdownTimer: CountDownController,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    private val generalExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<FreezeCardViewState, ErrorState>(useCaseExecutorProvider, logger, generalExceptionMapper) {

    /**
     * Holds the job of the most recent state request; each request cancels it before replacing it,
     * and it is also cancelled when the view is destroyed.
     */
    private var pendingRequest: UseCaseExecutor.CancellableJob? = null

    override fun initialState() = FreezeCardViewState()

    /**
     * Only the tracked state request is cancelled here; a schedule-clearing call launched with
     * start is not held in pendingRequest.
     */
    override fun onFragmentDestroyView() {
        pendingRequest?.cancel()
    }

    /**
     * Stops the countdown once the fragment is stopped, after the base class handles the stop.
     */
    override fun onFragmentStop() {
        super.onFragmentStop()
        countdownTimer.cancel()
    }

    /**
     * Reloads the card; success and failure both reset clearFreezeProgress and re-enable actions,
     * which is what ends the scheduled-freeze clear flow below. The two stopTrace calls end the
     * timing for either details screen.
     */
    fun getFreezeState(memberIdentifier: MemberIdentifier) {
        pendingRequest?.cancel()
        val params = freezeSubjectIdPresentationToDomainMapper.map(memberIdentifier)
        // On success updateFreezeState is written straight from the newly mapped state in the same
        // copy, rather than through setCanFreezeAction, which would read the old freezeState.
        pendingRequest = useCaseExecutor.execute(
            useCase = getFreezeStateUseCase,
            value = params,
            onSuccess = { syraVo ->
                val freezeState = freezeStateDomainToPresentationMapper.toPresentation(syraVo)
                updateState { lastState ->
                    lastState.copy(
                        canPerformFreezeAction = true,
                        updateFreezeState = freezeState.active,
                        freezeState = freezeState,
                        clearFreezeProgress = false
                    )
                }
                traceLogger.stopTrace("DeviceDetailsScreen", "DeviceFreezeState")
                traceLogger.stopTrace("PersonDetailsScreen", "DeviceFreezeState")
            },
            onError = { exception ->
                traceLogger.stopTrace("DeviceDetailsScreen", "DeviceFreezeState")
                traceLogger.stopTrace("PersonDetailsScreen", "DeviceFreezeState")
                updateState { lastState ->
                    lastState.copy(clearFreezeProgress = false)
                }
                setCanFreezeAction(true)
                when (exception) {
                    is DeviceNotFoundDomainException -> notify(DeviceNotFoundNotification)
                    else -> notifyError(exception)
                }
            }
        ) as UseCaseExecutor.CancellableJob
    }

    /**
     * Fetches the current domain state fresh instead of trusting the presentation state, then
     * chooses the action by its variant: for example, Frozen opens the active-freeze editor, while
     * EmptySyraVo opens scheduling.
     */
    fun onFreezeEditAction(freezeSubject: MemberIdentifier) {
        setCanFreezeAction(false)
        pendingRequest?.cancel()
        // Actions were disabled first so repeated taps cannot start a second edit; every branch
        // except Scheduled re-enables them after handling, and the error path does too.
        val params = freezeSubjectIdPresentationToDomainMapper.map(freezeSubject)
        pendingRequest = useCaseExecutor.execute(
            useCase = getFreezeStateUseCase,
            value = params,
            onSuccess = { freezeState ->
                when (freezeState) {
                    is SyraVo.Frozen -> {
                        // Opens the editor for the running freeze, passing the subject along with
                        // the domain state's syraVoId and its isMiroNexEnabled flag.
                        navigate(
                            FreezeCardDestination.EditFreezeDestination(
                                EditFreezePresentationModel.EditActiveFreeze(
                                    freezeSubject,
                                    freezeState.syraVoId,
                                    freezeState.isMiroNexEnabled
                                )
                            )
                        )
                    }

                    // No freeze exists, so the user is sent to create a scheduled one for this
                    // subject.
                    SyraVo.EmptySyraVo -> {
                        navigate(FreezeCardDestination.ScheduledFreezeDestination(freezeSubject))
                    }

                    is SyraVo.Scheduled -> {
                        // A scheduled freeze is cleared in place rather than edited; the progress
                        // flag stays set and actions stay disabled until the follow-up
                        // getFreezeState finishes or the clear fails.
                        val scheduleId = freezeState.syraVoId
                        updateState { lastState ->
                            lastState.copy(clearFreezeProgress = true)
                        }
                        setCanFreezeAction(false)
                        // This cancels the job whose result is being handled right now; the clear
                        // call started next is never stored in pendingRequest, so a later
                        // getFreezeState or view destruction does not cancel it.
                        pendingRequest?.cancel()
                        // The subject is mapped to its domain id again and paired with the
                        // schedule's syraVoId to build the disable request; on success
                        // getFreezeState refreshes the card.
                        start(
                            useCase = clearScheduleFreezeUseCase,
                            value = DisableLocationScheduleRequestDomainModel(
                                freezeSubjectIdPresentationToDomainMapper.map(freezeSubject),
                                scheduleId
                            ),
                            onSuccess = {
                                getFreezeState(freezeSubject)
                            },
                            onError = { exception ->
                                updateState { lastState ->
                                    lastState.copy(clearFreezeProgress = false)
                                }
                                setCanFreezeAction(true)
                                when (exception) {
                                    is IllegalDeviceFreezeDomainException -> {
                                        // The owner comes from the exception: a Person owner fills
                                        // the dialog with its id and name, and any other owner
                                        // yields a dialog with empty fields.
                                        val deviceOwner = exception.deviceOwner
                                        notify(
                                            when (deviceOwner) {
                                                is PersonRef.Person -> ModifyingPersonFreezeDialogCommand(
                                                    personId = deviceOwner.personId,
                                                    personName = deviceOwner.personName
                                                )

                                                else -> ModifyingPersonFreezeDialogCommand(
                                                    personId = "",
                                                    personName = ""
                                                )
                                            }
                                        )
                                    }

                                    else -> notifyError(generalExceptionMapper.toPresentation(exception))
                                }
                            }
                        )
                    }

                    is SyraVo.Indefinite -> {
                        // no impl
                    }

                    is SyraVo.ScheduledOneTimeAccess -> {
                        // A one-time-access schedule opens the editor in reapply mode, titled with
                        // the schedule's name and keeping its syraVoId.
                        navigate(
                            FreezeCardDestination.EditFreezeDestination(
                                EditFreezePresentationModel.ReapplyFreeze(
                                    title = freezeState.name,
                                    freezeSubjectId = freezeSubject,
                                    syraVoId = freezeState.syraVoId
                                )
                            )
                        )
                    }

                    // Indefinite and NoSyraVo cause no navigation, so their only effect is the
                    // re-enabling of actions below.
                    SyraVo.NoSyraVo -> {
                        // no impl
                    }
                }
                if (freezeState !is SyraVo.Scheduled) setCanFreezeAction(true)
                pendingRequest?.cancel()
            },
            onError = { exception ->
                when (exception) {
                    is DeviceNotFoundDomainException -> notify(DeviceNotFoundNotification)
                    else -> notifyError(exception)
                }
                setCanFreezeAction(true)
            }
        ) as UseCaseExecutor.CancellableJob
    }

    /**
     * Sets whether freeze actions are allowed; updateFreezeState is true only when actions are
     * allowed and the stored freezeState is active. For example, enabling with an inactive state
     * gives true and false, and disabling gives false for both.
     */
    fun setCanFreezeAction(canPerformFreezeAction: Boolean) {
        updateState { lastState ->
            lastState.copy(
                canPerformFreezeAction = canPerformFreezeAction,
                updateFreezeState = canPerformFreezeAction && lastState.freezeState.active
            )
        }
    }

}
