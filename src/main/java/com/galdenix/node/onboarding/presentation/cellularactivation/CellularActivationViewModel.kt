/*
 * Drives the cellular activation screen and sends access point name commands to the view. When the
 * fragment view is created, it loads the connection state, maps it to a ServiceStatus and stores
 * it in a CellularActivationViewState. Support information is fetched on demand, either to offer a
 * phone contact or to open the questions page. Saving a name runs the update first and re-reads
 * the state only after that succeeds. Every use case failure goes to notifyError.
 */
package com.galdenix.node.onboarding.presentation.cellularactivation

import app.valranor.contract.ErrorState
import app.accesspoint.AccessPointNameCommand
import app.accesspoint.AccessPointNamePresentation
import app.accesspoint.ServiceStatus
import app.valranor.contract.ViewState
import app.cellular.CellularActivationViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.navigation.state.ContactMethod
import app.tracing.Logger2 as Logger
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import network.ServiceState as CellularConnectionStateDomainModel
import com.galdenix.onboarding.domain.cellular.usecase.GetCellularConnectionStateUseCase
import com.galdenix.wifi.domain.lte.usecase.UpdateElriTiaUseCase
import support.SupportInformationDomainModel
import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase
import accesspoint.mapping.ConnectionStateToPresentationMapper as CellularActivationDomainToPresentationMapper
import kotlinx.coroutines.CoroutineScope
import network.domain.ElriTiaUpdate
import destinationmapper.OnboardingContextToDestinationMapper
import app.support.OnboardingContext
import app.common.navigation.GlobalPresentationDestination

