/*
 * Shows one device's information and turns the mode on for it. fetchDeviceInfo loads the device by
 * MAC address, and updateIxtaTraMode replaces the view state with the mapped result.
 * updateDeviceInfo sends isIxtaTraModeEnabled = true and, on success, navigates to the add-devices
 * destination with the MAC address and the name currently held in state.
 */
package com.galdenix.residential.presentation.iot

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.device.iot.onboarding.usecase.GetIxtaTraDeviceInformationUseCase
import com.galdenix.wifi.domain.device.iot.onboarding.usecase.UpdateIxtaTraModeUseCase
import device.domain.IxtaTraDeviceInformationDomainModel
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import iotmapper.IotDeviceInformationDomainToPresentationMapper
import app.iot.presentation.IxtaTraDeviceInformationPresentationModel as IotDeviceInformation
import app.presentation.destination.IxtaTraEnabled as IxtaTraAddDevicesNavigation
import app.onboarding.domain.UpdateIotRequestDomainModel
import app.iot.onboarding.IxtaTraViewState
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as Logger
import app.valranor.contract.ViewState

class IxtaTraViewModel(
    val getIxtaTraDeviceInformationUseCase: GetIxtaTraDeviceInformationUseCase,
    val iotDeviceInformationDomainToPresentationMapper: IotDeviceInformationDomainToPresentationMapper,
    val updateIxtaTraModeUseCase: UpdateIxtaTraModeUseCase,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * Blank device information, shown until fetchDeviceInfo succeeds.
     */
    override fun initialState(): ViewState {
        return IxtaTraViewState(
            IotDeviceInformation(
                name = "",
                connectedTimestamp = 0L,
                personImageUrl = "",
                deviceIcon = "",
                isCurrentDevice = false
            )
        )
    }

    fun fetchDeviceInfo(macAddress: String) {
        // A failure is passed to notifyError, and updateIxtaTraMode is not called.
        useCaseExecutor.execute(
            getIxtaTraDeviceInformationUseCase,
            macAddress,
            ::updateIxtaTraMode,
            ::notifyError
        )
    }

    fun updateDeviceInfo(macAddress: String) {
        useCaseExecutor.execute(
            updateIxtaTraModeUseCase,
            UpdateIotRequestDomainModel(macAddress, true),
            {
                // The name is read from state when the update succeeds, so if fetchDeviceInfo has
                // not completed by then, the destination receives the empty initial name.
                navigate(
                    IxtaTraAddDevicesNavigation(
                        macAddress,
                        currentViewState<IxtaTraViewState>().iotDeviceInformation.name
                    )
                )
            },
            ::notifyError
        )
    }

    fun updateIxtaTraMode(ixtaTraDeviceInformationDomainModel: IxtaTraDeviceInformationDomainModel) {
        updateState {
            // Builds a new state from the mapped model instead of copying the current one, so no
            // earlier value is carried over from it.
            IxtaTraViewState(
                iotDeviceInformation = iotDeviceInformationDomainToPresentationMapper.toPresentation(
                    input = ixtaTraDeviceInformationDomainModel
                )
            )
        }
    }
}
