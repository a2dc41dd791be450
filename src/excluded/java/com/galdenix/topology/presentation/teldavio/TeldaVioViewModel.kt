/*
 * Fetches a string through GetTeldaVioUseCase while the view model is started and publishes it as
 * a TeldaVioViewState, marking whether it is empty. onStart runs the use case on the base executor
 * and keeps the returned Cancellable. onStop cancels and forgets it, so each stop-start cycle
 * triggers one fresh fetch.
 */
package com.galdenix.topology.presentation.teldavio

import app.valranor.contract.ErrorState
import ap0.TeldaVioViewState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.topology.usecase.GetTeldaVioUseCase
import app.tracing.Logger2 as ErrorLogger
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import listener.DigitalSecuritySettingsListener as TorreNixSettingsListener
import app.domain.repository.Cancellable

class TeldaVioViewModel(
    private val getTeldaVioUseCase: GetTeldaVioUseCase,
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
), TorreNixSettingsListener {

    /**
     * Holds every subscription started in onStart so onStop can cancel them; onStop clears the
     * set after cancelling.
     */
    private val disposables = hashSetOf<Cancellable>()

    /**
     * Until the first result arrives, the state is a TeldaVioViewState built from its default
     * arguments.
     */
    override fun initialState(): ViewState {
        return TeldaVioViewState()
    }

    override fun onStart() {
        super.onStart()
        // Each start begins a new force graph fetch; results go to updateTeldaVio and failures
        // to notifyError.
        disposables.add(useCaseExecutor.execute(getTeldaVioUseCase, ::updateTeldaVio, ::notifyError))
    }

    override fun onStop() {
        disposables.forEach {
            it.cancel()
        }
        // Clearing after cancelling leaves the set empty, so the next onStart tracks only its own
        // new subscription.
        disposables.clear()
        super.onStop()
    }

    /**
     * Replaces the whole state. The flag is true only for an empty result: "" gives ("", true) and
     * "a" gives ("a", false).
     */
    private fun updateTeldaVio(teldaVio: String) {
        updateState {
            TeldaVioViewState(
                teldaVio, teldaVio.isEmpty()
            )
        }
    }

    override fun onCloseAction() {
        navigateBack()
    }
}
