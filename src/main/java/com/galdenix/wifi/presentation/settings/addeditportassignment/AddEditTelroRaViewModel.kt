/*
 * The view model backs a screen that creates, edits or deletes a port assignment for the device
 * identified by a MAC address, keeping the form in AddEditTelroRaViewState. Each field callback
 * copies one value into the state and marks it changed, while loadPortData fetches an existing
 * entry and fills the form. saveTelroRa chooses between create and update by id, maps the
 * presentation model into a domain request and runs it through useCaseExecutor. Each successful
 * create, update or delete emits Close and navigates back. Each failure maps the DomainException
 * to a presentation error and passes it to notifyError.
 */
package com.galdenix.wifi.presentation.settings.addeditportassignment

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import network.domain2.GetPortReservationRequestDomainModel as TelroRaDetailsRequest
import network.domain2.DeleteTelroRaRequestDomainModel as TelroRaId
import network.domain2.PortForwardingDetailsDomainModel
import com.galdenix.wifi.domain.advancedsettings.usecase.CreateTelroRaUseCase
import com.galdenix.wifi.domain.advancedsettings.usecase.DeleteTelroRaUseCase
import com.galdenix.wifi.domain.advancedsettings.usecase.GetPortReservationUseCase
import com.galdenix.wifi.domain.advancedsettings.usecase.UpdateTelroRaUseCase
import kotlinx.coroutines.CoroutineScope
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import telrora.AddEditTelroRaViewState
import app.mapper.telrora.CreateTelroRaMapper
import app.mapper.telrora.CreateTelroRaPresentationMapperInput
import app.mapper.telrora.NetworkProtocolDomainToPresentationMapper
import app.mapper.telrora.UpdateTelroRaMapper
import app.mapper.telrora.UpdateTelroRaPresentationMapperInput
import app.telrora.TelroRaAction
import app.telrora.TelroRaPresentationModel

/**
 * errorLogger and userCaseExecutorProvider are not kept as properties; they go straight to
 * BaseViewModel, which supplies useCaseExecutor, updateState, notify and notifyError.
 */
