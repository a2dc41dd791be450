/*
 * Loads the primary device assigned to a person and publishes it as view state. onViewCreated
 * passes the person id to the use case through the executor from BaseViewModel. On success, the
 * mapped device is merged into the current state. On failure, a not-found error becomes a
 * dedicated event and anything else takes the general error path. Both outcomes stop the same
 * trace pair.
 */
package com.galdenix.wifi.presentation.person

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.device.usecase.exception.DeviceNotFoundDomainException
import com.galdenix.wifi.domain.person.usecase.GetAssignedPrimaryDeviceUseCase
import person.device.presentation.PrimaryDeviceStateMapper as PrimaryDeviceInfoStateToPresentationMapper
import devicelist.PrimaryDeviceInfoViewState
import events.DeviceNotFoundEvent
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import kotlinx.coroutines.CoroutineScope
import app.tracing.TraceLogger
import app.valranor.contract.ViewState

class PrimaryDeviceInfoViewModel(
    private val traceLogger: TraceLogger,
    private val assignedPrimaryDeviceUseCase: GetAssignedPrimaryDeviceUseCase,
    private val primaryDeviceInfoMapper: PrimaryDeviceInfoStateToPresentationMapper,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    errorLogger: LegacyLogger,
    useCaseExecutorProvider: (scope: CoroutineScope) -> UseCaseExecutor,
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger) {

    fun onViewCreated(personId: String) {
        // The success branch casts the current state to PrimaryDeviceInfoViewState, relying on
        // initialState having produced that type; any other state type would throw a
        // ClassCastException.
        useCaseExecutor.execute(
            useCase = assignedPrimaryDeviceUseCase,
            value = personId,
            onSuccess = { deviceAssigned ->
                updateState(
                    (currentViewState() as PrimaryDeviceInfoViewState).copy(
                        primaryDeviceInfo = primaryDeviceInfoMapper.toPresentation(deviceAssigned)
                    )
                )
                traceLogger.stopTrace("PersonDetailsScreen", "AssignedPrimaryDevice")
            },
            onError = {
                traceLogger.stopTrace("PersonDetailsScreen", "AssignedPrimaryDevice")
                if (it is DeviceNotFoundDomainException) {
                    // A missing device is sent as a one-off event rather than through notifyError,
                    // so the screen can react to that case on its own.
                    notify(DeviceNotFoundEvent)
                } else {
                    notifyError(it)
                }
            }
        )
    }

    override fun initialState(): ViewState = PrimaryDeviceInfoViewState()
}
