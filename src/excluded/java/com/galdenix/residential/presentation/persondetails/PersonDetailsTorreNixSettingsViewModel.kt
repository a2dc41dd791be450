/*
 * Loads a device owner's name for a settings screen. onViewCreated fetches device attributes by
 * MAC address, and the success callback writes the owner name into state. Only a Device data
 * context starts a load. onCloseAction, the listener callback, just navigates back through the
 * base class.
 */
package com.galdenix.residential.presentation.persondetails

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.device.details.GetDeviceAttributesUseCase
import com.galdenix.wifi.presentation.torrenix.model.DataContextPresentationModel
import app.tracing.Logger2 as ErrorLogger
import hg0.TorreNixSettingsState
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import sv0.DeviceDetailsDomainModel
import sv0.DeviceOwnerNameSource
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import listener.DigitalSecuritySettingsListener as TorreNixSettingsListener

class PersonDetailsTorreNixSettingsViewModel(
    private val getDeviceAttributesUseCase: GetDeviceAttributesUseCase,
    userCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<TorreNixSettingsState, TorreNixSettingsNavigation>(
    userCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
), TorreNixSettingsListener {

    override fun initialState(): TorreNixSettingsState {
        return TorreNixSettingsState()
    }

    fun onViewCreated(
        dataContext: DataContextPresentationModel
    ) {
        // For any other data context kind no request is made, and the state keeps its initial
        // deviceOwnerName.
        if (dataContext is DataContextPresentationModel.Device) {
            useCaseExecutor.execute(
                useCase = getDeviceAttributesUseCase,
                value = dataContext.macAddress,
                onSuccess = ::fetchDeviceOwnerName,
                onError = ::notifyError
            )
        }
    }

    override fun onCloseAction() {
        navigateBack()
    }

    /**
     * Maps the loaded owner source to text. A Known source gives its name and an Unknown one gives
     * an empty string, so deviceOwnerName is set on every successful load; all other state fields
     * are kept from the last state.
     */
    private fun fetchDeviceOwnerName(deviceDetails: DeviceDetailsDomainModel) {
        updateState { lastState ->
            lastState.copy(
                deviceOwnerName = when (val ownerName = deviceDetails.ownerNameSource) {
                    is DeviceOwnerNameSource.Known -> ownerName.name
                    is DeviceOwnerNameSource.Unknown -> ""
                }
            )
        }
    }
}
