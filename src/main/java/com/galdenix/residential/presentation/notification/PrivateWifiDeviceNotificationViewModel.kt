/*
 * Shows whether private Wi-Fi device notifications are on and whether randomized MAC addresses are
 * enabled. When the view is created, two independent reads start: one for the notification
 * settings, tracked in `job`, and one for the randomized MAC state. Each success merges a single
 * field into the current state with `copy`, so the two results can arrive in either order without
 * overwriting each other. A toggle writes the new setting and then re-reads the settings, and the
 * state changes only from that read.
 */
package com.galdenix.residential.presentation.notification

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import people.notification.domain.PrivateWifiDeviceNotificationSettings as PrivateWifiDeviceNotificationSettingsDomainModel
import com.galdenix.residential.domain.notification.usecase.GetPrivateWifiDeviceNotificationSettingsUseCase
import com.galdenix.residential.domain.notification.usecase.UpdatePrivateWifiDeviceNotificationSettingsUseCase
import app.device.models.RandomMacLinkState as RandomizedMacAddressSettingsDomainModel
import com.galdenix.wifi.domain.device.usecase.GetRandomizedMacAddressSettingsUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import privatewifi.PrivateWifiDeviceNotificationViewState

class PrivateWifiDeviceNotificationViewModel(
    private val getRandomizedMacAddressSettingsUseCase: GetRandomizedMacAddressSettingsUseCase,
    private val getPrivateWifiDeviceNotificationSettingsUseCase: GetPrivateWifiDeviceNotificationSettingsUseCase,
    private val updatePrivateWifiDeviceNotificationSettingsUseCase: UpdatePrivateWifiDeviceNotificationSettingsUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<PrivateWifiDeviceNotificationViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {
    // Running settings request; cancelled before a new one starts and when the view is destroyed.
    private var job: UseCaseExecutor.CancellableJob? = null

    override fun initialState(): PrivateWifiDeviceNotificationViewState =
        PrivateWifiDeviceNotificationViewState()

    override fun onViewCreated() {
        // Starts the settings read first; the MAC read is not stored in `job`, so later
        // cancellations never stop it.
        getPrivateWifiDevice()
        getUseCaseExecutor().execute(
            useCase = getRandomizedMacAddressSettingsUseCase,
            onSuccess = this::updateRandomizedMacState,
        )
    }

    override fun onDestroyView() {
        // Only the settings read is cancelled here; the MAC read and any pending update are not
        // held in a field.
        job?.cancel()
    }

    private fun getPrivateWifiDevice(){
        // Cancelling the earlier read stops a slower earlier result from landing after a newer
        // one.
        job?.cancel()
        job = getUseCaseExecutor().execute(
            getPrivateWifiDeviceNotificationSettingsUseCase,
            onSuccess = this::updateViewState
        )
    }

    /**
     * The passed value is not written to the state directly; the state follows the re-read after a
     * successful update, and no error handler is given.
     */
    fun onNotificationSettingAction(isNotificationEnabled: Boolean){
        getUseCaseExecutor().execute(
            updatePrivateWifiDeviceNotificationSettingsUseCase,
            value = isNotificationEnabled,
            onSuccess = { getPrivateWifiDevice() }
        )
    }

    private fun updateViewState(state: PrivateWifiDeviceNotificationSettingsDomainModel) {
        // `copy` keeps `isRandomizedMacEnabled` from the other read.
        updateState { lastState ->
            lastState.copy(isNotificationEnabled = state.isPrivateWifiDeviceNotificationEnabled)
        }
    }

    private fun updateRandomizedMacState(state: RandomizedMacAddressSettingsDomainModel) {
        // Any state other than `Enabled` maps to false.
        updateState { lastState ->
            lastState.copy(
                isRandomizedMacEnabled = state is RandomizedMacAddressSettingsDomainModel.Enabled
            )
        }
    }
}
