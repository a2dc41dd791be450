/*
 * Confirms that the node applied its advanced configuration and turns the outcome into a pairing
 * event for the screen. onStarted runs the confirmation use case through the executor from
 * BaseViewModel and reports success as NodeConfigurationConfirmed. A
 * NodeNotComingOnlineDomainException becomes its own NodeNotComingOnline event, and any other
 * failure goes to the common error path.
 */
package com.galdenix.node.onboarding.presentation.bluetoothpairing

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.onboarding.domain.exception.NodeNotComingOnlineDomainException
import com.galdenix.onboarding.domain.usecase.ConfirmNodeConfigurationSuccessfulUseCase
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import kotlinx.coroutines.CoroutineScope

class ApplyingAdvancedConfigurationViewModel(
    private val confirmNodeConfigurationSuccessfulUseCase: ConfirmNodeConfigurationSuccessfulUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalExceptionMapper) {

    /**
     * The screen stays NotLoading; progress is reported only through events.
     */
    override fun initialState(): ViewState = NotLoading.INSTANCE

    /**
     * Holds the handle of the confirmation started by onStarted; a later call overwrites it.
     */
    var executorJob: UseCaseExecutor.CancellableJob? = null


    fun onStarted() {
        executorJob = getUseCaseExecutor().execute(
            confirmNodeConfigurationSuccessfulUseCase, { notify(BluetoothPairingEvent.NodeConfigurationConfirmed) }, { exception ->
                when (exception) {
                    is NodeNotComingOnlineDomainException -> notify(BluetoothPairingEvent.NodeNotComingOnline)
                    else -> notifyError(exception)
                }
            }
        )

    }
}