class CellularActivationViewModel(
    private val getCellularConnectionStateUseCase: GetCellularConnectionStateUseCase,
    private val getSupportInformationUseCase: GetSupportInformationUseCase,
    private val updateElriTiaUseCase: UpdateElriTiaUseCase,
    private val cellularActivationDomainToPresentationMapper: CellularActivationDomainToPresentationMapper,
    val onboardingContextToDestinationMapper: OnboardingContextToDestinationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Starts with a CellularActivationViewState built from its defaults until the first state
     * fetch completes.
     */
    override fun initialState(): ViewState = CellularActivationViewState()

    override fun onFragmentViewCreated() {
        // The state is fetched again each time onFragmentViewCreated runs, so returning to the
        // screen reloads it.
        fetchCellularConnectionState()
    }

    override fun onFragmentDestroyView() {
        /*do nothing*/
    }

    fun fetchSupportNumber() {
        // Each call runs the support use case anew; its phone number is wrapped as a
        // ContactMethod.Phone and sent as a ContactUsCommand.
        getUseCaseExecutor().execute(getSupportInformationUseCase, { supportInformation: SupportInformationDomainModel ->
            val contactMethod = ContactMethod.Phone(supportInformation.supportPhoneNumber)
            notify(AccessPointNameCommand.ContactUsCommand(contactMethod))
        }, { exception ->
            notifyError(exception)
        })
    }

    /**
     * Opens the support questions page (the operator's help on LTE backup) in the web view; a failure to load
     * support information goes to the common error handling.
     */
    fun onLearnMoreClick() {
        getUseCaseExecutor().execute(getSupportInformationUseCase, { supportInformation: SupportInformationDomainModel ->
            navigate(GlobalPresentationDestination.WebDestination(supportInformation.supportQuestionsUrl))
        }, { exception ->
            notifyError(exception)
        })
    }

    /**
     * Opens the access point name input, prefilled with the current name when the service reports one.
     */
    fun onCellularSettingButtonClicked() {
        // The cast relies on the state being a CellularActivationViewState, which is the only kind
        // initialState and updateState set in this class.
        val serviceStatus = (currentViewState() as CellularActivationViewState).cellularActivationState
        // Only a NotActive status carries a name; any other status, or a null presentation or
        // name, yields an empty string.
        val currentAccessPointName =
            (serviceStatus as? ServiceStatus.NotActive)?.currentAccessPointNamePresentation?.currentAccessPointName.orEmpty()
        notify(AccessPointNameCommand.VerifyAccessPointNameCommand(currentAccessPointName))
    }

    /**
     * Leaves the screen for where onboarding continues in the given context.
     */
    fun onDoneButtonClicked(onboardingContext: OnboardingContext = OnboardingContext.SwitchToBradeViaInputOnboarding) =
        navigate(onboardingContextToDestinationMapper.toPresentation(onboardingContext))

    fun onSaveAccessPointNameAction(accessPointName: String) {
        // The new name is sent as a LteBackupStateUpdate. The state is re-read only in the success
        // callback, so a failed update leaves the view state unchanged and reports the error.
        getUseCaseExecutor().execute(
            updateElriTiaUseCase,
            ElriTiaUpdate.LteBackupStateUpdate(accessPointName = accessPointName),
            {
                // This nested request repeats fetchCellularConnectionState step for step.
                getUseCaseExecutor().execute(getCellularConnectionStateUseCase, { state: CellularConnectionStateDomainModel ->
                    val cellularPresentationState =
                        cellularActivationDomainToPresentationMapper.toPresentation(state)
                    // The exhaustive when lists every ServiceStatus case but returns each mapped
                    // value unchanged.
                    val serviceStatus = when (cellularPresentationState) {
                        is ServiceStatus.Checking,
                        ServiceStatus.Failed,
                        ServiceStatus.Initializing,
                        ServiceStatus.Ready,
                        is ServiceStatus.NoSignal, ServiceStatus.Unavailable,
                        -> cellularPresentationState
                        is ServiceStatus.NotActive -> cellularPresentationState
                    }

                    if (serviceStatus is ServiceStatus.NotActive) {
                        val currentAccessPointNamePresentation =
                            serviceStatus.currentAccessPointNamePresentation

                        // If the stored name still needs verifying, the view is asked again to
                        // verify it, prefilled with that name.
                        if (currentAccessPointNamePresentation is AccessPointNamePresentation.NotVerified) {
                            notify(AccessPointNameCommand.VerifyAccessPointNameCommand(currentAccessPointNamePresentation.currentAccessPointName))
                        }
                    }

                    // The state is replaced whatever the status, after any verify command has been
                    // sent.
                    updateState {
                        CellularActivationViewState(serviceStatus)
                    }
                }, { exception ->
                    notifyError(exception)
                })
            },
            { exception ->
                notifyError(exception)
            }
        )
    }

    /**
     * Loads the connection state and maps it to a ServiceStatus. It asks for name verification
     * when a NotActive status holds a NotVerified name, then stores the status.
     */
    private fun fetchCellularConnectionState() {
        getUseCaseExecutor().execute(getCellularConnectionStateUseCase, { state: CellularConnectionStateDomainModel ->
            val cellularPresentationState =
                cellularActivationDomainToPresentationMapper.toPresentation(state)
            val serviceStatus = when (cellularPresentationState) {
                is ServiceStatus.Checking,
                ServiceStatus.Failed,
                ServiceStatus.Initializing,
                ServiceStatus.Ready,
                is ServiceStatus.NoSignal, ServiceStatus.Unavailable,
                -> cellularPresentationState
                is ServiceStatus.NotActive -> cellularPresentationState
            }

            // For example, NotActive with a NotVerified name sends VerifyAccessPointNameCommand
            // with that name. NotActive with any other name presentation, or any other status,
            // sends nothing.
            if (serviceStatus is ServiceStatus.NotActive) {
                val currentAccessPointNamePresentation =
                    serviceStatus.currentAccessPointNamePresentation

                if (currentAccessPointNamePresentation is AccessPointNamePresentation.NotVerified) {
                    notify(AccessPointNameCommand.VerifyAccessPointNameCommand(currentAccessPointNamePresentation.currentAccessPointName))
                }
            }

            // Replaces the whole view state; no earlier field is kept.
            updateState {
                CellularActivationViewState(serviceStatus)
            }
        }, { exception ->
            notifyError(exception)
        })
    }
}
