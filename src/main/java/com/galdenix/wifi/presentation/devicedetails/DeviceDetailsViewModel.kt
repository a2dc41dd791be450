/*
 * Runs a device details screen. loadDeviceDetails starts a screen trace with one sub-trace per
 * entry in DeviceDetailsLogMessages.messages, then starts two independent requests: device
 * details, which two mappers turn into the view state, and a summary, whose success only sets
 * needSetupNewSecurityEventsCard. Only the device details request is kept in activeRequest, so a
 * reload or onFragmentDestroyView can cancel it; the summary and random MAC requests are not kept.
 * Quarantine clicks and the random MAC action lead to navigation only in particular states.
 */
package com.galdenix.wifi.presentation.devicedetails

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.torrenix.domain.usecase.GetTorreNixSummaryUseCase
import com.galdenix.wifi.domain.device.details.GetDeviceDetailsUseCase
import com.galdenix.wifi.domain.device.usecase.GetRandomizedMacAddressSettingsUseCase
import com.galdenix.wifi.presentation.networkaccess.model.NetworkAccessIdPresentationModel
import app.presentation.destination.RandomizedMacPresentationDestination
import app.device.models.RandomMacLinkState
import device.presentation2.QuarantineState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import device.presentation.mapper.DeviceDetailsMapper
import device.presentation.mapper.DeviceDetailsUiMapper
import app.destination2.MacAddressDestination
import kotlinx.coroutines.CoroutineScope
import state.DeviceDetailsLogMessages
import device.viewstate.DeviceDetailsViewState
import state.QuarantineStatusListener
import app.tracing.Logger2
import app.tracing.TraceLogger

