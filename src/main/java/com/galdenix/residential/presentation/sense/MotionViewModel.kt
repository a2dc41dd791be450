/*
 * Holds whether basic mode is on, plus a second flag, for the motion screen. onStart reads basic
 * mode and sets the state with the flag true. onRenewNowAction keeps the basic-mode value, clears
 * the flag and then emits the default navigation event. Use case errors go to notifyError.
 */
package com.galdenix.residential.presentation.sense

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.basicmode.usecase.GetIsBasicModeUseCase
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.logging.legacy.LegacyLogger
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import motionnavigation.MotionNavigationEvent
import motionstate.MotionState

class MotionViewModel(
    private val getIsBasicModeUseCase: GetIsBasicModeUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    errorLogger = errorLogger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper,
) {
    fun onRenewNowAction() {
        // The cast holds because initialState and every update in this class produce a
        // MotionState. It would throw if the state were ever some other ViewState.
        updateState { lastState -> MotionState((lastState as MotionState).isBasicMode, false) }
        navigate(MotionNavigationEvent.Default)
    }

    override fun initialState(): ViewState =
        MotionState()

    /**
     * Each onStart call refetches basic mode and sets the second flag back to true, which undoes a
     * clear made by onRenewNowAction.
     */
    override fun onStart() {
        useCaseExecutor.execute(
            useCase = getIsBasicModeUseCase,
            onSuccess = { isBasicMode ->
                updateState { MotionState(isBasicMode, true) }
            },
            onError = ::notifyError,
        )
    }
}
