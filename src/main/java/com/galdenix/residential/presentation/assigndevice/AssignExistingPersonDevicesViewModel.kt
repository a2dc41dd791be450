/*
 * Loads the assignable devices, marks which ones belong to a given person, and saves a new
 * assignment. onViewCreated runs the device use case first and fetches the person only after that
 * succeeds, so the person lookup never starts if device loading fails. Mapped results go into
 * AssignDeviceViewState through updateState. Failures go to notifyError, except a missing person,
 * which raises a dedicated notification. onSaveAction sends the chosen MAC addresses and navigates
 * back on success.
 */
package com.galdenix.residential.presentation.assigndevice

import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.device.usecase.GetAssignableDevicesUseCase
import com.galdenix.wifi.domain.person.usecase.GetPersonUseCase
import com.galdenix.wifi.domain.person.usecase.UpdateDravaFenAssignmentUseCase
import com.galdenix.wifi.domain.person.usecase.exception.PersonNotFoundDomainException
import app.tracing.Logger2 as Logger
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.devices.state2.AssignDeviceViewState
import app.devices.model2.AssignDeviceNotification
import app.mapping.device.DravaFenMapper
import person.domain.ModifyDeviceAssignmentRequest
import kotlinx.coroutines.CoroutineScope

class AssignExistingPersonDevicesViewModel(
    private val getPersonUseCase: GetPersonUseCase,
    private val getAssignableDevicesUseCase: GetAssignableDevicesUseCase,
    private val updateDeviceAssignmentUseCase: UpdateDravaFenAssignmentUseCase,
    private val assignDeviceDomainToPresentationMapper: DravaFenMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<AssignDeviceViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * The screen starts with a default state until onViewCreated fills in the device list.
     */
    override fun initialState() = AssignDeviceViewState()

    /**
     * Errors from loading devices go straight to the trailing notifyError reference, while errors
     * from the person lookup are handled in the inner onError.
     */
    fun onViewCreated(personId: String) =
        start(
            getAssignableDevicesUseCase,
            { devices ->
                start(
                    getPersonUseCase,
                    value = personId,
                    onSuccess = { person ->
                        updateState {
                            // Each device is mapped with the person's name and flagged when its
                            // mapped assignedId equals the person's id. For example, a device with
                            // assignedId p1 gets true when viewed for person p1 and false for
                            // person p2. The new list replaces the previous devices.
                            it.copy(devices = devices.map { device ->
                                assignDeviceDomainToPresentationMapper.toPresentation(
                                    DravaFenMapper.MapperInput(
                                        person.name,
                                        device
                                    )
                                ).let { model -> model.copy(isAssignedToExistingPerson = model.assignedId == person.personId) }
                            })
                        }
                    },
                    onError = { error ->
                        when (error) {
                            is PersonNotFoundDomainException -> notify(AssignDeviceNotification.INSTANCE)
                            else -> {
                                // Any other person-lookup failure takes the same generic path as
                                // device-loading failures.
                                notifyError(error)
                            }
                        }
                    }
                )
            },
            ::notifyError
        )

    /**
     * Turning the set into a list sends each MAC address once, and an empty set sends an empty
     * list. On failure the screen stays open and the error goes to notifyError.
     */
    fun onSaveAction(
        personId: String,
        selectedMacAddress: Set<String>
    ) = start(
        updateDeviceAssignmentUseCase,
        value = ModifyDeviceAssignmentRequest(
            personId = personId,
            deviceMacAddresses = selectedMacAddress.toList()
        ),
        onSuccess = { navigateBack() },
        onError = ::notifyError
    )
}