class DeviceDetailsViewModel(
    private val traceLogger: TraceLogger,
    private val getDeviceDetailsUseCase: GetDeviceDetailsUseCase,
    private val getRandomizedMacAddressSettingsUseCase: GetRandomizedMacAddressSettingsUseCase,
    private val getTorreNixSummaryUseCase: GetTorreNixSummaryUseCase,
    private val deviceAttributesDomainToPresentationMapper: DeviceDetailsMapper,
    private val deviceDetailsHeaderDomainToPresentationMapper: DeviceDetailsUiMapper,
    useCaseExecutorProvider: (scope: CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<DeviceDetailsViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper), QuarantineStatusListener {

    /**
     * Job of the most recent device details request; getDeviceAttributes replaces it on every call
     * after cancelling the previous one.
     */
    private var activeRequest: UseCaseExecutor.CancellableJob? = null

    override fun onQuarantineStatusRefresh(quarantineStatus: QuarantineState) {
    }

    override fun onQuarantineStatusClick(quarantineStatus: QuarantineState) {
        // Only Unquarantined leads anywhere; LimitedUnquarantined, Expired and any other state do
        // nothing.
        when (quarantineStatus) {
            QuarantineState.Unquarantined.INSTANCE -> {
                val currentState = currentViewState() as DeviceDetailsViewState
                // The MAC comes from the state as last updated, so it reflects the most recent
                // details that loaded, or the initial state's value if none has loaded yet.
                navigate(MacAddressDestination(currentState.deviceAttributes.macAddress))
            }

            is QuarantineState.LimitedUnquarantined -> {
            }

            QuarantineState.Expired.INSTANCE -> {
            }

            else -> {
                //no-op
            }
        }
    }

    fun loadDeviceDetails(
        deviceMacAddress: String,
        networkAccessId: NetworkAccessIdPresentationModel
    ) {
        traceLogger.startTrace(LOG_SCREEN_TAG)
        // Every message opens its own sub-trace, but the callbacks in getDeviceAttributes stop
        // only the one named LOG_FLOW_TYPE_ATTR.
        DeviceDetailsLogMessages.messages.forEach {
            traceLogger.startSubTrace(LOG_SCREEN_TAG, it)
        }
        // The flag is true only when networkAccessId equals Secure; any other access id passes
        // false.
        getDeviceAttributes(
            deviceMacAddress,
            networkAccessId == NetworkAccessIdPresentationModel.Secure
        )

        // The summary's result value is not read: success only raises the card flag, which
        // onFinishSetupSecurityEventCard lowers again.
        getUseCaseExecutor().execute(
            useCase = getTorreNixSummaryUseCase,
            onSuccess = {
                updateState { lastState ->
                    lastState.copy(needSetupNewSecurityEventsCard = true)
                }
            },
            onError = ::notifyError
        )
    }

    /**
     * Fetches details by MAC and copies them into the state in a single update: mapped attributes,
     * a mapped header, and the quarantine, mode and current-device flags taken directly from the
     * domain result.
     */
    fun getDeviceAttributes(deviceMacAddress: String, isSecureNetwork: Boolean) {
        // Cancels any earlier details request first, so at most one is tracked at a time and the
        // newest call owns activeRequest.
        activeRequest?.cancel()
        activeRequest = getUseCaseExecutor().execute(
            useCase = getDeviceDetailsUseCase,
            value = deviceMacAddress,
            onSuccess = {
                updateState { lastState ->
                    lastState.copy(
                        deviceAttributes = deviceAttributesDomainToPresentationMapper.toPresentation(
                            input = it
                        ),
                        header = deviceDetailsHeaderDomainToPresentationMapper.toPresentation(
                            DeviceDetailsUiMapper.DeviceDetailsInput(deviceDetails = it)
                        ),
                        showQuarantineBanner = it.isQuarantined,
                        ixtaTraMode = it.isIxtaTraModeEnabled,
                        isCurrentDevice = it.isCurrentDevice
                    )
                }
                traceLogger.stopSubTrace(LOG_SCREEN_TAG, LOG_FLOW_TYPE_ATTR)
            },
            onError = {
                traceLogger.stopSubTrace(LOG_SCREEN_TAG, LOG_FLOW_TYPE_ATTR)
                notifyError(it)
            }
        )
    }

    /**
     * Navigates only when the settings are RandomMacLinkState.Enabled, passing on its link; any
     * other settings value leaves the screen unchanged.
     */
    fun onRandomMacAction() {
        getUseCaseExecutor().execute(
            useCase = getRandomizedMacAddressSettingsUseCase,
            onSuccess = { randomMacAddressSettings ->
                if (randomMacAddressSettings is RandomMacLinkState.Enabled) {
                    // No onError is passed here, so unlike the other requests in this class this
                    // one does not call notifyError.
                    navigate(
                        RandomizedMacPresentationDestination(
                            randomizedMacLink = randomMacAddressSettings.randomMacLink
                        )
                    )
                }
            }
        )
    }

    override fun initialState() = DeviceDetailsViewState()

    /**
     * Only the tracked device details request is cancelled; a summary or random MAC request still
     * running is left alone.
     */
    override fun onFragmentDestroyView() {
        activeRequest?.cancel()
    }

    /**
     * Lowers the flag set by a successful summary request.
     */
    fun onFinishSetupSecurityEventCard() {
        updateState { lastState ->
            lastState.copy(needSetupNewSecurityEventsCard = false)
        }
    }

    fun onFreezeStateChanged(
        deviceMacAddress: String,
        networkAccessId: NetworkAccessIdPresentationModel,
        isFreezeEnabled: Boolean
    ) {
        // Visibility is updated at once, before the details reload started below completes.
        updateState { lastState ->
            lastState.copy(isFreezeCardVisible = isFreezeEnabled)
        }
        // Reloading through getDeviceAttributes cancels any details request still in flight, so
        // only the newest one reaches the state.
        getDeviceAttributes(
            deviceMacAddress,
            networkAccessId == NetworkAccessIdPresentationModel.Secure
        )
    }

    /**
     * LOG_SCREEN_TAG names the screen trace; LOG_FLOW_TYPE_ATTR is the sub-trace stopped when a
     * details request ends, whether it succeeded or failed.
     */
    companion object {
        const val LOG_SCREEN_TAG = "DeviceDetailsScreen"
        const val LOG_FLOW_TYPE_ATTR = "DeviceAttributes"
    }
}
