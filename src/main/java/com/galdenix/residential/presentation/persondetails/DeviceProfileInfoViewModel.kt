/*
 * Turns a device owner into one DeviceProfileInfoViewState for the profile info section. A
 * Location owner is answered at once with a fixed Location profile. A Person owner is looked up by
 * id through GetPersonUseCase on the base class's use case executor, and the result is mapped to
 * presentation form. Both paths, including a failed lookup, log the same PersonInfo trace event,
 * and failures are passed to notifyError.
 */
package com.galdenix.residential.presentation.persondetails

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.person.usecase.GetPersonUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import mapper.DeviceProfileInfoDomainToPresentationMapper
import model.DeviceProfileInfo
import app.state.DeviceProfileInfoViewState
import app.tracing.TraceLogger
import app.valranor.contract.ViewState

class DeviceProfileInfoViewModel(
    private val traceLogger: TraceLogger,
    private val getPersonUseCase: GetPersonUseCase,
    private val deviceProfileInfoDomainToPresentationMapper: DeviceProfileInfoDomainToPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    fun loadDeviceOwnerProfile(deviceOwner: DataContextPresentationModel.DeviceOwner) {
        // A Location owner needs no lookup, so the state is replaced synchronously and no use case
        // runs.
        if (deviceOwner == DataContextPresentationModel.DeviceOwner.Location) {
            updateState {
                DeviceProfileInfoViewState(
                    deviceProfileInfo = DeviceProfileInfo.Location
                )
            }
            // Logged after the state update, in the same order as on the Person success path.
            traceLogger.logEvent("PersonDetailsScreen", "PersonInfo")
        } else if (deviceOwner is DataContextPresentationModel.DeviceOwner.Person) {
            val personId = deviceOwner.personId
            getUseCaseExecutor().execute(
                useCase = getPersonUseCase,
                value = personId,
                onSuccess = {
                    val deviceProfileInfo = deviceProfileInfoDomainToPresentationMapper.toPresentation(it)
                    updateState {
                        // The new state replaces the previous one outright, because the lambda
                        // never reads the earlier state.
                        DeviceProfileInfoViewState(
                            deviceProfileInfo = deviceProfileInfo
                        )
                    }
                    traceLogger.logEvent("PersonDetailsScreen", "PersonInfo")
                },
                onError = {
                    traceLogger.logEvent("PersonDetailsScreen", "PersonInfo")
                    notifyError(it)
                }
            )
        }
    }

    /**
     * Starts as a default DeviceProfileInfoViewState until loadDeviceOwnerProfile supplies a
     * profile.
     */
    override fun initialState(): ViewState = DeviceProfileInfoViewState()

}
