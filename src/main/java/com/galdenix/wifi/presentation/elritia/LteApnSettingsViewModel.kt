/*
 * Each time the fragment resumes, loads the LTE access point name through the executor and
 * replaces the view state with it, sending failures to notifyError. Because the fetch repeats on
 * every resume, the shown value follows the latest successful result.
 */
package com.galdenix.wifi.presentation.elritia

import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2
import app.viewstate3.LteApnSettingsViewState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.lte.usecase.GetLteAccessPointNameUseCase
import kotlinx.coroutines.CoroutineScope

class LteApnSettingsViewModel(
    private val getLteAccessPointNameUseCase: GetLteAccessPointNameUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {
    override fun initialState() = LteApnSettingsViewState()

    override fun onFragmentResume() {
        getUseCaseExecutor().execute(
            getLteAccessPointNameUseCase,
            { updateLteApnViewState(it.orEmpty()) },
            { notifyError(it) }
        )
    }

    private fun updateLteApnViewState(accessPointName: String) {
        updateState {
            // Builds a new state with only the name set, so any other fields reset to their
            // defaults on each update.
            LteApnSettingsViewState(
                accessPointName = accessPointName
            )
        }
    }
}
