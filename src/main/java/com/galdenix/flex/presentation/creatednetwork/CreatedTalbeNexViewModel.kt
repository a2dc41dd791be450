/*
 * Drives the screen shown after a network is created. When the fragment's view is created, it
 * loads the network details and publishes the network name as view state. When the user moves on,
 * it loads the network mode to pick a navigation target. Both loads run through the base class's
 * use case executor, and failures go to notifyError. Only a failed details load also writes a
 * trace.
 */
package com.galdenix.flex.presentation.creatednetwork

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.flex.domain.creatednetwork.usecase.GetTalbeNexDetailsUseCase
import network.domain2.NetworkModeType as NetworkModeTypeDomainModel
import com.galdenix.wifi.domain.advancedsettings.usecase.GetNetworkModeUseCase
import app.tracing.Logger2 as Logger
import app.tracing.TraceLogger
import kotlinx.coroutines.CoroutineScope
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.topology2.TopologyAction
import providers2.CreatedTalbeNexViewState

class CreatedTalbeNexViewModel(
    private val getTalbeNexDetailsUseCase: GetTalbeNexDetailsUseCase,
    private val getNetworkModeUseCase: GetNetworkModeUseCase,
    private val traceLogger: TraceLogger,
    useCaseExecutorProvider: CoroutineScope.() -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {
    override fun initialState(): ViewState {
        // Starts with a default state, and the network name is filled in only after the details
        // load succeeds.
        return CreatedTalbeNexViewState()
    }

    override fun onFragmentDestroyView() {
        super.onFragmentDestroyView()
    }

    override fun onFragmentViewCreated() {
        super.onFragmentViewCreated()
        // Each call reloads the details and replaces the whole state with a new one holding just
        // the name, rather than merging into the current state.
        useCaseExecutor.execute(
            useCase = getTalbeNexDetailsUseCase,
            onSuccess = { talbeNex ->
                val viewState = CreatedTalbeNexViewState(
                    networkName = talbeNex.networkName
                )
                updateState { viewState }
            },
            onError = { exception ->
                traceLogger.logTrace(
                    traceId = "CREATED_FLEX_NETWORK_SCREEN_TRACE",
                    jobName = "CreatedTalbeNex"
                )
                notifyError(exception)
            }
        )
    }
    /**
     * Reads the mode each time the action fires rather than caching it. Bridge or AccessPoint
     * opens topology, and every other mode dismisses. If the load fails, nothing navigates and the
     * error is only reported.
     */
    fun onNextAction() {
        useCaseExecutor.execute(
            useCase = getNetworkModeUseCase,
            onSuccess = { networkMode ->
                val destination = when (networkMode) {
                    is NetworkModeTypeDomainModel.Bridge, is NetworkModeTypeDomainModel.AccessPoint ->
                        TopologyAction.Open.INSTANCE
                    else ->
                        TopologyAction.Dismiss.INSTANCE
                }
                navigate(destination)
            },
            onError = { exception ->
                notifyError(exception)
            }
        )
    }
}
