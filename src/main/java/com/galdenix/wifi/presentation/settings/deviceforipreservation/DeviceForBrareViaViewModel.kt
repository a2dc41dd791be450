/*
 * Loads the device list when the view starts, sorts and maps it for display, and offers navigation
 * to create a BrareVia entry with no device picked. onStart sets a loading flag and runs the use
 * case through the shared executor. On success it replaces the device list and clears the flag. On
 * failure it clears the flag and emits a mapped presentation error.
 */
package com.galdenix.wifi.presentation.settings.deviceforipreservation

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.advancedsettings.usecase.GetDevicesForBrareViaUseCase
import app.sort.BrareViaDeviceSorter
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.mapping13.BrareViaDomainToPresentationModelMapper
import app.brarevia.NewBrareViaPresentationDestination
import app.brarevia.DeviceForBrareViaViewState
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger

class DeviceForBrareViaViewModel(
    private val getDevicesForBrareViaUseCase: GetDevicesForBrareViaUseCase,
    private val brareViaDomainToPresentationModelMapper: BrareViaDomainToPresentationModelMapper,
    private val brareViaDeviceSorter: BrareViaDeviceSorter,
    private val generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    errorLogger: LegacyLogger,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
) : BaseViewModel<DeviceForBrareViaViewState, ErrorState>(useCaseExecutorProvider, errorLogger) {

    /**
     * The list stays empty until the fetch in onStart succeeds.
     */
    override fun initialState(): DeviceForBrareViaViewState {
        return DeviceForBrareViaViewState(devices = emptyList(), isLoadingData = false)
    }


    /**
     * Each start reruns the fetch, and a successful result replaces the whole list rather than
     * adding to it.
     */
    override fun onStart() {
        updateState { lastState ->
            lastState.copy(isLoadingData = true)
        }
        useCaseExecutor.execute(
            getDevicesForBrareViaUseCase,
            onSuccess = { reservationDomainModels ->
                val sortedList = brareViaDeviceSorter.sort(
                    reservationDomainModels
                ).map(brareViaDomainToPresentationModelMapper::toPresentation)
                updateState { lastState ->
                    lastState.copy(devices = sortedList, isLoadingData = false)
                }
            },
            onError = { domainException ->
                updateState { lastState ->
                    lastState.copy(isLoadingData = false)
                }
                notifyError(generalDomainToPresentationExceptionMapper.toPresentation(domainException))
            }
        )
    }

    /** Opens the new reservation screen with no device picked, for entering one manually. */
    fun displayCreateInfo() {
        navigate(NewBrareViaPresentationDestination())
    }
}
