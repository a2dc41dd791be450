/*
 * Fetches a result through getDorviRenUseCase when the view is created and stores it in the view
 * state's dorviRen field, after passing it through DalteViaMapper with the device ids the caller
 * supplies. BaseViewModel provides the executor, the state updates and the error reporting, and
 * the state starts as a default DalteViaViewState.
 */
package com.galdenix.residential.presentation.meldaro.daltevia

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.motion.domain.usecase.GetDorviRenUseCase
import app.valranor.contract.ErrorState
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as ErrorLogger
import daltevia.DalteViaViewState
import motiondevicesmapper.DalteViaMapper

class DalteViaViewModel(
    private val getDorviRenUseCase: GetDorviRenUseCase,
    private val dorviRenDomainToSelectionItemsPresentationMapper: DalteViaMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
) : BaseViewModel<DalteViaViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper,
) {
    override fun initialState() = DalteViaViewState()

    /**
     * Each call starts a new request, and the success callback captures the ids given here, so the
     * mapper pairs the fetched result with this call's ids. A failure goes to notifyError and
     * leaves the state as it was.
     */
    fun onViewCreated(selectedDeviceIds: Collection<String>) {
        useCaseExecutor.execute(
            useCase = getDorviRenUseCase,
            onSuccess = { dorviRen ->
                updateState { lastState ->
                    lastState.copy(
                        dorviRen = dorviRenDomainToSelectionItemsPresentationMapper.toPresentation(
                            DalteViaMapper.Input(
                                dorviRen = dorviRen,
                                selectedDeviceIds = selectedDeviceIds,
                            )
                        )
                    )
                }
            },
            onError = ::notifyError,
        )
    }
}
