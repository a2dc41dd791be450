/*
 * Shows the devices found during active on-boarding for the device at macAddress, and lets the
 * user turn the mode off for it. Each resume schedules one status fetch after a 2000 ms delay, and
 * its result flows through updateIxtaTraStatus into a copy of the view state. Pausing bumps
 * resumeGeneration and cancels the held subscriptions, so a fetch scheduled before the pause never
 * starts.
 */
package com.galdenix.residential.presentation.iot

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.device.iot.onboarding.usecase.UpdateIxtaTraModeUseCase
import com.galdenix.wifi.domain.onboarding.usecase.GetActiveIxtaTraStatusUseCase
import device.presentation.mapper.DeviceSteeringMapper
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import iotmapper.ActiveIotDeviceInformationPresentationMapper
import app.onboarding.domain.IotActiveOnBoardingStatusDomainModel
import app.onboarding.domain.UpdateIotRequestDomainModel
import app.iot.onboarding.IxtaTraAddDevicesViewState
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as Logger
import app.util2.ViewUtils.Companion.launchDelayed
import device.presentation2.SteeringState
import app.domain.repository.Cancellable
import app.domain.repository.Subscriptions.cancelAll
import app.valranor.contract.ViewState

class IxtaTraAddDevicesViewModel(
    val getActiveIxtaTraStatusUseCase: GetActiveIxtaTraStatusUseCase,
    val updateIxtaTraModeUseCase: UpdateIxtaTraModeUseCase,
    val activeIotDeviceInformationPresentationMapper: ActiveIotDeviceInformationPresentationMapper,
    val deviceSteeringPresentationMapper: DeviceSteeringMapper,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {
    /**
     * Holds the handles of status fetches started from onFragmentResume so onFragmentPause can
     * cancel them together; the request in updateDeviceInfo is not added here.
     */
    val subscriptions = HashSet<Cancellable>()
    /**
     * Empty until set by the caller; while empty, the device name lookup in
     * updateIxtaTraStatus matches nothing and the name stays blank.
     */
    var macAddress: String = ""

    /**
     * A delayed launch captures this value and fetches only if no pause or resume has changed it
     * since.
     */
    private var resumeGeneration = 0

    /**
     * Matches what updateIxtaTraStatus produces for an empty device list.
     */
    override fun initialState(): ViewState = IxtaTraAddDevicesViewState(
        activeIotDeviceInformation = emptyList(),
        isHorizontalDevicesVisible = true,
        areConnectedDevicesVisible = false,
        name = "",
        deviceSteering = SteeringState.NoSteering
    )

    override fun onFragmentPause() {
        // Incremented before cancelling, so a delayed block that is queued but has not yet run
        // also sees a stale generation.
        resumeGeneration++
        cancelAll(subscriptions)
    }

    override fun onFragmentResume() {
        // Fetch the active on-boarding status once the delay has passed
        val generation = ++resumeGeneration
        launchDelayed(this, ITERATION_DELAY) {
            // Example: resume sets generation 1, and a pause within 2000 ms makes it 2, so the
            // queued block compares 1 to 2 and skips the fetch; the next resume sets 3, and only
            // its block proceeds.
            if (generation == resumeGeneration) {
                subscriptions.add(
                    useCaseExecutor.execute(
                        getActiveIxtaTraStatusUseCase,
                        macAddress,
                        ::updateIxtaTraStatus,
                        ::notifyError
                    )
                )
            }
        }
    }

    fun updateDeviceInfo(macAddress: String) {
        // Sends isIxtaTraModeEnabled = false; on success the screen navigates back, and a failure
        // goes to notifyError.
        useCaseExecutor.execute(
            updateIxtaTraModeUseCase,
            UpdateIotRequestDomainModel(macAddress = macAddress, isIxtaTraModeEnabled = false),
            { navigateBack() },
            ::notifyError
        )
    }

    fun updateIxtaTraStatus(iotActiveOnBoardingStatusDomainModel: IotActiveOnBoardingStatusDomainModel) {
        // Both visibility flags come from the same device list and are always opposite: an empty
        // list shows the horizontal devices, and a non-empty one shows the connected devices.
        updateState {
            (it as IxtaTraAddDevicesViewState).copy(
                activeIotDeviceInformation = iotActiveOnBoardingStatusDomainModel.devices.map(
                    activeIotDeviceInformationPresentationMapper::toPresentation
                ),
                isHorizontalDevicesVisible = iotActiveOnBoardingStatusDomainModel.devices.isEmpty(),
                areConnectedDevicesVisible = iotActiveOnBoardingStatusDomainModel.devices.isNotEmpty(),
                name = iotActiveOnBoardingStatusDomainModel.devices.find {
                    // Compares against the property macAddress, not a parameter; with no match the
                    // name becomes an empty string.
                    it.macAddress == macAddress
                }
                    ?.name.orEmpty(),
                deviceSteering = deviceSteeringPresentationMapper.toPresentation(
                    input = iotActiveOnBoardingStatusDomainModel.deviceSteering
                )
            )
        }
    }

    companion object {
        private const val ITERATION_DELAY = 2000L
    }
}
