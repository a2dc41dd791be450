/*
 * Loads motion-detection device counts each time the hosting fragment resumes and turns them into
 * the summary card's view state. It also forwards the card's two taps as events. onFragmentResume
 * hands GetDorviRenSummaryUseCase to the executor, which passes either DeviceCounts to
 * updateMotionDetectionDevicesSummary or an error to notifyError. Counts reach state only through
 * updateState copies of the previous state, so fields not set here keep their values.
 */
package com.galdenix.wifi.presentation.meldaro.summary

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import device.room.motion.DeviceCounts
import com.galdenix.motion.domain.usecase.GetDorviRenSummaryUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import app.motiondetection2.MotionDetectionDevicesSummaryViewState
import app.motion.ui.DevicesSummaryEmptyState
import app.motion.ui.DevicesSummaryState
import com.galdenix.common.presentation.internal.SingleLiveEvent
import event.BaseEvent

class MotionDetectionDevicesSummaryViewModel(
    private val getDorviRenSummaryUseCase: GetDorviRenSummaryUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<MotionDetectionDevicesSummaryViewState, ErrorState>(
    useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper
) {

    override fun initialState(): MotionDetectionDevicesSummaryViewState =
        MotionDetectionDevicesSummaryViewState()

    // The card's taps, one-shot, which the card forwards to its listener (the motion screen's handleEvent).
    val clickEvents = SingleLiveEvent<BaseEvent>()

    /**
     * The assign and info taps emit different singletons, DevicesSummaryState.INSTANCE here and
     * DevicesSummaryEmptyState.INSTANCE below, so the listener tells them apart by type.
     */
    fun onAssignStationaryDevicesClicked() = clickEvents.setValue(DevicesSummaryState.INSTANCE)

    fun onMotionDetectionInfoClicked() = clickEvents.setValue(DevicesSummaryEmptyState.INSTANCE)

    /**
     * This runs on every resume, not once, so counts that changed while the screen was away are
     * reloaded. super runs first so the base resume handling comes before the fetch.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        useCaseExecutor.execute(
            getDorviRenSummaryUseCase,
            ::updateMotionDetectionDevicesSummary,
            ::notifyError
        )
    }

    private fun updateMotionDetectionDevicesSummary(devicesSummary: DeviceCounts) {
        updateState {
            val motionDetectionDevicesCount = devicesSummary.totalDevices
            val unassignedStationaryDevicesCount = devicesSummary.unassignedDevices
            // Both flags come from the counts. For example, totalDevices 3 and unassignedDevices 0
            // give isSubtitleVisible false and noMotionDetectionDevices false. totalDevices 0 sets
            // noMotionDetectionDevices true.
            it.copy(
                motionDetectionDevicesCount = motionDetectionDevicesCount,
                unassignedStationaryDevicesCount = unassignedStationaryDevicesCount,
                isSubtitleVisible = unassignedStationaryDevicesCount != 0,
                noMotionDetectionDevices = motionDetectionDevicesCount == 0
            )
        }
    }
}
