/*
 * Runs one device detection attempt per resume by pairing a use-case subscription with a timeout
 * job from launchTimeout. startDetection stores both in two sets. The first outcome to arrive (a
 * detection result, an error or the timeout) calls cancelDetection to stop the other, then either
 * navigates to the found or not-found destination or notifies RingDetectionFailed. Resume restarts
 * the pair and destroy-view stops it, so every start must be preceded by a cancel over the shared
 * sets.
 */
package com.galdenix.personalwellbeing.onboarding.presentation.detectdevice

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.personalwellbeing.onboarding.domain.nearbydevice.usecase.DetectPersonalWellbeingDeviceUseCase
import a60.launchTimeout
import cancellation.cancelAll as disposeAll
import f30.DetectPersonalWellbeingDeviceDomainModel
import command.DetectDeviceDialogCommand
import p30.DeviceFoundDestination
import p30.DeviceNotFoundDestination
import app.tracing.Logger2 as Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.valranor.contract.NotLoading.INSTANCE as InitialViewState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import app.domain.repository.Cancellable

class DetectPersonalWellbeingDeviceViewModel(
    private val detectPersonalWellbeingDeviceUseCase: DetectPersonalWellbeingDeviceUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalExceptionMapper) {

    /**
     * Handles returned by useCaseExecutor.execute, which cancelDetection passes to disposeAll.
     */
    private val disposables = hashSetOf<Cancellable>()
    /**
     * Jobs returned by launchTimeout; cancelDetection cancels only those that are still active.
     */
    private val timeoutJobs = hashSetOf<Job>()

    override fun initialState(): ViewState = InitialViewState

    /**
     * Cancelling before starting keeps a repeated resume from leaving two subscriptions and two
     * timeouts running at once.
     */
    override fun onFragmentResume() {
        cancelDetection()
        startDetection()
    }

    override fun onFragmentDestroyView() {
        cancelDetection()
    }

    fun cancelDetection() {
        disposables.disposeAll()
        timeoutJobs.forEach { job ->
            if (job.isActive) {
                job.cancel()
            }
        }
    }

    fun startDetection() {
        // The block runs cancelDetection first, so a late use-case callback cannot navigate after
        // the failure has been reported.
        timeoutJobs += launchTimeout(DETECT_DEVICE_TIMEOUT_DELAY) {
            cancelDetection()
            notify(DetectDeviceDialogCommand.RingDetectionFailed)
        }
        disposables += useCaseExecutor.execute(
            detectPersonalWellbeingDeviceUseCase,
            ::handleDetectionState,
            ::handleDetectionError
        )
    }

    private fun handleDetectionState(detectionState: DetectPersonalWellbeingDeviceDomainModel) {
        // Stopping the timeout job here keeps it from also reporting RingDetectionFailed after
        // navigation has started.
        cancelDetection()
        when (detectionState) {
            DetectPersonalWellbeingDeviceDomainModel.Found -> navigate(DeviceFoundDestination)
            DetectPersonalWellbeingDeviceDomainModel.NotFound -> navigate(DeviceNotFoundDestination)
        }
    }

    /**
     * The exception itself is not inspected; every error leads to the same RingDetectionFailed
     * command as the timeout.
     */
    private fun handleDetectionError(exception: DomainException) {
        cancelDetection()
        notify(DetectDeviceDialogCommand.RingDetectionFailed)
    }
}

/**
 * Passed to launchTimeout as its delay.
 */
private const val DETECT_DEVICE_TIMEOUT_DELAY = 30000L
