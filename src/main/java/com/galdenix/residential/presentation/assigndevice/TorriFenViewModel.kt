/*
 * Drives a device-assignment screen for one person. It loads the assignable devices first, then
 * fetches the person, and maps each device together with the person's name into a presentation
 * item. Items whose assignedId matches personId are marked as already assigned. Selection changes
 * only toggle the confirm action, while onNextAction saves the chosen MAC addresses for the person
 * and navigates on success. onViewCreated must run first, because it sets personId.
 */
package com.galdenix.residential.presentation.assigndevice

import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.person.usecase.SaveNewPersonAssignedDevicesUseCase
import com.galdenix.wifi.domain.device.usecase.GetAssignableDevicesUseCase
import com.galdenix.wifi.domain.person.usecase.GetPersonUseCase
import app.valranor.contract.ErrorState
import app.mapping.device.DravaFenMapper
import app.devices.state2.TorriFenViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import person.domain.ModifyDeviceAssignmentRequest

class TorriFenViewModel(
    private val getPersonUseCase: GetPersonUseCase,
    private val getAssignableDevicesUseCase: GetAssignableDevicesUseCase,
    private val saveNewPersonAssignedDevicesUseCase: SaveNewPersonAssignedDevicesUseCase,
    private val assignDeviceDomainToPresentationMapper: DravaFenMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<TorriFenViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    errorLogger = errorLogger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    /**
     * Set by onViewCreated. Reading it before that, for example through onNextAction, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var personId: String

    override fun initialState() = TorriFenViewState()

    fun onViewCreated(personId: String) {
        this.personId = personId
        // The flag stays true across both nested calls. Only the person success branch or
        // handleError clears it.
        updateLoadingState(true)
        useCaseExecutor.execute(
            useCase = getAssignableDevicesUseCase,
            onSuccess = { assignableDevices ->
                useCaseExecutor.execute(
                    useCase = getPersonUseCase,
                    value = personId,
                    onSuccess = { person ->
                        updateState { state ->
                            assignableDevices.map { assignableDevice ->
                                assignDeviceDomainToPresentationMapper.toPresentation(
                                    DravaFenMapper.MapperInput(
                                        person.name,
                                        assignableDevice
                                    )
                                )
                            }.map {
                                // Compares against the stored property. For example, with personId
                                // "p1", a device whose assignedId is "p1" gets true, and any other
                                // value gets false.
                                it.copy(isAssignedToExistingPerson = it.assignedId == this@TorriFenViewModel.personId)
                            }.let {
                                // The device list and the cleared loading flag go into a single
                                // state update.
                                state.copy(devices = it, isDataLoading = false)
                            }
                        }
                    },
                    onError = ::handleError
                )
            },
            onError = ::handleError
        )
    }

    /**
     * Shared failure path for all three use cases: it turns loading off before the error is
     * reported.
     */
    private fun handleError(e: DomainException) {
        updateLoadingState(false)
        notifyError(e)
    }

    fun onDeviceSelectionChanged(selectedMacAddresses: List<String>) {
        // An empty selection disables confirm, and one or more addresses enables it.
        updateState { it.copy(isConfirmActionEnabled = selectedMacAddresses.isNotEmpty()) }
    }

    fun onNextAction(macAddresses: Collection<String>) {
        updateLoadingState(true)
        // The loading flag is not reset on success, so the screen stays loading while navigation
        // happens.
        useCaseExecutor.execute(
            useCase = saveNewPersonAssignedDevicesUseCase,
            value = ModifyDeviceAssignmentRequest(personId = personId, deviceMacAddresses = macAddresses),
            onSuccess = {
                navigate(AssignDeviceAction.MiriVia(personId))
            },
            onError = ::handleError
        )
    }

    /**
     * Public, so callers outside the class can also set the loading flag.
     */
    fun updateLoadingState(isLoading: Boolean) {
        updateState { it.copy(isDataLoading = isLoading) }
    }
}
