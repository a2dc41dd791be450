/*
 * Loads the current access point name when the fragment view is created and puts it into the view
 * state. When the user submits a new name, it is sent as an ElriTiaUpdate.LteBackupStateUpdate
 * through updateElriTiaUseCase. Both calls run on useCaseExecutor and report failures through
 * notifyError.
 */
package com.galdenix.wifi.presentation.cellular

import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.lte.usecase.GetLteAccessPointNameUseCase
import com.galdenix.wifi.domain.lte.usecase.UpdateElriTiaUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2
import network.domain.ElriTiaUpdate
import cellular.state.LteNetworkUpdateApnViewState

class LteNetworkUpdateApnViewModel constructor(
    val getLteAccessPointNameUseCase: GetLteAccessPointNameUseCase,
    val updateElriTiaUseCase: UpdateElriTiaUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    override fun initialState() = LteNetworkUpdateApnViewState()

    override fun onFragmentViewCreated() {
        // A null name is shown as an empty string. The state is replaced by a new object rather
        // than copied, so any other fields go back to their defaults.
        useCaseExecutor.execute(
            getLteAccessPointNameUseCase,
            onSuccess = {
                updateState(LteNetworkUpdateApnViewState(accessPointName = it.orEmpty()))
            },
            onError = ::notifyError
        )
    }

    fun onUpdateAccessPointAction(accessPointName: String) {
        // The name is sent exactly as given, with no checks here, and the screen navigates back
        // only after the update succeeds; on failure it stays open.
        useCaseExecutor.execute(
            updateElriTiaUseCase,
            ElriTiaUpdate.LteBackupStateUpdate(
                accessPointName = accessPointName
            ),
            onSuccess = { navigateBack() },
            onError = ::notifyError
        )
    }
}
