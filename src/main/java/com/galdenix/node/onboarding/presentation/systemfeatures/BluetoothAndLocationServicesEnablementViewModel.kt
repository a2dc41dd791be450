/*
 * Manages the screen that asks for location and Bluetooth permissions. On each resume it fetches
 * three requested-before flags (location, Bluetooth scan and Bluetooth connect) and sends them in
 * one event. When the user acts on the dialog, it records that the request was made. The reported
 * permission outcome then picks an event or navigates back. Errors from either use case go to
 * notifyError, and the view state stays NotLoading.
 */
package com.galdenix.node.onboarding.presentation.systemfeatures

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.domain.permission.usecase.GetIsLocationAndBluetoothServicesPermissionRequestedUseCase
import com.galdenix.common.domain.permission.usecase.SetLocationAndBluetoothServicesPermissionRequestedUseCase
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as ErrorLogger
import permission.PermissionResult
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState

class BluetoothAndLocationServicesEnablementViewModel(
    private val getIsLocationAndBluetoothServicesPermissionRequestedUseCase: GetIsLocationAndBluetoothServicesPermissionRequestedUseCase,
    private val setLocationAndBluetoothServicesPermissionRequestedUseCase: SetLocationAndBluetoothServicesPermissionRequestedUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper,
) {

    override fun initialState(): ViewState = NotLoading.INSTANCE

    /**
     * This runs on every resume, so the flags can be fetched and the event sent more than once.
     */
    override fun onFragmentResume() {
        useCaseExecutor.execute(
            useCase = getIsLocationAndBluetoothServicesPermissionRequestedUseCase,
            onSuccess = { isLocationServicesPermissionRequested ->
                notify(
                    SystemFeaturesEvent.CheckForLocationPermissions(
                        isLocationServicesPermissionRequested.isLocationPermissionRequested,
                        isLocationServicesPermissionRequested.isBluetoothScanningPermissionRequested,
                        isLocationServicesPermissionRequested.isBluetoothConnectPermissionRequested,
                    )
                )
            },
            onError = ::notifyError
        )
    }

    fun onPermissionResult(permissionGranted: Boolean, permissionResult: PermissionResult) {
        // Unavailable must be checked before the plain granted branch, or a granted but
        // unavailable result would navigate back. For example, (true, Unavailable) shows the
        // unavailable message, (true, any other result) navigates back, and (false, any result)
        // shows the denial.
        if (permissionGranted && permissionResult is PermissionResult.Unavailable) {
            notify(SystemFeaturesEvent.ShowServicesUnavailable.INSTANCE)
        } else if (permissionGranted) {
            navigateBack()
        } else {
            notify(SystemFeaturesEvent.ShowPermissionDenied.INSTANCE)
        }
    }

    /**
     * PermissionRequestRecorded is sent only after the request has been saved.
     */
    fun onLocationPermissionDialogAction() {
        useCaseExecutor.execute(
            useCase = setLocationAndBluetoothServicesPermissionRequestedUseCase,
            onSuccess = {
                notify(SystemFeaturesEvent.PermissionRequestRecorded.INSTANCE)
            },
            onError = ::notifyError
        )
    }
}
