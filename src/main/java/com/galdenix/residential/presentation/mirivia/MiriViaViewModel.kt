/*
 * Lets the user pick a person's primary device. fetchPersonDetail stores the person id and loads
 * the person. On success, updatePrimaryDeviceMacAddress loads that person's assigned devices and
 * fills the view state with the shown name, the current primary MAC address and the device list.
 * Selection changes store the chosen address, and confirming sends the update. fetchPersonDetail
 * must run first, because the other actions read lateinit fields it sets.
 */
package com.galdenix.residential.presentation.mirivia

import app.valranor.contract.ErrorState
import app.device.domain.PersonAndNetworkAccessIdDomainModel
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.person.usecase.GetPersonUseCase
import com.galdenix.wifi.domain.person.usecase.UpdatePrimaryDeviceUseCase
import com.galdenix.wifi.domain.persondetails.usecase.GetPersonAssignedDevicesUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import app.person.model2.PersonDomainModel
import app.valranor.contract.ViewState
import person.domain.ModifyPrimaryDeviceAssignmentRequest
import device.mapping2.HomeDeviceToDeviceUiMapper
import common.provider.MiriViaViewState

class MiriViaViewModel(
    private val getPersonUseCase: GetPersonUseCase,
    private val getPersonAssignedDevicesUseCase: GetPersonAssignedDevicesUseCase,
    private val updatePrimaryDeviceUseCase: UpdatePrimaryDeviceUseCase,
    private val deviceDomainToPrimaryAssignableDevicePresentationMapper: HomeDeviceToDeviceUiMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper
) {

    /**
     * Set by fetchPersonDetail; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var personId: String
    /**
     * Assigned only when the assigned-devices call succeeds, and used as the baseline for enabling
     * confirmation.
     */
    private lateinit var primaryDeviceMacAddress: String

    fun onConfirmSelectionAction(selectedDeviceMacAddress: String) {
        updateLoadingState(true)
        // On success, loading is left true and the screen navigates with SubmitAction; a failure
        // goes through handleError, which clears loading.
        useCaseExecutor.execute(updatePrimaryDeviceUseCase,
            ModifyPrimaryDeviceAssignmentRequest(
                personId, selectedDeviceMacAddress
            ), {
                navigate(MiriViaAction.SubmitAction.INSTANCE)
            }, ::handleError
        )
    }

    fun onDeviceSelectionChanged(selectedDeviceMacAddressed: String) {
        // With stored primary "AA", selecting "BB" enables confirm and reselecting "AA" disables
        // it; an empty selection always enables it.
        updateState { lastState: MiriViaViewState ->
            lastState.copy(
                assignedPrimaryDeviceMacAddress = selectedDeviceMacAddressed,
                isConfirmActionEnabled = primaryDeviceMacAddress != selectedDeviceMacAddressed || selectedDeviceMacAddressed.isEmpty()
            )
        }
    }

    fun fetchPersonDetail(personId: String) {
        this.personId = personId
        updateLoadingState(true)
        useCaseExecutor.execute(
            getPersonUseCase, this.personId, ::updatePrimaryDeviceMacAddress, ::handleError
        )
    }

    fun updateLoadingState(isLoading: Boolean) {
        updateState { lastState: MiriViaViewState ->
            lastState.copy(
                isDataLoading = isLoading
            )
        }
    }

    /**
     * Runs only after getPersonUseCase succeeds, so personDetails and personId are both available
     * when the second call starts.
     */
    private fun updatePrimaryDeviceMacAddress(personDetails: PersonDomainModel) {
        useCaseExecutor.execute(
            getPersonAssignedDevicesUseCase,
            PersonAndNetworkAccessIdDomainModel(personId),
            { assignedDevices ->
                primaryDeviceMacAddress = personDetails.primaryDeviceMacAddress
                updateState { lastState: MiriViaViewState ->
                    // Only the first word of the person's name is shown
                    val primaryName = assignedDevices.personName.split(" ")[0]
                    // A name of "Ana Maria" shows "Ana", and a blank name yields "" and hides the
                    // description. Only devices whose assignedPersonId equals personId are listed.
                    // Confirm starts disabled because the selection equals the current primary.
                    lastState.copy(
                        personName = primaryName,
                        personImageUrl = personDetails.personId,
                        assignedPrimaryDeviceMacAddress = personDetails.primaryDeviceMacAddress,
                        assignableDevices = assignedDevices.devices.filter { device ->
                            device.assignedPersonId == personId
                        }.map { device ->
                            deviceDomainToPrimaryAssignableDevicePresentationMapper.toPresentation(device)
                        },
                        isConfirmActionEnabled = false,
                        isDescriptionVisible = primaryName.isNotEmpty(),
                        isDataLoading = false
                    )
                }
            },
            ::handleError
        )
    }

    override fun initialState(): ViewState = MiriViaViewState()

    /**
     * Shared failure path for all three use case calls, so loading is always cleared before the
     * error is reported.
     */
    private fun handleError(e: DomainException) {
        updateLoadingState(false)
        notifyError(e)
    }
}
