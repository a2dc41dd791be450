/*
 * Holds the view state for the Sense home section and its link to settings. When the view is
 * created, it fetches the section information and replaces the whole state with a new
 * SenseHomeViewState built from isBasicMode. A settings click navigates to the Sense settings
 * destination.
 */
package com.galdenix.residential.presentation.home

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.home.usecase.GetSenseHomeSectionInformationUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2
import app.defaults2.SenseHomeViewState
import app.presentation.destination.HomePresentationDestination

class SenseHomeViewModel(
        private val getSenseHomeSectionInformationUseCase: GetSenseHomeSectionInformationUseCase,
        generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
        useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
        errorLogger: Logger2)
    : BaseViewModel<SenseHomeViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    override fun initialState(): SenseHomeViewState {
        return SenseHomeViewState()
    }

    override fun onViewCreated() {
        // Unlike the personalize screen, no loading flag is set and no error callback is given
        // here. On success, the new state carries over no earlier field values.
        useCaseExecutor.execute(
                getSenseHomeSectionInformationUseCase, { senseSectionInformation ->
            updateState { SenseHomeViewState(senseSectionInformation.isBasicMode) }
        })
    }

    fun onSettingsClicked() {
        navigate(HomePresentationDestination.SenseSettingsPresentationDestination)
    }
}
