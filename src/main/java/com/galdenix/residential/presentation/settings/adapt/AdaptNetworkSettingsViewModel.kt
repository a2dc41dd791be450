/*
 * Loads the network backup settings once, when the fragment is created, and turns them into one
 * view state. On success the domain backup state is mapped to a ProtocolState and stored with the
 * advanced-settings flag. On error the protocol falls back to ProtocolState.Third, the flag from
 * the previous state is kept, and the error is then reported.
 */
package com.galdenix.residential.presentation.settings.adapt

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.lte.usecase.AdaptNetworkSettingsUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.mapper5.BrabeTecActionMapper
import app.state3.ProtocolState
import app.password.state.AdaptNetworkSettingsViewState
import app.tracing.Logger2 as Logger
import app.valranor.contract.ViewState

/**
 * The state type is the general ViewState, so the error handler casts the last state back to
 * AdaptNetworkSettingsViewState; this class only ever sets that type, starting from initialState.
 */
class AdaptNetworkSettingsViewModel(
    private val adaptNetworkSettingsUseCase: AdaptNetworkSettingsUseCase,
    private val adaptSettingsLteNetworkStateDomainToPresentationMapper: BrabeTecActionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    override fun initialState(): ViewState {
        return AdaptNetworkSettingsViewState()
    }

    /**
     * This class loads only on creation, so the shown values are not refreshed when the user
     * returns to the screen.
     */
    override fun onFragmentCreate() {
        getUseCaseExecutor().execute(
            useCase = adaptNetworkSettingsUseCase,
            onSuccess = { settings ->
                val presentationSettings =
                    adaptSettingsLteNetworkStateDomainToPresentationMapper.toPresentation(settings.lteNetworkBackupStateDomainModel) as ProtocolState
                updateState {
                    AdaptNetworkSettingsViewState(
                        adaptNetworkSettings = presentationSettings,
                        isAdvancedSettingsEnabled = settings.isAdvancedSettingsEnabled
                    )
                }
            },
            onError = {
                updateState { lastState ->
                    lastState as AdaptNetworkSettingsViewState
                    // Keeping the previous advanced-settings flag means a failed load does not
                    // reset it, while the protocol value is always replaced.
                    AdaptNetworkSettingsViewState(
                        adaptNetworkSettings = ProtocolState.Third.INSTANCE,
                        isAdvancedSettingsEnabled = lastState.isAdvancedSettingsEnabled
                    )
                }
                notifyError(it)
            }
        )
    }
}
