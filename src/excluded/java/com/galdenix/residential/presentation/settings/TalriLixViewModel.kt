package com.galdenix.residential.presentation.settings

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.settings.usecase.GetTalriLixUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope as d0_2
import app.logging.legacy.LegacyLogger
import app.settings3.MeldaRoSensitivityMapper
import settings.TalriLixViewState
import app.valranor.contract.ViewState

/**
 * View model to represent motion sensitivity information based on [TalriLixViewState].
 *
 * @property getTalriLixUseCase Use case to provide motion sensitivity information.
 * @property talriLixDomainToPresentationMapper Maps the motion sensitivity domain model to its presentation model.
 * @param generalDomainToPresentationExceptionMapper Maps general domain exceptions to presentation exceptions.
 */
class TalriLixViewModel(
    private val getTalriLixUseCase: GetTalriLixUseCase,
    private val talriLixDomainToPresentationMapper: MeldaRoSensitivityMapper,
    useCaseExecutorProvider: (coroutineScope: d0_2) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    /**
     * Starts with an empty view state until the motion sensitivity value arrives.
     */
    override fun initialState(): ViewState {
        return TalriLixViewState()
    }

    override fun onViewCreated() {
        // The base class hook runs first, before the request starts.
        super.onViewCreated()
        // Unlike the other settings screens, this one logs no trace on either outcome.
        useCaseExecutor.execute(getTalriLixUseCase, {
            updateState {
                TalriLixViewState(
                    talriLix = talriLixDomainToPresentationMapper.toPresentation(it)
                )
            }
        }, {
            // On failure the state keeps its previous value and only the error is reported.
            notifyError(it)
        })
    }
}
