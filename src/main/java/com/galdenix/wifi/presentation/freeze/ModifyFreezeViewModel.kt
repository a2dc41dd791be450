/*
 * Runs three freeze-change actions for a member as use cases through BaseViewModel.start, first
 * turning the MemberIdentifier into its domain form with the shared mapper. Failures go either to
 * notify with a ModifyFreezeError or to notifyError with the result of generalExceptionMapper. The
 * first two actions share handleError. The clear-schedule action handles
 * IllegalDeviceFreezeDomainException itself.
 */
package com.galdenix.wifi.presentation.freeze

import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.model.exception.UnknownDomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.freeze.exception.IllegalDeviceFreezeDomainException
import com.galdenix.wifi.domain.freeze.usecase.ClearScheduleFreezeUseCase
import com.galdenix.wifi.domain.freeze.usecase.ClearSuspendedFreezeUseCase
import com.galdenix.wifi.domain.freeze.usecase.SuspendFreezeUntilMidnightUseCase
import app.tracing.Logger2 as Logger
import app.freeze.mapper.FreezeSubjectPresentationToDomainMapper
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState
import app.freeze2.DisableLocationScheduleRequestDomainModel
import app.freeze2.PersonRef
import freeze.presentation.MemberIdentifier
import freeze.presentation.FreezeError as ModifyFreezeError
import kotlinx.coroutines.CoroutineScope

/**
 * useCaseExecutorProvider and logger are only passed up to BaseViewModel, while
 * generalExceptionMapper is passed up and also kept for the error branches below.
 */
class ModifyFreezeViewModel(
    private val suspendFreezeUntilMidnightUseCase: SuspendFreezeUntilMidnightUseCase,
    private val clearScheduleFreezeUseCase: ClearScheduleFreezeUseCase,
    private val clearSuspendedFreezeUseCase: ClearSuspendedFreezeUseCase,
    private val freezeSubjectIdPresentationToDomainMapper: FreezeSubjectPresentationToDomainMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    private val generalExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ModifyFreezeError>(
    useCaseExecutorProvider, logger, generalExceptionMapper
) {

    /**
     * No method here sets any other state, so the view state stays NotLoading unless BaseViewModel
     * changes it.
     */
    override fun initialState(): ViewState = NotLoading.INSTANCE

    /**
     * Suspends the member's freeze until midnight, and any DomainException from the use case goes
     * through handleError.
     */
    fun onUnfreezeUntilEndOfDayAction(
        freezeSubjectId: MemberIdentifier
    ) {

        start(
            useCase = suspendFreezeUntilMidnightUseCase,
            value = freezeSubjectIdPresentationToDomainMapper.map(freezeSubjectId),
            onSuccess = { _ ->
                notify(ModifyFreezeError.Unknown)
            },
            onError = { error ->
                handleError(error)
            }
        )
    }

    /**
     * Clears a suspended freeze so that the freeze applies again, with the same error handling as
     * the until-midnight action.
     */
    fun onReApplyFreezeAction(freezeSubjectId: MemberIdentifier) {

        start(
            useCase = clearSuspendedFreezeUseCase,
            value = freezeSubjectIdPresentationToDomainMapper.map(freezeSubjectId),
            onSuccess = { _ ->
                notify(ModifyFreezeError.Unknown)
            },
            onError = { error ->
                handleError(error)
            }
        )
    }

    /**
     * The request pairs the mapped member id with syraVoId, and its error handler sits inline here
     * instead of going through handleError.
     */
    fun onClearScheduledFreeze(freezeSubjectId: MemberIdentifier, syraVoId: String) {

        start(
            useCase = clearScheduleFreezeUseCase,
            value = DisableLocationScheduleRequestDomainModel(
                freezeSubjectId = freezeSubjectIdPresentationToDomainMapper.map(freezeSubjectId),
                syraVoId = syraVoId
            ),
            onSuccess = { _ ->
                notify(ModifyFreezeError.Unknown)
            },
            onError = { error ->
                when (error) {
                    is IllegalDeviceFreezeDomainException -> {
                        // Only a Person owner carries an id and name; any other owner still yields
                        // DravaFen, with both fields empty.
                        when (val owner = error.deviceOwner) {
                            is PersonRef.Person -> notify(
                                ModifyFreezeError.ModifyDravaFenFreezeError(personId = owner.personId, personName = owner.personName)
                            )
                            else -> notify(
                                ModifyFreezeError.ModifyDravaFenFreezeError(personId = "", personName = "")
                            )
                        }
                    }
                    else -> {
                        // Any other error of this action goes through the general mapper and is
                        // reported with notifyError instead of notify.
                        notifyError(generalExceptionMapper.toPresentation(error))
                    }
                }
            }
        )
    }

    /**
     * Only UnknownDomainException becomes a ModifyFreezeError carrying the throwable's message,
     * and every other DomainException goes to the general mapper.
     */
    private fun handleError(error: DomainException) {
        when (error) {
            is UnknownDomainException -> {
                // A throwable with no message gives an empty string, so ModifyFreezeError never receives
                // null.
                notify(ModifyFreezeError.ModifyFreezeError(error.throwable.message.orEmpty()))
            }
            else -> {
                notifyError(generalExceptionMapper.toPresentation(error))
            }
        }
    }
}
