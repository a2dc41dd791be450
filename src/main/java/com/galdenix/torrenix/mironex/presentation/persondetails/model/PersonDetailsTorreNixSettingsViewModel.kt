/*
 * Loads a device's details once its view is created and turns them into the person details
 * settings state. onViewCreated passes the device's MAC address to GetDeviceDetailsUseCase through
 * the executor inherited from BaseViewModel. A result goes to presentDeviceOwnerName, which
 * applies PresentDeviceOwnerName to the current state, and a failure goes to notifyError. Until a
 * result arrives, the state is the default from initialState.
 */
package com.galdenix.torrenix.mironex.presentation.persondetails.model

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.device.details.DeviceDetails as DeviceDetailsDomainModel
import com.galdenix.wifi.domain.device.details.GetDeviceDetailsUseCase
import app.valranor.contract.ViewState
import app.logging.legacy.LegacyLogger
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.settings.state2.PersonDetailsTorreNixSettingsViewState

class PersonDetailsTorreNixSettingsViewModel(
    private val getDeviceDetailsUseCase: GetDeviceDetailsUseCase,
    userCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider = userCaseExecutorProvider,
    errorLogger = errorLogger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper,
) {

    fun onViewCreated(dataContext: DataContextPresentationModel) {
        // Any other kind of data context starts no load, so the state stays at its initial value.
        if (dataContext is DataContextPresentationModel.Device) {
            useCaseExecutor.execute(
                useCase = getDeviceDetailsUseCase,
                value = dataContext.macAddress,
                onError = ::notifyError,
                onSuccess = ::presentDeviceOwnerName,
            )
        }
    }

    private fun presentDeviceOwnerName(deviceDetails: DeviceDetailsDomainModel) {
        // The cast holds because initialState and PresentDeviceOwnerName both produce this state
        // type.
        updateState { PresentDeviceOwnerName(deviceDetails)(it as PersonDetailsTorreNixSettingsViewState) }
    }

    override fun initialState(): ViewState = PersonDetailsTorreNixSettingsViewState()
}
