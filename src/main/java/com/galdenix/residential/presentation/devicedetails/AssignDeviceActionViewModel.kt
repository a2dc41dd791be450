/*
 * Assigns or unassigns one device, identified by its MAC address, to a person, and keeps the view
 * state's list of device owners current. Each change runs through start, and only on success is
 * the owner list fetched again through useCaseExecutor, so the state always shows fetched data
 * rather than a local edit. Every owner fetch, whether after a change or from fetchPeople, maps
 * each returned owner together with the same device MAC into a presentation item and replaces
 * deviceOwners as a whole. Failures of the change itself go to notifyError as received, while
 * failures of the follow-up fetch are first converted by the exception mapper.
 */
package com.galdenix.residential.presentation.devicedetails

import app.valranor.contract.ErrorState
import app.device.AssignDeviceActionViewState
import app.devicedetails.IllegalSyraVoNotice
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.freeze.exception.IllegalSyraVoOfThisDeviceDomainException
import com.galdenix.wifi.domain.person.usecase.GetLocationDeviceOwnerDevicesUseCase
import com.galdenix.wifi.domain.person.usecase.UnassignDeviceUseCase
import com.galdenix.wifi.domain.person.usecase.UpdateDeviceAssignmentUseCase
import devicemapping2.AssignPersonInput
import devicemapping2.AssignPersonMapper
import kotlinx.coroutines.CoroutineScope
import person.domain.ModifyDeviceAssignmentRequest

/**
 * The exception mapper is kept as a private field, not only handed to the base class, because the
 * owner-fetch error handlers below call it directly.
 */
class AssignDeviceActionViewModel(
    private val getLocationDeviceOwnerDevicesUseCase: GetLocationDeviceOwnerDevicesUseCase,
    private val updateDeviceAssignmentUseCase: UpdateDeviceAssignmentUseCase,
    private val assignPersonDomainToPresentationMapper: AssignPersonMapper,
    private val unAssignDeviceUseCase: UnassignDeviceUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    private val generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<AssignDeviceActionViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Until an owner fetch succeeds, deviceOwners holds whatever the default
     * AssignDeviceActionViewState constructor gives.
     */
    override fun initialState(): AssignDeviceActionViewState {
        return AssignDeviceActionViewState()
    }

    /**
     * Neither branch changes deviceOwners until the server confirms the change and the follow-up
     * fetch returns, so the list in the state lags the tap by two round trips.
     */
    fun assignDeviceToPerson(
        personId: String,
        isAssigned: Boolean,
        deviceMacAddress: String
    ) {
        // isAssigned reflects the current state, so the call toggles: an assigned device is
        // unassigned, otherwise it is assigned to the person.
        if (isAssigned) {
            // The unassign path is the only one that turns the freeze-related exception into a
            // dedicated notice; a failed assignment below always takes the plain notifyError path.
            unAssignDeviceFromPerson(
                personId = personId,
                deviceMacAddress = deviceMacAddress
            )
        } else {
            // Assignment sends a single MAC address, wrapped in a one-element list because the
            // request takes a list.
            start(
                useCase = updateDeviceAssignmentUseCase,
                value = ModifyDeviceAssignmentRequest(
                    personId = personId, listOf(deviceMacAddress)
                ),
                onSuccess = {
                    useCaseExecutor.execute(
                        useCase = getLocationDeviceOwnerDevicesUseCase,
                        onSuccess = { deviceOwnerDomainModels ->
                            updateState { lastState ->
                                lastState.copy(
                                    deviceOwners = deviceOwnerDomainModels.map { deviceOwnerDomainModel ->
                                        assignPersonDomainToPresentationMapper.toPresentation(
                                            AssignPersonInput(
                                                deviceId = deviceMacAddress,
                                                devices = deviceOwnerDomainModel.devices,
                                                deviceOwner = deviceOwnerDomainModel.deviceOwner
                                            )
                                        )
                                    }
                                )
                            }
                        },
                        onError = {
                            notifyError(generalDomainToPresentationExceptionMapper.toPresentation(it))
                        }
                    )
                },
                onError = ::notifyError
            )
        }
    }

    /**
     * Fills the owner list for one device without changing anything; an empty owner result leaves
     * deviceOwners empty.
     */
    fun fetchPeople(deviceMacAddress:String){
        // Each owner in the result becomes one presentation item tagged with the same deviceId, so
        // the mapper can tell whether that owner's devices include this device. For example, two
        // owners returned for MAC "m" give two items, both built with deviceId "m". A failed fetch
        // leaves the previous list in place because updateState is never reached.
        useCaseExecutor.execute(
            useCase = getLocationDeviceOwnerDevicesUseCase,
            onSuccess = { deviceOwnerDomainModels ->
                updateState { lastState ->
                    lastState.copy(
                        deviceOwners = deviceOwnerDomainModels.map { deviceOwnerDomainModel ->
                            assignPersonDomainToPresentationMapper.toPresentation(
                                AssignPersonInput(
                                    deviceId = deviceMacAddress,
                                    devices = deviceOwnerDomainModel.devices,
                                    deviceOwner = deviceOwnerDomainModel.deviceOwner
                                )
                            )
                        }
                    )
                }
            },
            onError = { notifyError(generalDomainToPresentationExceptionMapper.toPresentation(it)) }
        )
    }

    /**
     * Public so it can also be called directly; assignDeviceToPerson routes here when isAssigned
     * is true.
     */
    fun unAssignDeviceFromPerson(
        personId: String,
        deviceMacAddress: String
    ) {
        // After a successful unassignment the owner list is fetched again and replaced outright.
        // The removed assignment therefore shows only if the fetched data no longer lists the
        // device under that person.
        start(
            useCase = unAssignDeviceUseCase,
            value = ModifyDeviceAssignmentRequest(
                personId = personId,
                deviceMacAddresses = listOf(deviceMacAddress)
            ),
            onSuccess = {
                useCaseExecutor.execute(
                    useCase = getLocationDeviceOwnerDevicesUseCase,
                    onSuccess = { deviceOwnerDomainModels ->
                        updateState { lastState ->
                            lastState.copy(
                                deviceOwners = deviceOwnerDomainModels.map { deviceOwnerDomainModel ->
                                    assignPersonDomainToPresentationMapper.toPresentation(
                                        AssignPersonInput(
                                            deviceId = deviceMacAddress,
                                            devices = deviceOwnerDomainModel.devices,
                                            deviceOwner = deviceOwnerDomainModel.deviceOwner
                                        )
                                    )
                                }
                            )
                        }
                    },
                    onError = {
                        notifyError(generalDomainToPresentationExceptionMapper.toPresentation(it))
                    }
                )
            },
            onError = {
                // A device with a freeze schedule gets a dedicated notice instead of a generic error
                when (it) {
                    is IllegalSyraVoOfThisDeviceDomainException -> notify(IllegalSyraVoNotice.INSTANCE)
                    else -> notifyError(it)
                }

            }
        )
    }
}
