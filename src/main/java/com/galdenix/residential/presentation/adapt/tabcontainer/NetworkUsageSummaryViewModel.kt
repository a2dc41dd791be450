/*
 * Fetches the available internet services when the view initialises and turns each domain IspState
 * into its presentation form through IspNameMapper. The resulting list goes into
 * networkServiceProviders of the view state. Success and failure both write the same trace entry
 * first; a failure is then handed to notifyError from BaseViewModel.
 */
package com.galdenix.residential.presentation.adapt.tabcontainer

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.lte.usecase.GetAvailableInternetServicesUseCase
import app.valranor.contract.ErrorState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import network.domain.IspState
import app.network.mapping.IspNameMapper
import network.usage.NetworkUsageSummaryViewState as NetworkUsageViewState
import app.tracing.TraceLogger

class NetworkUsageSummaryViewModel(
    private val getAvailableInternetServicesUseCase: GetAvailableInternetServicesUseCase,
    private val internetServiceDomainToPresentationMapper: IspNameMapper,
    private val traceLogger: TraceLogger,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
) : BaseViewModel<NetworkUsageViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    generalDomainToPresentationExceptionMapper = generalExceptionMapper,
) {

    override fun initialState() = NetworkUsageViewState()

    fun onViewInit() {
        // The use case takes no input. The executor comes from BaseViewModel and reports back
        // through exactly one of the two callbacks.
        useCaseExecutor.execute(
            useCase = getAvailableInternetServicesUseCase,
            onSuccess = ::updateAvailableInternetServicesState,
            onError = { domainException ->
                traceLogger.logTrace(SCREEN_CLASS, "Adapt")
                notifyError(domainException)
            }
        )
    }

    private fun updateAvailableInternetServicesState(availableInternetServices: Collection<IspState>) {
        traceLogger.logTrace(SCREEN_CLASS, "Adapt")
        val networkProviders =
            availableInternetServices.map(internetServiceDomainToPresentationMapper::toPresentation)
        // copy replaces only the provider list, so every other field of the current state is kept.
        updateState {
            it.copy(
                networkServiceProviders = networkProviders,
            )
        }
    }

    companion object {
        /**
         * Tag used for every trace call in this class, on both the success path and the error
         * path.
         */
        private const val SCREEN_CLASS = "HomeScreen"
    }
}
