/*
 * Drives the network connectivity notification and its support links from use cases, emitting
 * NodeEvent values while the view state stays NotLoading. observeNotificationState reads the
 * connectivity state and, only when it is Shown, chains a support-information lookup to decide
 * whether the notification offers a tap target. onNotificationDismissed stores the dismissal
 * through a use case and then emits Dismiss. onTroubleshootingStepsClicked fetches the same
 * support information and maps it into contact methods for a ContactUs event.
 */
package com.galdenix.wifi.presentation.node

import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import app.node.domain.NetworkConnectivityState
import app.node.mapper.ContactUsMethodMapper
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.node.usecase.GetNetworkConnectivityStateUseCase
import com.galdenix.wifi.domain.node.usecase.UpdateNetworkConnectivityNotificationDismissedStateUseCase
import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase
import kotlinx.coroutines.CoroutineScope

class NetworkConnectivityViewModel(
    private val getNetworkConnectivityStateUseCase: GetNetworkConnectivityStateUseCase,
    private val updateNetworkNotificationDismissedStateUseCase: UpdateNetworkConnectivityNotificationDismissedStateUseCase,
    private val supportInformationToContactUsMethodDomainToPresentationMapper: ContactUsMethodMapper,
    private val getSupportInformationUseCase: GetSupportInformationUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    private val errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, NodeEvent>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    override fun initialState() = NotLoading.INSTANCE

    fun observeNotificationState() {
        // Shown starts the nested support lookup, Hidden only writes a log message, and any other
        // state does nothing.
        useCaseExecutor.execute(getNetworkConnectivityStateUseCase, onSuccess = {
            if (it is NetworkConnectivityState.Shown) {
                useCaseExecutor.execute(getSupportInformationUseCase, { supportInformation ->
                    val showTapHere =
                        supportInformation.isCallSupportEnabled || supportInformation.chatSupportEnabled || supportInformation.isSupportEmailEnabled
                    // The tap hint is offered when at least one support channel is enabled: call
                    // off, chat on and email off gives true, while all three off gives false.
                    notify(NodeEvent.ShowNotification(showTapHere))
                }, {
                    notifyError(it)
                })
            } else if (it == NetworkConnectivityState.Hidden) {
                errorLogger.logMessage("Don't display network connectivity state notification")
            }
        })
    }

    fun onNotificationDismissed() {
        // Dismiss is emitted only from the success callback, so the view closes the notification
        // only after the dismissed state has been stored.
        useCaseExecutor.execute(updateNetworkNotificationDismissedStateUseCase, onSuccess = {
            notify(NodeEvent.Dismiss)
        })
    }

    fun onTroubleshootingStepsClicked() {
        useCaseExecutor.execute(getSupportInformationUseCase, { supportInformation ->
            notify(NodeEvent.ContactUs(supportInformationToContactUsMethodDomainToPresentationMapper.toPresentation(supportInformation)))
        }, {
            notifyError(it)
        })
    }
}
