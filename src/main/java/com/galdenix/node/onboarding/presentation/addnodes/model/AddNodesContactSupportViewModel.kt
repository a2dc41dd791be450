/*
 * Loads support contact details for the add-nodes screen and publishes them as view state. When
 * the fragment's view is created, the base view model starts the support-information use case. A
 * result is turned into support methods by the presentation mapper and replaces the state. A
 * failure is passed to notifyError. Until a result arrives, the screen holds the default state
 * built by the no-argument constructor.
 */
package com.galdenix.node.onboarding.presentation.addnodes.model

import app.valranor.contract.ErrorState
import app.addnodes.AddNodesContactSupportViewState
import app.addnodes.mapping.StatePresentationMapper
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase
import kotlinx.coroutines.CoroutineScope
import support.SupportInformationDomainModel as SupportInformation

internal class AddNodesContactSupportViewModel(
    private val getSupportInformationUseCase: GetSupportInformationUseCase,
    private val addNodesSupportInformationDomainToPresentationMapper: StatePresentationMapper,
    useCaseExecutorProvider: (scope: CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<AddNodesContactSupportViewState, ErrorState>(useCaseExecutorProvider, logger, generalExceptionMapper) {

    override fun initialState(): AddNodesContactSupportViewState = AddNodesContactSupportViewState()

    /**
     * Runs on every view creation, so coming back to the screen fetches support information again.
     */
    override fun onFragmentViewCreated() {
        super.onFragmentViewCreated()
        start(
            getSupportInformationUseCase,
            onSuccess = ::populateSupportInformation, onError = ::notifyError
        )
    }

    private fun populateSupportInformation(supportInformation: SupportInformation) {
        // Builds a fresh state rather than copying the current one, so any other fields return to
        // their defaults.
        updateState {
            AddNodesContactSupportViewState(
                supportMethods = addNodesSupportInformationDomainToPresentationMapper.toPresentation(supportInformation)
            )
        }
    }
}
