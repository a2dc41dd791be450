/*
 * Drives the protection state card. On resume it fetches both the VPN state setting and the
 * protection state, and maps either one through ProtectionStateMapper into the view state's
 * protectionState. The two user actions each set the initializing flag, run a use case and pass
 * its JalroLioResult to enableDataTrafficCallback, which clears the flag and then reloads,
 * notifies, marks initializing or reports an error. Only the manual-registration job is kept, so a
 * repeat tap or a fragment stop can cancel it.
 */
package com.galdenix.mironex.presentation.statecard

import app.tracing.Logger2 as Logger
import com.galdenix.common.domain.base.model.exception.UnknownDomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.mironex.domain.EnableDataTrafficControllerUseCase
import com.galdenix.mironex.domain.GetProtectionStateUseCase
import com.galdenix.mironex.domain.GetVpnStateSettingUseCase
import com.galdenix.mironex.domain.ManuallyRegisterDataTrafficClientUseCase
import app.jalrolio.domain.JalroLioError
import app.jalrolio.domain.JalroLioResult
import com.galdenix.wifi.data.mironex.model.ProtectionStateDataModel as ProtectionStateDomainModel
import app.jalrolio.domain.MiroNexState as ProtectionStateSettingDomainModel
import kotlinx.coroutines.CoroutineScope
import jalrolio.mapping.MiroNexExceptionMapper
import jalrolio.mapping.MiroNexStateCardViewState
import jalrolio.mapping.ProtectionStateMapper
import protection.MiroNexState

class MiroNexStateCardViewModel(
    private val enableDataTrafficControllerUseCase: EnableDataTrafficControllerUseCase,
    private val getVpnStateSettingUseCase: GetVpnStateSettingUseCase,
    private val getProtectionStateUseCase: GetProtectionStateUseCase,
    private val protectionStateDomainToPresentationMapper: ProtectionStateMapper,
    private val manuallyRegisterDataTrafficClientUseCase: ManuallyRegisterDataTrafficClientUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    domainToPresentationExceptionMapper: MiroNexExceptionMapper
) : BaseViewModel<MiroNexStateCardViewState, StateCardState>(
    useCaseExecutorProvider,
    logger,
    domainToPresentationExceptionMapper
) {

    /**
     * Job from onEnableVpnAction; it is null until the first tap.
     */
    private var enableVpnRequest: UseCaseExecutor.CancellableJob? = null

    override fun initialState(): MiroNexStateCardViewState {
        return MiroNexStateCardViewState()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Both fetches write the same protectionState field with no ordering between them, so
        // whichever callback runs last wins.
        loadVpnState()
        getUseCaseExecutor().execute(
            getProtectionStateUseCase,
            onSuccess = ::protectionStateCallback,
            onError = ::notifyError
        )
    }

    override fun onFragmentStop() {
        super.onFragmentStop()
        enableVpnRequest?.cancel()
        // The flag is reset here as well as cancelling, so the card does not stay initializing
        // after a stop.
        isInitializingDataTrafficProtection(false)
    }

    private fun loadVpnState() {
        getUseCaseExecutor().execute(
            getVpnStateSettingUseCase,
            onSuccess = ::vpnStateCallback,
            onError = ::notifyError
        )
    }

    private fun vpnStateCallback(state: ProtectionStateSettingDomainModel) {
        // A setting that is not Enabled leaves protectionState as it was, for example as the
        // protection-state fetch left it.
        if (state is ProtectionStateSettingDomainModel.Enabled) {
            val protectionState = protectionStateDomainToPresentationMapper.toPresentation(state.protectionState)
            updateState { lastState ->
                lastState.copy(
                    protectionState = protectionState
                )
            }
        }
    }

    private fun protectionStateCallback(state: ProtectionStateDomainModel) {
        val protectionState = protectionStateDomainToPresentationMapper.toPresentation(state)
        updateState { lastState ->
            lastState.copy(
                protectionState = protectionState
            )
        }
    }

    fun onEnableVpnAction() {
        isInitializingDataTrafficProtection(true)
        // Any earlier registration is cancelled before a new one starts, so only the latest job is
        // tracked.
        enableVpnRequest?.cancel()
        enableVpnRequest = getUseCaseExecutor().execute(
            manuallyRegisterDataTrafficClientUseCase,
            onSuccess = { enableDataTrafficCallback(it) },
            onError = { domainException ->
                isInitializingDataTrafficProtection(false)
                notifyError(domainException)
            }
        )
    }

    /**
     * This follows the same flow as onEnableVpnAction, but the job is not kept, so neither
     * onFragmentStop nor a later tap cancels it.
     */
    fun enableDataTrafficController() {
        isInitializingDataTrafficProtection(true)
        getUseCaseExecutor().execute(
            enableDataTrafficControllerUseCase,
            onSuccess = { enableDataTrafficCallback(it) },
            onError = { domainException ->
                isInitializingDataTrafficProtection(false)
                notifyError(domainException)
            }
        )
    }

    private fun isInitializingDataTrafficProtection(isInitializing: Boolean) {
        updateState { lastState ->
            lastState.copy(
                isInitializingDataTrafficProtection = isInitializing
            )
        }
    }

    private fun enableDataTrafficCallback(result: JalroLioResult) {
        // The flag is cleared before branching, so every result ends the initializing state.
        isInitializingDataTrafficProtection(false)
        // On Failure, the exception carried by a NoPersonAssigned or GetDeeplinkUnknownError cause
        // is passed on as is, and any other cause becomes a generic UnknownDomainException.
        when (result) {
            // Empty starts a fresh read of the VPN setting instead of changing the state directly.
            JalroLioResult.Empty -> loadVpnState()
            // Loading sends a StateCardState.Idle event and leaves the view state unchanged.
            JalroLioResult.Loading -> notify(StateCardState.Idle.INSTANCE)
            // Idle sets protectionState to MiroNexState.Initializing, even though the flag was
            // just cleared.
            JalroLioResult.Idle -> updateState { lastState ->
                lastState.copy(
                    protectionState = MiroNexState.Initializing
                )
            }
            is JalroLioResult.Failure -> notifyError(
                when (val cause = result.cause) {
                    is JalroLioError.NoPersonAssigned -> cause.exception
                    is JalroLioError.GetDeeplinkUnknownError -> cause.exception
                    else -> UnknownDomainException(Throwable("Unable to enable data traffic"))
                }
            )
        }
    }
}