class AddEditTelroRaViewModel(
    private val deleteTelroRaUseCase: DeleteTelroRaUseCase,
    private val updateTelroRaUseCase: UpdateTelroRaUseCase,
    private val getTelroRaUseCase: GetPortReservationUseCase,
    private val createTelroRaUseCase: CreateTelroRaUseCase,
    private val networkProtocolDomainToPresentationMapper: NetworkProtocolDomainToPresentationMapper,
    private val telroRaPresentationToUpdateTelroRaDomainMapper: UpdateTelroRaMapper,
    private val telroRaPresentationToCreateTelroRaDomainMapper: CreateTelroRaMapper,
    private val generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    errorLogger: LegacyLogger,
    userCaseExecutorProvider: (scope: CoroutineScope) -> UseCaseExecutor
) : BaseViewModel<AddEditTelroRaViewState, ErrorState>(userCaseExecutorProvider, errorLogger) {

    /**
     * The values to save come in as telroRa rather than being read from the state, and
     * hasNewChanges is not reset here on success or failure.
     */
    fun saveTelroRa(
        macAddress: String,
        telroRaId: Int,
        telroRa: TelroRaPresentationModel
    ) {
        // An id of 0 means the port assignment does not exist yet
        if (telroRaId == 0) {
            // The create request is mapped only from the MAC address and telroRa; telroRaId is not
            // part of the mapper input.
            useCaseExecutor.execute(createTelroRaUseCase,
                telroRaPresentationToCreateTelroRaDomainMapper.toDomain(
                    CreateTelroRaPresentationMapperInput(
                        macAddress,
                        telroRa
                    )
                ),
                {
                    // After a successful create, the screen is told to close and then navigation
                    // goes back; update and delete end the same way.
                    notify(TelroRaAction.Close)
                    navigateBack()
                },
                { exception: DomainException ->
                    notifyError(generalDomainToPresentationExceptionMapper.toPresentation(exception))
                })
        } else {
            // telroRaId only selects this branch; like create, the update mapper input holds just
            // the MAC address and telroRa.
            useCaseExecutor.execute(updateTelroRaUseCase,
                telroRaPresentationToUpdateTelroRaDomainMapper.toDomain(
                    input = UpdateTelroRaPresentationMapperInput(
                        macAddress = macAddress,
                        telroRa = telroRa
                    )
                ),
                {
                    notify(TelroRaAction.Close)
                    navigateBack()
                },
                { exception: DomainException ->
                    notifyError(generalDomainToPresentationExceptionMapper.toPresentation(exception))
                })
        }
    }

    /**
     * The delete request is built directly from the MAC address and id, with no mapper, and no
     * check for an id of 0 is made here.
     */
    fun onDeleteConfirmedAction(deviceMacAddress: String, telroRaId: Int) {
        useCaseExecutor.execute(deleteTelroRaUseCase, TelroRaId(
                deviceMacAddress,
                telroRaId
            ), {
                notify(TelroRaAction.Close)
                navigateBack()
            }, { exception: DomainException ->
                notifyError(generalDomainToPresentationExceptionMapper.toPresentation(exception))
            })
    }

    /**
     * The port is stored as given, with no range check, and any edit sets hasNewChanges to true;
     * the other update callbacks follow the same pattern.
     */
    fun onUpdateExternalPortNumber(portNumber: Int) {
        updateState { lastState ->
            lastState.copy(
                externalPort = portNumber,
                hasNewChanges = true
            )
        }
    }

    fun onUpdateInternalPortNumber(portNumber: Int) {
        updateState { lastState ->
            lastState.copy(
                internalPort = portNumber,
                hasNewChanges = true
            )
        }
    }

    /**
     * The protocol is stored as the presentation type itself, so no mapping is needed until
     * saving.
     */
    fun onUpdateNetworkProtocol(protocol: TelroRaEvent) {
        updateState { lastState ->
            lastState.copy(
                protocol = protocol,
                hasNewChanges = true
            )
        }
    }

    fun onUpdatePortName(newName: String) {
        updateState { lastState ->
            lastState.copy(
                name = newName,
                hasNewChanges = true
            )
        }
    }

    /**
     * These defaults describe a new entry: empty name, both ports 0 and deletion off. They stay in
     * place when loadPortData is called with an id of 0.
     */
    override fun initialState(): AddEditTelroRaViewState {
        return AddEditTelroRaViewState(
            name = "",
            externalPort = 0,
            internalPort = 0,
            protocol = TelroRaEvent.TelroRaEventFour.INSTANCE,
            isDataLoading = false,
            shouldAllowDeleting = false,
            hasNewChanges = false
        )
    }

    /**
     * With an id of 0 nothing is loaded and the state is left untouched.
     */
    fun loadPortData(macAddress: String, telroRaId: Int) {
        if (telroRaId != 0) {
            updateState { lastState ->
                lastState.copy(
                    isDataLoading = true
                )
            }
            // isDataLoading was set true just above and is cleared in updatePortData or, on a
            // failed load, in the error handler.
            useCaseExecutor.execute(
                getTelroRaUseCase,
                TelroRaDetailsRequest(macAddress, telroRaId),
                onSuccess = ::updatePortData,
                onError = { exception: DomainException ->
                    updateState { lastState ->
                        lastState.copy(
                            isDataLoading = false
                        )
                    }
                    notifyError(generalDomainToPresentationExceptionMapper.toPresentation(exception))
                }
            )
        }
    }

    /**
     * The loaded values overwrite name, ports and protocol, with the protocol mapped from its
     * domain form. shouldAllowDeleting becomes true only here. hasNewChanges is left as it was, so
     * a load on its own never marks the form as edited.
     */
    private fun updatePortData(portData: PortForwardingDetailsDomainModel) {
        updateState { lastState ->
            lastState.copy(
                name = portData.name,
                externalPort = portData.externalPort,
                internalPort = portData.internalPort,
                protocol = networkProtocolDomainToPresentationMapper.toPresentation(portData.protocol),
                isDataLoading = false,
                shouldAllowDeleting = true
            )
        }
    }
}
