/*
 * Loads the devices a new person can be assigned once the view is created. It turns each device
 * into its presentation form, paired with the person's name, and stores the list in the view
 * state. Load failures go to the base class's notifyError. Selection changes only toggle whether
 * the assign action is enabled and are independent of the loaded list.
 */
package com.galdenix.residential.presentation.newperson.torrifen

import app.mapping.device.DravaFenMapper
import assigndevicesstate.AssignNewPersonDevicesViewState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.person.usecase.GetNewPersonAssignableDevicesUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import newperson.domain.NewPersonPrimaryAssignableDevicesDomainModel

class AssignNewPersonDevicesViewModel(
    private val getNewPersonAssignableDevicesUseCase: GetNewPersonAssignableDevicesUseCase,
    private val assignDeviceDomainToPresentationMapper: DravaFenMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<AssignNewPersonDevicesViewState, AssignNewPersonDevicesAction>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {

    override fun initialState(): AssignNewPersonDevicesViewState =
        AssignNewPersonDevicesViewState()

    /**
     * The use case runs without an input value. A result goes to updateAssignableDevices and a
     * domain failure goes to notifyError.
     */
    override fun onViewCreated() {
        useCaseExecutor.execute(
            useCase = getNewPersonAssignableDevicesUseCase,
            onSuccess = ::updateAssignableDevices,
            onError = ::notifyError
        )
    }

    /**
     * The action is enabled only when at least one address is selected. For example, an empty list
     * disables it and one address enables it.
     */
    fun onDeviceSelectionChanged(selectedMacAddresses: List<String>) {
        updateState { lastState ->
            lastState.copy(isAssignEnabled = selectedMacAddresses.isNotEmpty())
        }
    }

    /**
     * Replaces the whole assignableDevices list, keeping the domain order. An empty devices list
     * leaves an empty list in the state.
     */
    private fun updateAssignableDevices(domainModel: NewPersonPrimaryAssignableDevicesDomainModel) {
        updateState { lastState ->
            lastState.copy(
                assignableDevices = domainModel.devices.map {
                    // Every device is mapped with the same personName from the domain model, so
                    // each row can show who it will be assigned to.
                    assignDeviceDomainToPresentationMapper.toPresentation(
                        input = DravaFenMapper.MapperInput(
                            personName = domainModel.personName,
                            assignableDevice = it
                        )
                    )
                }
            )
        }
    }
}
