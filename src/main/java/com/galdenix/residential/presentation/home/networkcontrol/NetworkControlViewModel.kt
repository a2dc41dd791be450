/*
 * Drives the home screen's network control section. Creating the fragment view starts the
 * section-information use case, and destroying it cancels that task. The HomeScreen/NetworkControl
 * trace is completed on both success and error. Only success replaces the state, with the
 * basic-mode and timeout flags.
 */
package com.galdenix.residential.presentation.home.networkcontrol

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.home.networkcontrol.GetNetworkControlHomeSectionInformationUseCase
import kotlinx.coroutines.CoroutineScope
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.networkcontrol.NetworkControlViewState
import feedbackmode.NetworkControlFeature
import app.valranor.contract.ViewState
import app.domain.repository.CancellableTask
import app.tracing.Logger2 as Logger
import app.tracing.TraceLogger

class NetworkControlViewModel(
    private val getNetworkControlHomeSectionInformationUseCase: GetNetworkControlHomeSectionInformationUseCase,
    private val traceLogger: TraceLogger,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    private var subscription: CancellableTask? = null

    override fun initialState(): ViewState = NetworkControlViewState()

    override fun onFragmentDestroyView() {
        subscription?.cancel()
    }

    override fun onFragmentViewCreated() {
        // Cancelling before restarting covers a view recreated without a matching destroy, so two
        // tasks never write into the same state.
        subscription?.cancel()
        subscription = start(
            getNetworkControlHomeSectionInformationUseCase,
            { networkControlInformation ->
                traceLogger.completeTrace(
                    traceName = "HomeScreen",
                    event = "NetworkControl"
                )
                // The state is built fresh, not copied. isTimeoutAvailable is true only when
                // subFeatures contains NetworkControlFeature, so an empty feature set gives false.
                updateState {
                    NetworkControlViewState(
                        isBasicMode = networkControlInformation.isBasicMode,
                        isTimeoutAvailable = networkControlInformation.subFeatures.contains(
                            NetworkControlFeature
                        )
                    )
                }
            },
            {
                // The error path closes the trace too, but leaves the state at its initial or last
                // successful values.
                traceLogger.completeTrace(
                    traceName = "HomeScreen",
                    event = "NetworkControl"
                )
            }
        )
    }
}
