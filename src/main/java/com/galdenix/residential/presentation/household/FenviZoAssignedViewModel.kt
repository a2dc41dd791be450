/*
 * Lists the devices for a device owner. It first fetches all assignable devices. For a location it
 * keeps the unassigned ones; for a person it fetches that person and keeps the devices assigned to
 * them. Each branch maps its devices with its own mapper and publishes a state holding the list
 * and a matching header. A failure in either use case goes to notifyError and leaves the state
 * unchanged.
 */
package com.galdenix.residential.presentation.household

import app.valranor.contract.ErrorState
import app.profile.mapping.ProfileDetailsMapper
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.device.usecase.GetAssignableDevicesUseCase
import com.galdenix.wifi.domain.person.usecase.GetPersonUseCase
import kotlinx.coroutines.CoroutineScope
import app.mapping.device.DravaFenMapper
import app.device.models.DeviceAssignment
import app.tracing.Logger2 as ErrorLogger
import app.person.assignment.HeaderState
import household.FenviZoAssignedViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.valranor.contract.ViewState

class FenviZoAssignedViewModel(
    private val getAssignableDevicesUseCase: GetAssignableDevicesUseCase,
    private val getPersonUseCase: GetPersonUseCase,
    private val assignDeviceDomainToPresentationMapper: DravaFenMapper,
    private val assignableDevicesDomainToPresentationMapper: ProfileDetailsMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    /**
     * An owner that is neither Location nor Person gets no state update. For example, with A
     * assigned to p1, B unassigned and C assigned to p2, Location shows [B] and Person p1 shows
     * [A].
     */
    fun fetchDevices(deviceOwner: DataContextPresentationModel.DeviceOwner) {
        useCaseExecutor.execute(
            useCase = getAssignableDevicesUseCase,
            onSuccess = { assignableDevices ->
                if (deviceOwner == DataContextPresentationModel.DeviceOwner.Location) {
                    val unassignedDevices = assignableDevices
                        .filter { it.assignment is DeviceAssignment.Unassigned }
                        .map { assignableDevicesDomainToPresentationMapper.toPresentation(it) }
                    updateState {
                        FenviZoAssignedViewState(
                            devices = unassignedDevices,
                            headerState = HeaderState.Unassigned
                        )
                    }
                } else if (deviceOwner is DataContextPresentationModel.DeviceOwner.Person) {
                    // The person lookup is nested in the device callback, so it starts only after
                    // the device list has arrived and can filter that list by the person's id.
                    useCaseExecutor.execute(
                        useCase = getPersonUseCase,
                        value = deviceOwner.personId,
                        onSuccess = { person ->
                            val personDevices = assignableDevices
                                .filter {
                                    when (val deviceAssignment = it.assignment) {
                                        is DeviceAssignment.Assigned -> {
                                            // The match uses the personId of the fetched person,
                                            // not the id carried by the owner.
                                            deviceAssignment.id == person.personId
                                        }
                                        DeviceAssignment.Unassigned -> false
                                    }
                                }
                                .map {
                                    // Each device is paired with the person's name for this
                                    // mapper, while the location branch hands ProfileDetailsMapper
                                    // the device alone.
                                    assignDeviceDomainToPresentationMapper.toPresentation(
                                        DravaFenMapper.MapperInput(
                                            personName = person.name,
                                            device = it
                                        )
                                    )
                                }
                            updateState {
                                FenviZoAssignedViewState(
                                    devices = personDevices,
                                    headerState = HeaderState.Assigned(person.personId, person.name)
                                )
                            }
                        },
                        onError = ::notifyError
                    )
                }
            },
            onError = ::notifyError
        )
    }

    /**
     * This empty state is shown until fetchDevices delivers a result, and it stays if a use case
     * fails.
     */
    override fun initialState(): ViewState = FenviZoAssignedViewState()
}
