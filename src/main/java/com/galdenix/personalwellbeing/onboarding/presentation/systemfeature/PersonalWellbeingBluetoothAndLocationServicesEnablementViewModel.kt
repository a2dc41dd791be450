/*
 * Connects the Bluetooth and location-services enablement screen to two permission use cases and
 * reports outcomes as dialog commands instead of view state. On each fragment resume it reads
 * whether location-services permission was already requested and forwards that value in a
 * PermissionResult command. The start action first records the request through the set use case
 * and only then emits RequestLocationPermission. A failure in either use case goes to notifyError
 * instead of a command.
 */
package com.galdenix.personalwellbeing.onboarding.presentation.systemfeature

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.domain.permission.usecase.GetIsLocationServicesPermissionRequestedUseCase
import com.galdenix.common.domain.permission.usecase.SetLocationServicesPermissionRequestedUseCase
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import systemfeature.BluetoothLocationDialogCommand
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as Logger
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import viewstate.InitialViewState
import app.valranor.contract.ViewState

internal class PersonalWellbeingBluetoothAndLocationServicesEnablementViewModel(
    private val getIsLocationServicesPermissionRequestedUseCase: GetIsLocationServicesPermissionRequestedUseCase,
    private val setLocationServicesPermissionRequestedUseCase: SetLocationServicesPermissionRequestedUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: Logger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    /**
     * This class never calls updateState, so the screen reacts only to the commands notified
     * below.
     */
    override fun initialState(): ViewState = InitialViewState

    /**
     * This runs on every resume, so a value that changed while the fragment was paused is read
     * again and sent again.
     */
    override fun onFragmentResume() {
        useCaseExecutor.execute(
            getIsLocationServicesPermissionRequestedUseCase,
            {
                notify(
                    BluetoothLocationDialogCommand.PermissionResult(
                        it
                    )
                )
            },
            ::notifyError
        )
    }

    /**
     * Recording comes before the request command, so if recording fails the permission request is
     * never started.
     */
    fun onStartLocationPermissionRequestProcessAction() {
        useCaseExecutor.execute(
            setLocationServicesPermissionRequestedUseCase,
            {
                notify(BluetoothLocationDialogCommand.RequestLocationPermission)
            },
            ::notifyError
        )
    }
}
