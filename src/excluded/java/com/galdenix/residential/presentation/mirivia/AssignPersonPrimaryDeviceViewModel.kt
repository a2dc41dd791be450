/*
 * Loads the devices a person can be assigned, maps them into screen state, and saves the confirmed
 * MAC address as that person's primary device before navigating on. The device load must succeed
 * before a confirm, because it sets personId, which the save request reads. Each use case call
 * first raises the loading flag, and each failure handler lowers it and passes the error to
 * notifyError.
 */
package com.galdenix.residential.presentation.mirivia

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.person.usecase.GetNewPersonAssignedDevicesUseCase
import com.galdenix.residential.domain.person.usecase.SaveNewPersonPrimaryAssignedDeviceUseCase
import device.mapping2.UserToDeviceUiMapper
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as ErrorLogger
import person.domain.ModifyPrimaryDeviceAssignmentRequest
import persondomain.UpdateDeviceAssignmentRequestDomainModel
import common.provider.MiriViaViewState
import primarydevice.PrimaryDeviceAssignedNavigationEvent

class AssignPersonPrimaryDeviceViewModel(
    private val getNewPersonAssignableDevicesUseCase: GetNewPersonAssignedDevicesUseCase,
    private val saveNewPersonPrimaryAssignedDeviceUseCase: SaveNewPersonPrimaryAssignedDeviceUseCase,
    private val assignableDeviceDomainToPresentationModelMapper: UserToDeviceUiMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<MiriViaViewState, ErrorState>(
    useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper
) {

    /**
     * Set only by updateAssignedDevices, so reading it before the device load succeeds throws
     * UninitializedPropertyAccessException.
     */
    lateinit var personId: String

    fun onConfirmSelectionAction(selectedDeviceMacAddress: String) {
        updateLoadingState(true)
        useCaseExecutor.execute(
            saveNewPersonPrimaryAssignedDeviceUseCase,
            ModifyPrimaryDeviceAssignmentRequest(personId, selectedDeviceMacAddress),
            {
                // On success the loading flag stays true and only the navigation event follows.
                navigate(PrimaryDeviceAssignedNavigationEvent)
            },
            {
                updateLoadingState(false)
                notifyError(it)
            }
        )
    }

    /**
     * Only records the choice in state, because the confirm action gets the MAC address as its
     * argument.
     */
    fun onDeviceSelectionChanged(selectedDeviceMacAddress: String) {
        updateState {
            it.copy(selectedDeviceMacAddress = selectedDeviceMacAddress)
        }
    }

    fun updateLoadingState(isLoading: Boolean) {
        updateState {
            it.copy(isLoading = isLoading)
        }
    }

    override fun initialState() = MiriViaViewState()

    /**
     * On success the loading flag is cleared inside updateAssignedDevices, together with the rest
     * of the state update.
     */
    override fun onViewCreated() {
        updateLoadingState(true)
        useCaseExecutor.execute(
            getNewPersonAssignableDevicesUseCase,
            ::updateAssignedDevices,
            {
                updateLoadingState(false)
                notifyError(it)
            }
        )
    }

    private fun updateAssignedDevices(domainModel: UpdateDeviceAssignmentRequestDomainModel) {
        updateState { lastState ->
            // Only the first word of the person's name is shown
            lastState.copy(
                personName = domainModel.personName.split(" ").first(),
                personImageUrl = domainModel.personImageUrl,
                availableDevices = domainModel.assignableDevices.map(assignableDeviceDomainToPresentationModelMapper::toPresentation),
                isActionBannerVisible = true,
                isConfirmButtonEnabled = domainModel.personName.split(" ").first().isNotEmpty(),
                isLoading = false
            ).also { personId = domainModel.personId }
        }
    }
}
